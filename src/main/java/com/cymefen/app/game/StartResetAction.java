/*
 * Begins play after a start press. Setting state 1 and clearing levelLoaded makes the next render
 * call board.reset and applyLevel for the current level. Both shared press flags are cleared so
 * the buttons respond again.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.MessageFactory;

/**
 * 开始按钮反馈，游戏切换至游戏状态。
 */
final class StartResetAction implements com.badlogic.gdx.d.a.h {
    final StartButton owner;

    StartResetAction(final StartButton owner) {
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
