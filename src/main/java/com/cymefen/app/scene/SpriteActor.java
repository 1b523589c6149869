/*
 * Adds collision data and frame alignment to ImageActor. Its draw call uses the region sizes from
 * ImageActor.f() and shifts physical frames to line up with the default region. It then pushes the
 * final position, k and m back onto the region. Collision callbacks go to a listener, an empty one
 * by default.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;
import com.cymefen.app.collision.Rectangle;
import com.cymefen.app.collision.ShapeType;

public class SpriteActor extends ImageActor {

	private CollisionListener listener = null;
	protected boolean visible = true;
	private boolean centered = false;
	protected Rectangle bounds = null;

	/**
	 * 是否时空实体类型的精灵，默认false
	 */
	protected boolean collisionEnabled = false;

	/**
	 * Skips init, so listener stays null and collide does nothing until setListener is called.
	 */
	protected SpriteActor() {
	}

	public SpriteActor(final CollisionSprite region) {
		super(region);
		this.init();
	}

	public SpriteActor(final CollisionSprite region, final float x, final float y) {
		this(region);
		setPosition(x, y);
		this.init();
	}

	private void init() {
		this.visible = true;
		this.listener = new EmptyCollisionListener(this);
	}

	@Override
	public void a(final com.badlogic.gdx.graphics.g2d.f batch, final float parentAlpha) {
		// Nothing is drawn or pushed to the region while active is false.
		if (this.active) {
			e();// 层叠颜色
			batch.a(this.n.o, this.n.p, this.n.q, this.n.r * parentAlpha);
			float x = this.positionX;
			float y = this.positionY;
			// For physical frames, the drawing position is shifted so each frame's center lines up
			// with the default frame's center, using offsetX and offsetY plus half of each size.
			if (collisionEnabled && bounds != null && defaultRegion != null) {
				if (region instanceof PhysicalFrame) {// 对精灵层进行绘制位置的调整
					if (defaultRegion instanceof PhysicalFrame) {// 满足默认精灵为空间实体的操作
						final PhysicalFrame curRegion = (PhysicalFrame) region;
						final PhysicalFrame defRegion = (PhysicalFrame) defaultRegion;
						// Current offsetX 10 and a() 20 against default offsetX 4 and a() 40 give
						// ddx 10 + 10 - 4 - 20 = -4, moving the frame 4 left.
						final float ddx = curRegion.offsetX + Math.abs((float) curRegion.a()) / 2 - defRegion.offsetX - Math.abs((float) defRegion.a()) / 2;
						// ddy is computed as default minus current and then subtracted: default
						// offsetY 0, b() 40 and current offsetY 6, b() 20 give ddy 4, so y drops
						// by 4.
						final float ddy = defRegion.offsetY + Math.abs((float) defRegion.b()) / 2 - curRegion.offsetY - Math.abs((float) curRegion.b()) / 2;
						x += ddx;
						y -= ddy;
					}
				}
			}
			if (centered) {
				x -= this.region.a() / 2;
				y -= this.region.b() / 2;
			}
			if (this.drawable != null) {
				this.drawable.a(batch, x + imageX, y + imageY, this.k * imageWidth, this.l * imageHeight);
			} else if (this.region != null) {
				if (this.k == 1 && this.l == 1 && this.m == 0) {
					// Uses regionX, regionY and the absolute regionWidth, regionHeight from
					// ImageActor.f(), not the image values.
					batch.a(this.region, x + regionX, y + regionY, regionWidth, regionHeight);
				} else {
					batch.a(this.region, x + regionX, y + regionY, this.i - regionX, this.j - regionY, regionWidth, regionHeight, this.k, this.l, this.m);
				}
			}
			if (this.region != null) {
				this.region.update();
			}
			if (centered) {
				if (this.region != null) {
					this.region.setOrigin(x, y);
				}
			} else {
				if (this.region != null && this.region != defaultRegion && defaultRegion != null) {
					// Without centering, a frame sized differently from the default gets an origin
					// moved by half the difference: a() 30 against 20 adds 5 to x.
					x += (this.region.a() - defaultRegion.a()) / 2f;
					y += (this.region.b() - defaultRegion.b()) / 2f;
				}
				if (this.region != null) {
					this.region.setOrigin(x, y);
				}
			}
			// k and m reach the region only when they differ from 1 and 0; otherwise the region
			// keeps its earlier values.
			if (this.k != 1) {
				if (this.region != null) {
					this.region.setScale(this.k);
				}
			}
			if (this.m != 0) {
				if (this.region != null) {
					this.region.setRotation(this.m);// 设置旋转角度
				}
			}
		}

	}

	public final void setListener(final CollisionListener listener) {
		this.listener = listener;
	}

	public void setBounds(final Rectangle bounds) {
		// Setting bounds switches scaling to q.none and clearing them restores q.stretch, which
		// changes how f() sizes the image.
		if (bounds != null) {
			setScaling(com.badlogic.gdx.utils.q.none);
		} else {
			setScaling(com.badlogic.gdx.utils.q.stretch);
		}
		this.bounds = bounds;
	}

	public final void collide(final SpriteActor other) {
		if (this.listener != null) {
			this.listener.onCollision(other);
		}
	}

	public final void setBoundsSize(final float w, final float h) {
		final Rectangle rect = new Rectangle(w, h);
		setBounds(rect);
	}

	public final void setCollisionEnabled(final boolean enabled) {
		this.collisionEnabled = enabled;
	}

	public final void setPosition(final float x, final float y) {
		this.positionX = x;
		this.positionY = y;
	}

	@Override
	public void select(final float x, final float y, final int pointer) {
		super.select(x, y, pointer);
	}

	public final ShapeType getCollider() {
		// Shape and vertices follow whichever frame is current, so they change as AnimatedActor
		// swaps frames; both are null with no region.
		return region != null ? region.getShapeType() : null;
	}

	public final float[] getVertices() {
		return region != null ? region.getVertices() : null;
	}

	public final boolean isVisible() {
		return this.visible;
	}
}
