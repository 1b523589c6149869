package com.cymefen.app.msshou;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.KeyEvent;

import com.badlogic.gdx.q;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's launcher (README): starts GameActivity, plays the input file's lines
 * (press x y, drag x y, release x y, tap x y, key code, button positive|negative, wait seconds;
 * x and y in screen pixels from the top left; keys go to a dialog that is showing) and prints each
 * screen the game shows, each message its handler gets and each dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private GameDriver game;
	private q shown;
	private Dialog dialog;

	@Test
	public void play() throws Exception {
		game = new GameDriver();
		// Prints every message the handler gets; returning false still lets the handler's own
		// handleMessage run.
		ReflectionHelpers.setField(game.activity.handler, "mCallback", (Handler.Callback) message -> {
			System.out.println("message " + message.what);
			return false;
		});
		watch(0.1);
		// Taken from the "play" system property, with play.txt in the working directory by
		// default.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play", "play.txt")))) {
			String[] word = line.trim().split("\\s+");
			// A blank line splits into a single empty word.
			if (word[0].isEmpty() || word[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (word[0]) {
			case "press": game.press(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "drag": game.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "release": game.release(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "tap": game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "key":
				if (dialog != null && dialog.isShowing()) {
					dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt(word[1])));
				} else {
					game.key(Integer.parseInt(word[1]));
				}
				break;
			case "button":
				((AlertDialog) dialog).getButton(word[1].equals("positive")
						? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
				break;
			case "wait": break;
			default: throw new IllegalArgumentException("unknown line: " + line);
			}
			// After each line, frames run for 0.02 s, or for the given seconds after "wait".
			watch(word[0].equals("wait") ? Double.parseDouble(word[1]) : 0.02);
			if (game.activity.isFinishing()) {
				return;
			}
		}
		// Reports the next activity the game started, if any.
		Object install = org.robolectric.Shadows.shadowOf(game.activity).getNextStartedActivity();
		if (install != null) {
			System.out.println("started " + install);
		}
	}

	/** Runs the frames (giving the update's threads real time too), printing what changes. */
	private void watch(double seconds) throws InterruptedException {
		// Steps of 0.016 s, rounded up: 0.02 s runs two steps, 32 ms of frames.
		for (double t = 0; t < seconds; t += 0.016) {
			// Real time for threads that the looper clock does not drive.
			Thread.sleep(2);
			game.run(0.016);
			if (game.screen() != shown) {
				shown = game.screen();
				System.out.println("screen " + shown.getClass().getSimpleName());
			}
			Dialog latest = ShadowDialog.getLatestDialog();
			// Only a new dialog that is showing is taken up and printed.
			if (latest != dialog && latest != null && latest.isShowing()) {
				dialog = latest;
				ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf((AlertDialog) dialog);
				System.out.println("dialog " + shadow.getTitle() + ": " + shadow.getMessage());
			}
			if (game.activity.isFinishing()) {
				System.out.println("finished");
				return;
			}
		}
	}
}
