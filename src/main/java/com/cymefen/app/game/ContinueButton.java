/*
 * Handles the continue button on the result screens. A press shows frame 1 of "continue", stops
 * the fail and success sounds and plays the click. The release restores frame 0 and passes a chain
 * holding a ContinueResetAction to stage.d().a, and that action's a() moves the screen into play.
 * The press and release flags live on GameScreen and are shared with the other buttons.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * 继续按钮的响应处理。
 */
final class ContinueButton extends SpriteActor {
    final GameScreen screen;

    ContinueButton(final GameScreen screen,final CollisionSprite continueSprite) {
        super(continueSprite);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer) {
        // Only the first press counts until a reset action clears actionTriggered; while it is
        // set, every button on GameScreen returns false here.
        if (!screen.actionTriggered) {
            screen.actionTriggered = true;
            screen.continueButton.setSprite(screen.uiAtlas
                    .findRegion("continue", 1));
            GameResources.stopSound(GameResources.failSound);
            GameResources.stopSound(GameResources.successSound);
            GameResources.playSound(GameResources.clickSound);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(final float x, final float y, final int pointer) {
        // The release acts only once per press, because actionReleased stays set until the reset
        // action clears both flags.
        if (!screen.actionReleased && screen.actionTriggered) {
            screen.actionReleased = true;
            screen.continueButton.setSprite(screen.uiAtlas
                    .findRegion("continue", 0));

            screen.stage.d().a(
                    com.badlogic.gdx.d.a.a.f.c(1F).a(new ContinueResetAction(this)));
        }
    }
}
