/*
 * Piece actor that starts the stage's drag only for the pointer id the stage recorded on press;
 * presses from other pointers return false without reaching the base handler.
 */
package com.cymefen.app.scene;

final class DragPiece extends SpriteActor {
	final BoardStage game;
	
	DragPiece(final BoardStage game, final CollisionSprite region) {
		super(region);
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
