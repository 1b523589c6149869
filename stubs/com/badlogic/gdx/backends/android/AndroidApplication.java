// Stand-in for the obfuscated game engine's Android backend (it renders nothing); see README.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.g;
import com.badlogic.gdx.h;
import com.badlogic.gdx.p;

/** Runs a game in the activity: one full-window view for touches, and a frame about every 16 ms. */
public class AndroidApplication extends Activity {
	private final Handler frames = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::renderFrame;
	private g game;
	private long lastFrame;

	public void initialize(g game, AndroidApplicationConfiguration config) {
		h.b = new com.badlogic.gdx.a();
		h.c = new com.badlogic.gdx.e();
		h.d = new com.badlogic.gdx.f();
		h.e = new com.badlogic.gdx.k(getAssets());
		h.f = new com.badlogic.gdx.graphics.f();
		View view = new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				h.b.width = width;
				h.b.height = height;
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return touch(event);
			}
		};
		setContentView(view);
		this.game = game;
		game.a();
		lastFrame = SystemClock.uptimeMillis();
		// Frames run on the main looper about every 16 ms, unlike libGDX, whose Android backend
		// renders on its own GL thread.
		frames.postDelayed(frame, 16);
	}

	public g getGame() {
		return game;
	}

	private void renderFrame() {
		long now = SystemClock.uptimeMillis();
		h.b.deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		game.render(h.b.deltaTime);
		frames.postDelayed(frame, 16);
	}

	private boolean touch(MotionEvent event) {
		p processor = h.d.processor;
		if (processor == null) {
			return false;
		}
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.a(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int n = 0; n < event.getPointerCount(); n++) {
				processor.a((int) event.getX(n), (int) event.getY(n), event.getPointerId(n));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.b(x, y, pointer, 0);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (h.d != null && h.d.processor != null) {
			h.d.processor.a(keyCode);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		frames.removeCallbacks(frame);
		super.onDestroy();
	}
}
