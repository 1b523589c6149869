/*
 * Completion callback for the help fade: its a method passes a new HelpScreen built on the same
 * game object to game.a. Then, only if the screen has a handler, it sends message code 3.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.MessageFactory;

/**
 * Listener will be executed if the fading was fully completed.
 */
final class HelpFadeListener implements com.badlogic.gdx.d.a.h {
	
	final MenuScreen screen;
	
	HelpFadeListener(MenuScreen screen) {
		this.screen = screen;
	}
	@Override
	public void a() {
		screen.game.a(new HelpScreen(screen.game));
		if (screen.handler != null) {
			screen.messenger = MessageFactory.getInstance(screen.handler);
			screen.handler.sendMessage(screen.messenger.obtainMessage(3));
		}
	}
}
