/*
 * Returns the game to its start after the final run: level 0, BoardStage.mode 0 and phase -1, and
 * transitioning false so state 0 rebuilds as the start screen.
 */
package com.cymefen.app.game;

import com.cymefen.app.scene.BoardStage;

/**
 * 重置游戏状态。
 */
final class ResetGameAction implements com.badlogic.gdx.d.a.h {
    final GameScreen screen;

    ResetGameAction(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        screen.level = 0;
        BoardStage.mode = 0;
        BoardStage.phase = -1;
        screen.transitioning = false;
    }
}
