/*
 * Sound icon actor: each press flips GameSettings.soundEnabled and shows the matching opensound or
 * offsound region from the main menu atlas. The icon is set on the stage's soundToggle, which
 * BoardStage sets to this actor.
 */
package com.cymefen.app.scene;

import com.cymefen.app.core.GameResources;

final class SoundToggle extends SpriteActor {
	final BoardStage game;
	
	SoundToggle(final BoardStage game, final CollisionSprite icon) {
		super(icon);
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.scene.SpriteActor#touchDown(float, float, int)
	 */
	@Override
	public boolean touchDown(final float x, final float y, final int pointer) {
		if (GameSettings.soundEnabled) {
			GameSettings.soundEnabled = false;
			// game.soundToggle is this same actor, so this swaps its own icon.
			game.soundToggle.setSprite(GameResources.mainMenuAtlas.findRegion("offsound"));
		} else {
			GameSettings.soundEnabled = true;
			game.soundToggle.setSprite(GameResources.mainMenuAtlas.findRegion("opensound"));
		}
		return super.touchDown(x, y, pointer);
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.scene.SpriteActor#touchUp(float, float, int)
	 */
	@Override
	public void touchUp(final float x, final float y, final int pointer) {
		super.touchUp(x, y, pointer);
	}
}
