/*
 * Collision listener for the lower back jaw that ignores every collision and keeps the stage
 * reference without using it.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class NoopListener implements CollisionListener {
	final BoardStage game;
	
	NoopListener(final BoardStage game) {
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.collision.CollisionListener#onCollision(com.cymefen.app.scene.SpriteActor)
	 */
	@Override
	public void onCollision(final SpriteActor source) {
	}
}
