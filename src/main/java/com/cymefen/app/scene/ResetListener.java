/*
 * Collision listener on the slider that moves the stage's four jaws to their closed positions on
 * every collision it receives.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class ResetListener implements CollisionListener {
	final BoardStage game;
	
	ResetListener(final BoardStage game) {
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.collision.CollisionListener#onCollision(com.cymefen.app.scene.SpriteActor)
	 */
	@Override
	public void onCollision(final SpriteActor source) {
		game.resetPieces();
	}
}
