/*
 * Collision listener that puts the stage's fist region on the actor it is given, the same region
 * BoardStage's win check compares against.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.CollisionListener;

final class FistListener implements CollisionListener {
	final BoardStage game;
	
	FistListener(final BoardStage game) {
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.collision.CollisionListener#onCollision(com.cymefen.app.scene.SpriteActor)
	 */
	@Override
	public void onCollision(final SpriteActor source) {
		source.setSprite(game.fistRegion);
	}
}
