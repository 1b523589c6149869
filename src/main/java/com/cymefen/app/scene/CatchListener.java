/*
 * Collision listener for the upper back jaw: when the colliding actor is the stage's slider, it
 * triggers advance once per round through the shared resetting flag.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class CatchListener implements CollisionListener {
	final BoardStage game;
	
	CatchListener(final BoardStage game) {
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.collision.CollisionListener#onCollision(com.cymefen.app.scene.SpriteActor)
	 */
	@Override
	public void onCollision(final SpriteActor source) {
		if (source.equals(game.slider) && !game.resetting) {
			game.resetting = true;
	    	
			game.advance();
		}
	}
}
