/*
 * Toggle for the global sound setting: each touchDown flips GameSettings.soundEnabled and switches
 * the menu's sound button frame between opensound and offsound, then defers to the superclass.
 * MenuScreen creates this actor as its soundButton, with the frame that matches the setting, so
 * the picture follows the flag.
 */
package com.cymefen.app.game;

import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.scene.SpriteActor;

final class SoundButton extends SpriteActor {
	
	final MenuScreen screen;
	SoundButton(MenuScreen screen, CollisionSprite frame) {
		super(frame);
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (GameSettings.soundEnabled) {
			GameSettings.soundEnabled = false;
			this.screen.soundButton.setSprite(screen.atlas.findRegion("offsound"));
		} else {
			GameSettings.soundEnabled = true;
			this.screen.soundButton.setSprite(screen.atlas.findRegion("opensound"));
		}
		return super.touchDown(x, y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		super.touchUp(x, y, pointer);
	}

}
