/*
 * Returns GameScreen to state 0 with transitioning cleared, so the next render rebuilds the screen
 * from BoardStage.mode and phase.
 */
package com.cymefen.app.game;

/**
 * 失败后重置游戏状态。
 */
final class ResetStateAfterLose implements com.badlogic.gdx.d.a.h {
    final GameScreen screen;

    ResetStateAfterLose(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        screen.state = 0;
        screen.transitioning = false;
    }
}
