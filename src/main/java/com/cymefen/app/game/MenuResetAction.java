/*
 * Completes a menu press in four steps: it clears the shared press flags, stops the success and
 * fail sounds, and passes a new MenuScreen built on the same game to game.a. It then sends message
 * 2 when a handler exists.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.MessageFactory;

/**
 * 主菜单按钮反馈动作。
 */
final class MenuResetAction implements com.badlogic.gdx.d.a.h {
    final MenuButton owner;

    MenuResetAction(final MenuButton owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.screen.actionTriggered = false;
        owner.screen.actionReleased = false;
        GameResources.stopSound(GameResources.successSound);
        GameResources.stopSound(GameResources.failSound);
        owner.screen.game.a(new MenuScreen(owner.screen.game));
        if (owner.screen.handler != null) {
            owner.screen.messenger = MessageFactory
                    .getInstance(owner.screen.handler);
            owner.screen.handler.sendMessage(owner.screen.messenger
                    .obtainMessage(2));
        }
    }
}
