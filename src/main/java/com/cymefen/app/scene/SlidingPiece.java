/*
 * Arm actor that, like DragPiece, starts the stage's drag only for the pointer id BoardStage
 * recorded on press, and rejects other pointers.
 */
package com.cymefen.app.scene;

final class SlidingPiece extends SpriteActor {
	final BoardStage game;
	
	SlidingPiece(final BoardStage game, final CollisionSprite sprite) {
		super(sprite, 802.0f, 194.0f);
		this.game = game;
	}
	
	/* (non-Javadoc)
	 * @see com.cymefen.app.scene.SpriteActor#touchDown(float, float, int)
	 */
	@Override
	public boolean touchDown(final float x, final float y, final int pointer) {
		if (pointer == game.pointer) {
			game.dragging = true;
			return super.touchDown(x, y, pointer);
		} else {
			return false;
		}
	}
}
