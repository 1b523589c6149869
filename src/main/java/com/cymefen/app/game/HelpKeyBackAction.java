package com.cymefen.app.game;

import android.os.Message;

import com.badlogic.gdx.d.a.h;
import com.cymefen.app.core.MessageFactory;
import com.cymefen.app.core.ScreenBase;

final class HelpKeyBackAction implements h {
	final HelpScreen screen;

	HelpKeyBackAction(HelpScreen help) {
		super();
		this.screen = help;
	}

	public final void a() {
		// Does the same as HelpBackAction but is started by the back key; it also sends message
		// code 2.
		this.screen.game.a(new MenuScreen(this.screen.game));
		if(ScreenBase.handler != null) {
			Message message = MessageFactory.getInstance(ScreenBase.handler).obtainMessage(2);
			ScreenBase.handler.sendMessage(message);
		}
	}
}
