/*
 * Drag handle for the exit option: selecting it writes 2 into the menu screen's selected field.
 * MenuScreen's drag handler reads that value to move this hand, and its release handler reads it
 * to send the exit message.
 */
package com.cymefen.app.game;

import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * Drag exit button handler.
 */
final class ExitHand extends SpriteActor {
	
	final MenuScreen screen;
	
	ExitHand(MenuScreen screen, CollisionSprite sprite) {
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
		screen.selected = 2;
		super.select(x, y, pointer);
	}
}
