/*
 * Completes a replay by setting state 1 and clearing levelLoaded, so the next render calls
 * board.reset with the current level, which the failure screen set to 0. Both press flags are
 * cleared, and message 2 goes out when a handler exists.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.MessageFactory;

/**
 * 重新开始按钮反馈，游戏切换至游戏状态。
 */
final class ReplayResetAction implements com.badlogic.gdx.d.a.h {
    final ReplayButton owner;

    ReplayResetAction(final ReplayButton owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.screen.state = 1;
        owner.screen.levelLoaded = false;
        owner.screen.actionTriggered = false;
        owner.screen.actionReleased = false;
        if (owner.screen.handler != null) {
            owner.screen.messenger = MessageFactory
                    .getInstance(owner.screen.handler);
            owner.screen.handler.sendMessage(owner.screen.messenger
                    .obtainMessage(2));
        }
    }
}
