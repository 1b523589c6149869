/*
 * Default collision listener that holds the sprite it was made for and ignores every collision.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class EmptyCollisionListener implements CollisionListener {

	final SpriteActor sprite;

	EmptyCollisionListener(final SpriteActor sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void onCollision(final SpriteActor other) {
	}
}
