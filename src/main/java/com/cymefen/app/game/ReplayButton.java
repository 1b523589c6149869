/*
 * Handles the replay button, which render adds only on the failure screen. A press shows frame 1
 * of "replay", stops only the fail sound and plays the click. The release restores frame 0 and
 * passes a chain holding a ReplayResetAction to stage.d().a.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * 重试按钮反馈动作。
 */
final class ReplayButton extends SpriteActor {
    final GameScreen screen;

    ReplayButton(final GameScreen screen, final CollisionSprite replaySprite) {
        super(replaySprite);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer) {
        if (!screen.actionTriggered) {
            screen.actionTriggered = true;
            screen.replayButton
                    .setSprite(screen.uiAtlas.findRegion("replay", 1));
            GameResources.stopSound(GameResources.failSound);
            GameResources.playSound(GameResources.clickSound);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(final float x, final float y, final int pointer) {
        // The release acts only after some button's press set actionTriggered, and only once until
        // the reset action clears both flags.
        if (!screen.actionReleased && screen.actionTriggered) {
            screen.actionReleased = true;
            screen.replayButton.setSprite(screen.uiAtlas.findRegion("replay", 0));
            screen.stage.d().a(
                    com.badlogic.gdx.d.a.a.f.c(1F).a(new ReplayResetAction(this)));
        }
        super.touchUp(x, y, pointer);
    }
}
