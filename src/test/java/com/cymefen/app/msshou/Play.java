package com.cymefen.app.msshou;

import android.os.Handler;

import com.badlogic.gdx.q;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's launcher (README): starts GameActivity, plays the input file's lines
 * (press x y, drag x y, release x y, tap x y, key code, wait seconds; x and y in screen pixels
 * from the top left) and prints each screen the game shows and each message its handler gets.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private GameDriver game;
	private q shown;

	@Test
	public void play() throws Exception {
		game = new GameDriver();
		ReflectionHelpers.setField(game.activity.handler, "mCallback", (Handler.Callback) message -> {
			System.out.println("message " + message.what);
			return false;
		});
		watch(0.1);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play", "play.txt")))) {
			String[] word = line.trim().split("\\s+");
			if (word[0].isEmpty() || word[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (word[0]) {
			case "press": game.press(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "drag": game.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "release": game.release(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "tap": game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "key": game.key(Integer.parseInt(word[1])); break;
			case "wait": break;
			default: throw new IllegalArgumentException("unknown line: " + line);
			}
			watch(word[0].equals("wait") ? Double.parseDouble(word[1]) : 0.02);
		}
	}

	/** Runs the frames, printing the screen whenever it changes. */
	private void watch(double seconds) {
		for (double t = 0; t < seconds; t += 0.016) {
			game.run(0.016);
			if (game.screen() != shown) {
				shown = game.screen();
				System.out.println("screen " + shown.getClass().getSimpleName());
			}
		}
	}
}
