package com.cymefen.app.msshou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.q;
import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.MessageFactory;
import com.cymefen.app.scene.BoardStage;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.update.UpdateChecker;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts GameActivity as a new process would, and plays it with time, touches and keys. */
final class GameDriver {
	final ActivityController<GameActivity> controller;
	final GameActivity activity;

	GameDriver() {
		// Statics outlive an activity in one JVM; a new process starts them afresh.
		MessageFactory.instance = null;
		GameResources.step = 1;
		GameSettings.soundEnabled = true;
		GameSettings.pointEnabled = true;
		GameSettings.sessionPending = true;
		BoardStage.mode = 0;
		BoardStage.phase = -1;
		UpdateChecker.updateFlag = 0;
		UpdateChecker.description = null;
		UpdateChecker.fileSize = 0;
		UpdateChecker.downloadUrl = null;
		UpdateChecker.versionCode = 0;
		// setup() takes the activity through create, start and resume to visible.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Runs the main looper, and so the frames, for that many seconds of its clock. */
	void run(double seconds) {
		// The cast drops fractions of a millisecond: 0.016 s gives 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	q screen() {
		return activity.getGame().getScreen();
	}

	void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	void drag(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Drags a menu slider's hand (screen row y) from its rest to x and lets go. */
	void slide(int y, int toX) {
		press(380, y);
		drag(420, y);
		drag(toX, y);
		release(toX, y);
	}

	/** A press and release at one point, with a frame between. */
	void tap(float x, float y) {
		press(x, y);
		run(0.05);
		release(x, y);
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Screen pixels: x from the left, y from the top of the 800x480 game view. */
	private void touch(int action, float x, float y) {
		// The game view is child 0 of the content; the session WebView is added later by
		// addContentView, after it.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are both now, with no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is returned to the pool and must not be used after this.
		event.recycle();
		// Each touch is followed by 20 ms of frames, so the game handles it before the next one.
		run(0.02);
	}
}
