package com.cymefen.app.game;

import android.os.Message;

import com.badlogic.gdx.d.a.h;
import com.cymefen.app.core.MessageFactory;
import com.cymefen.app.core.ScreenBase;

final class HelpBackAction implements h {
	final HelpScreen screen;

	HelpBackAction(HelpScreen help) {
		super();
		this.screen = help;
	}

	public final void a() {
		// Switches to the menu first and then sends message code 2 if a handler has been set.
		this.screen.game.a(new MenuScreen(this.screen.game));
		if(ScreenBase.handler != null) {
			Message message = MessageFactory.getInstance(ScreenBase.handler).obtainMessage(2);
			ScreenBase.handler.sendMessage(message);
		}
	}
}
