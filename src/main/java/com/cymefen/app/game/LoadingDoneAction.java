package com.cymefen.app.game;

import com.badlogic.gdx.d.a.h;

final class LoadingDoneAction implements h {
	final LoadingScreen screen;

	LoadingDoneAction(LoadingScreen loading) {
		super();
		this.screen = loading;
	}

	public final void a() {
		// Runs when the 0.5 s delay ends, by which point every GameResources asset has been
		// loaded.
		this.screen.game.a(new MenuScreen(this.screen.game));
	}
}
