/*
 * Does the same as the loss path: state 0 and transitioning false, so the rebuild raises level
 * when it is below 13.
 */
package com.cymefen.app.game;

/**
 * 胜利后重置游戏状态
 */
final class ResetStateAfterWin implements com.badlogic.gdx.d.a.h {
    final GameScreen screen;

    ResetStateAfterWin(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        screen.state = 0;
        screen.transitioning = false;
    }
}
