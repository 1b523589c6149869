/*
 * Collision listener that clears the active flag of the actor it is given; BoardStage attaches it
 * to the piece.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class HideListener implements CollisionListener {
	final BoardStage game;
	
	HideListener(final BoardStage game) {
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.collision.CollisionListener#onCollision(com.cymefen.app.scene.SpriteActor)
	 */
	@Override
	public void onCollision(final SpriteActor source) {
		source.active = false;
	}
}
