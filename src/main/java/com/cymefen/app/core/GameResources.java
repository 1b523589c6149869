package com.cymefen.app.core;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.h;
import com.cymefen.app.scene.Atlas;
import com.cymefen.app.scene.GameSettings;

public final class GameResources {
	public static Atlas mainMenuAtlas;
	public static Atlas backAtlas;
	public static Atlas gameAtlas;
	public static Atlas jessAtlas;
	public static Atlas levelAtlas;
	public static Atlas overAtlas;
	public static Atlas runAtlas;
	public static Atlas boxAtlas;
	public static Atlas helpAtlas;
	public static b clickSound;
	public static b passSound;
	public static b firstSound;
	public static b secondSound;
	public static b hitSound;
	public static b grabSound;
	public static b failSound;
	public static b successSound;
	public static b grabSuccessSound;
	public static int step = 1;

	// Loads one asset per call; step reaches 19 once everything is loaded.
	public static void loadNext() {
		switch(GameResources.step) {
		case 1:
			// Step is moved forward before the load, so if the load throws, the next call goes on
			// to the next asset rather than retrying this one.
			GameResources.step = GameResources.step+1;
			// Callers rely on the order of loading only through the final value, 19. HelpScreen
			// needs helpAtlas and backAtlas, and both are loaded by then.
			GameResources.mainMenuAtlas = new Atlas(h.e.b("mainmenu"));
			break;
		case 2:
			GameResources.step = GameResources.step+1;
			GameResources.gameAtlas = new Atlas(h.e.b("game"));
			break;
		case 3:
			GameResources.step = GameResources.step+1;
			GameResources.jessAtlas = new Atlas(h.e.b("jess"));
			break;
		case 4:
			GameResources.step = GameResources.step+1;
			GameResources.levelAtlas = new Atlas(h.e.b("level"));
			break;
		case 5:
			GameResources.step = GameResources.step+1;
			GameResources.overAtlas = new Atlas(h.e.b("over"));
			break;
		case 6:
			GameResources.step = GameResources.step+1;
			GameResources.runAtlas = new Atlas(h.e.b("run"));
			break;
		case 7:
			GameResources.step = GameResources.step+1;
			GameResources.boxAtlas = new Atlas(h.e.b("box"));
			break;
		case 8:
			GameResources.step = GameResources.step+1;
			GameResources.helpAtlas = new Atlas(h.e.b("help"));
			break;
		case 9:
			GameResources.step = GameResources.step+1;
			GameResources.passSound = h.c.a(h.e.b("pass.ogg"));
			break;
		case 10:
			GameResources.step = GameResources.step+1;
			GameResources.firstSound = h.c.a(h.e.b("first.ogg"));
			break;
		case 11:
			GameResources.step = GameResources.step+1;
			GameResources.secondSound = h.c.a(h.e.b("second.ogg"));
			break;
		case 12:
			GameResources.step = GameResources.step+1;
			GameResources.clickSound = h.c.a(h.e.b("click.ogg"));
			break;
		case 13:
			GameResources.step = GameResources.step+1;
			GameResources.grabSound = h.c.a(h.e.b("grab.ogg"));
			break;
		case 14:
			GameResources.step = GameResources.step+1;
			GameResources.hitSound = h.c.a(h.e.b("hit.ogg"));
			break;
		case 15:
			GameResources.step = GameResources.step+1;
			GameResources.failSound = h.c.a(h.e.b("fail.ogg"));
			break;
		case 16:
			GameResources.step = GameResources.step+1;
			// The asset names "sucess.ogg" and "grabsucess.ogg" are used exactly as spelled here
			// and must match the files on disk.
			GameResources.successSound = h.c.a(h.e.b("sucess.ogg"));
			break;
		case 17:
			GameResources.step = GameResources.step+1;
			GameResources.grabSuccessSound = h.c.a(h.e.b("grabsucess.ogg"));
			break;
		// Last step: afterwards step is 19, which LoadingScreen checks to know that loading is
		// complete.
		case 18:
			GameResources.step = GameResources.step+1;
			GameResources.backAtlas = new Atlas(h.e.b("back"));
		}
	}

	/**
	 * Does nothing when sound is turned off in settings or when the sound was never loaded, so it
	 * is fine to call before loading ends.
	 */
	public static void playSound(b sound) {
		if((GameSettings.soundEnabled) && sound != null) {
			sound.a();
		}
	}

	public static void stopSound(b sound) {
		if((GameSettings.soundEnabled) && sound != null) {
			sound.c();
		}
	}
}
