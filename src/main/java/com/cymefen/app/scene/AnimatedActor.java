/*
 * Shows an Animation through SpriteActor: each draw call asks the animation for its current frame
 * and makes it the sprite before the base class draws. The first frame becomes the initial sprite
 * and so ImageActor's default region. Frames only advance after init() starts playback.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.Rectangle;
import java.util.List;

public final class AnimatedActor extends SpriteActor {

	protected Animation animation = null;

	public AnimatedActor(final Animation animation) {
		super((animation != null && animation.getFrames() != null && animation.getFrames().length > 0) ? animation.getFrames()[0] : null);
		this.animation = animation;
	}

	public AnimatedActor(final Atlas atlas, final String regionName) {
		this((atlas != null) ? atlas.findRegions(regionName) : null);
		if (animation != null) {
			animation.setName(regionName);
		}
	}

	/**
	 * Copies the regions in list order; a null or empty list leaves animation null, so drawing and
	 * init add nothing.
	 */
	private AnimatedActor(final List<CollisionSprite> list) {
		super((list != null && list.size() > 0) ? list.get(0) : null);
		if (list != null && list.size() > 0) {
			final CollisionSprite[] frames = new CollisionSprite[list.size()];
			for (int i = 0, len = list.size(); i < len; i++) {
				frames[i] = list.get(i);
			}
			this.animation = new Animation("", frames);
			this.animation.setFrameDuration(0.03f);
		}
	}

	@Override
	public final void a(final com.badlogic.gdx.graphics.g2d.f batch, final float parentAlpha) {
		if (animation != null) {
			animation.applyFlips();
		}
		CollisionSprite frame = null;
		if (animation != null) {
			frame = animation.getFrame();
		}
		if (frame != null) {
			// Setting the sprite before super.a makes this call draw the frame just chosen; a null
			// frame keeps the previous sprite.
			setSprite(frame);
		}
		super.a(batch, parentAlpha);
	}

	@Override
	public final void setBounds(final Rectangle bounds) {
		super.setBounds(bounds);
		if (bounds == null) {
			this.setDefaultRegion(null);
			this.setCollisionEnabled(false);
		} else {
			// A physical first frame becomes the reference that SpriteActor aligns the other
			// frames against, and collision drawing is switched on.
			final CollisionSprite[] frames = animation != null ? animation.getFrames() : null;
			if (frames != null && frames.length > 0 && frames[0] instanceof PhysicalFrame) {
				setDefaultRegion((PhysicalFrame) frames[0]);
				this.setCollisionEnabled(true);
			}
			if (animation != null) {
				animation.setBounds(bounds);
			}
		}
	}

	public final void init() {
		if (animation != null) {
			animation.play();
		}
	}

	public final void loop() {
		if (animation != null) {
			animation.loop();
		}
	}

	public final Animation getAnimation() {
		return this.animation;
	}
}
