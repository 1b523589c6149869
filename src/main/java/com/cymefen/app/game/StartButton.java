/*
 * Handles the start button, which render adds only in mode 0. A press shows frame 1 of "start" and
 * plays the click without stopping any sound. The release restores frame 0 and passes a chain
 * holding a StartResetAction to stage.d().a, and that action's a() begins play at the current
 * level.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * 开始按钮响应反馈。
 */
final class StartButton extends SpriteActor {
    final GameScreen screen;

    StartButton(final GameScreen screen, final CollisionSprite startSprite) {
        super(startSprite);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer) {
        if (!screen.actionTriggered) {
            screen.actionTriggered = true;
            screen.startButton.setSprite(screen.uiAtlas.findRegion("start", 1));
            GameResources.playSound(GameResources.clickSound);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(final float x, final float y, final int pointer) {
        if (!screen.actionReleased && screen.actionTriggered) {
            screen.actionReleased = true;
            screen.startButton.setSprite(screen.uiAtlas.findRegion("start", 0));
            screen.stage.d().a(
                    com.badlogic.gdx.d.a.a.f.c(1F).a(new StartResetAction(this)));
        }
        super.touchUp(x, y, pointer);
    }
}
