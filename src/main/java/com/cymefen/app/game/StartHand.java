/*
 * Drag handle for the start option: selecting it writes 0 into the menu screen's selected field,
 * which MenuScreen's drag and release handlers read to move this hand and start the game.
 */
package com.cymefen.app.game;

import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * Drag start button handler.
 */
final class StartHand extends SpriteActor {
	
	final MenuScreen screen;
	
	StartHand(MenuScreen screen, CollisionSprite sprite) {
		super(sprite);
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Reports true without calling the superclass.
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		super.touchUp(x, y, pointer);
	}
	
	@Override
	public void select(float x, float y, int pointer) {
		screen.selected = 0;
		super.select(x, y, pointer);
	}
}
