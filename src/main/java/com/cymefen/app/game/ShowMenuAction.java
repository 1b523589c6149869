/*
 * Leaves on the back key: it stops the success and fail sounds and passes a new MenuScreen on the
 * same game to game.a. Press flags are left unchanged.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;

/**
 * 显示主菜单动作。
 */
final class ShowMenuAction implements com.badlogic.gdx.d.a.h {
    final GameScreen screen;

    ShowMenuAction(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        GameResources.stopSound(GameResources.successSound);
        GameResources.stopSound(GameResources.failSound);
        screen.game.a(new MenuScreen(screen.game));
    }
}
