package com.cymefen.app.msshou;

import android.os.Handler;
import android.os.Message;

import com.cymefen.app.scene.GameSettings;

/**
 * Runs game requests on the main thread: 1 saves settings and ends the process, 2 shows the
 * session, 3 hides it and 4 creates and shows it.
 */
final class GameHandler extends Handler {

	final GameActivity activity;

	GameHandler(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Settings are saved before the kill, because nothing after killProcess can be relied
			// on to run.
			GameSettings.save(activity.context);
			android.os.Process.killProcess(android.os.Process.myPid());
		} else if (msg.what == 2) {
			// Messages 2 and 3 are ignored until startSession has created the session.
			if (activity.gameSession != null) {
				activity.gameSession.show();
			}
		} else if (msg.what == 3) {
			if (activity.gameSession != null) {
				activity.gameSession.hide();
			}
		} else if (msg.what == 4) {
			activity.startSession();
		}
		super.handleMessage(msg);
	}
}
