/*
 * Finishes a continue press by putting GameScreen into play state 1 and clearing both shared press
 * flags.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.MessageFactory;

/**
 * 继续按钮响应反馈，游戏切换至游戏状态。
 */
final class ContinueResetAction implements com.badlogic.gdx.d.a.h {
    final ContinueButton owner;

    ContinueResetAction(final ContinueButton owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.screen.state = 1;
        // With levelLoaded false, the next state-1 render calls board.reset and applyLevel again
        // for the current level, and message 2 goes out when a handler exists.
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
