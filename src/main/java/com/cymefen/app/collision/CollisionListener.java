/*
 * Callback with a single method that receives the SpriteActor involved in a collision.
 */
package com.cymefen.app.collision;

import com.cymefen.app.scene.SpriteActor;

public interface CollisionListener {

	/**
	 * Collision event occurred.
	 */
	public void onCollision(SpriteActor target);
}
