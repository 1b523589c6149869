/*
 * Draws a CollisionSprite region, or a drawable when one is set. f() passes the source size to
 * scaling with g_2 and h_2 as the target and places the result by the alignment flags. It writes
 * the image values used by this class's draw call and the absolute region values that SpriteActor
 * draws with.
 */
package com.cymefen.app.scene;

public class ImageActor extends com.badlogic.gdx.d.a.b.b {

	protected float imageX, imageY, imageWidth, imageHeight;
	protected CollisionSprite region = null;
	protected com.badlogic.gdx.graphics.g2d.e drawable = null;
	protected com.badlogic.gdx.utils.q scaling = null;
	// bit flags: 2 top, 4 bottom, 8 left, 16 right; no flag centers
	protected int alignment = 1;
	protected com.badlogic.gdx.d.a.b.a inputListener;
	protected float regionX, regionY, regionWidth, regionHeight;
	protected CollisionSprite defaultRegion = null;

	public ImageActor() {
		this(null);
	}

	public ImageActor(final CollisionSprite region) {
		this(region, com.badlogic.gdx.utils.q.stretch);
	}

	/**
	 * g_2 and h_2 start at c() and d(), which are 0 when there is no region.
	 */
	private ImageActor(final CollisionSprite region, final com.badlogic.gdx.utils.q scaling) {
		setSprite(region);
		this.scaling = scaling;
		alignment = 1;
		g_2 = c();
		h_2 = d();
	}

	@Override
	public void a(final com.badlogic.gdx.graphics.g2d.f batch, final float parentAlpha) {
		e();// 层叠颜色
		batch.a(this.n.o, this.n.p, this.n.q, this.n.r * parentAlpha);
		if (drawable != null) {
			drawable.a(batch, imageX + positionX, imageY + positionY, k * imageWidth, l * imageHeight);
		} else if (this.region != null) {
			// The shorter batch call covers k and l equal to 1 with m at 0; any other combination
			// takes the longer call.
			if (k == 1 && l == 1 && m == 0) {
				batch.a(this.region, imageX + positionX, imageY + positionY, imageWidth, imageHeight);
			} else {
				batch.a(this.region, imageX + positionX, imageY + positionY, i - imageX, j - imageY, imageWidth, imageHeight, k, l, m);
			}
		}
	}

	public final void setScaling(final com.badlogic.gdx.utils.q scaling) {
		if (scaling == null) {
			throw new IllegalArgumentException("scaling cannot be null.");
		}
		this.scaling = scaling;
	}

	public final void setSprite(final CollisionSprite region) {
		// While no region is held, the incoming one, even null, becomes the default region; it
		// stays until the region is set back to null.
		if (this.region == null) {
			defaultRegion = region;
		}
		if (region != null) {
			if (this.region == region) {
				return;
			}
			// b_() runs only when a() or b() of the new region differ from c() and d(), so
			// swapping equal-sized frames skips it.
			if (c() != region.a() || d() != region.b()) {
				b_();// 重置层叠
			}
		} else {
			if (c() != 0 || d() != 0) {
				b_();
			}
		}
		this.region = region;
		drawable = null;
	}

	@Override
	public boolean touchDown(final float x, final float y, final int pointer) {
		// Claims the touch only when an input listener is attached.
		return inputListener != null;
	}

	@Override
	public void touchUp(final float x, final float y, final int pointer) {
	}

	@Override
	public void select(final float x, final float y, final int pointer) {
	}

	public final void setDefaultRegion(final CollisionSprite defaultRegion) {
		this.defaultRegion = defaultRegion;
	}

	@Override
	public final float c() {
		// Region comes first, then drawable; drawable's b() feeds c() while its a() feeds d().
		return region != null ? region.a() : drawable != null ? drawable.b() : 0;
	}

	@Override
	public final float d() {
		return region != null ? region.b() : drawable != null ? drawable.a() : 0;
	}

	@Override
	public final void f() {
		float regionWidth, regionHeight;
		if (drawable != null) {
			regionWidth = drawable.b();
			regionHeight = drawable.a();
		} else if (region != null) {
			regionWidth = region.a();
			regionHeight = region.b();
		} else {
			return;
		}

		// regionWidth and regionHeight are absolute values of the scaled size, so a negative size
		// still yields a positive draw extent.
		final com.badlogic.gdx.math.g size = scaling.a(regionWidth, regionHeight, g_2, h_2);
		imageWidth = size.a;
		imageHeight = size.b;
		this.regionWidth = Math.abs(imageWidth);
		this.regionHeight = Math.abs(imageHeight);

		// Left is tested before right, so alignment 24 (8 and 16) aligns left; the casts truncate,
		// so g_2 100 and width 30 centered gives imageX 35.
		if ((alignment & 8) != 0) {
			imageX = 0f;
			this.regionX = 0f;
		} else if ((alignment & 16) != 0) {
			imageX = (int) (g_2 - imageWidth);
			this.regionX = (int) (g_2 - this.regionWidth);
		} else {
			imageX = (int) (g_2 / 2f - imageWidth / 2);
			this.regionX = (int) (g_2 / 2f - this.regionWidth / 2);
		}

		// With neither vertical flag set, h_2 85 and height 30 gives (int) 27.5, which is 27.
		if ((alignment & 2) != 0) {
			imageY = (int) (h_2 - imageHeight);
			this.regionY = (int) (h_2 - this.regionHeight);
		} else if ((alignment & 4) != 0) {
			imageY = 0f;
			this.regionY = 0f;
		} else {
			imageY = (int) (h_2 / 2f - imageHeight / 2);
			this.regionY = (int) (h_2 / 2f - this.regionHeight / 2);
		}
	}

	public final com.badlogic.gdx.graphics.g2d.g getRegion() {
		return this.region;
	}

	@Override
	public String toString() {
		final StringBuilder msg = new StringBuilder(super.toString()).append(", imageX=").append(imageX).append(", imageY=").append(imageY).append(", imageWidth=").append(imageWidth)
				.append(", imageHeight=").append(imageHeight);
		return msg.toString();
	}
}
