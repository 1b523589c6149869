package com.cymefen.app.msshou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import com.cymefen.app.game.MenuScreen;
import com.cymefen.app.update.UpdateChecker;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.update.UpdateServer;

/** The update check, prompt, download and install, against the server stand-in on 127.0.0.1:7500. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * 5 * 1024 + 300 = 5420 bytes, so the dialog counts 5420 / 1024 = 5 whole kilobytes, while the
	 * installed copy must still hold the last 300 bytes.
	 */
	private final byte[] offered = new byte[5 * 1024 + 300];
	private Path file;
	private UpdateServer server;
	private GameDriver game;

	@Before
	public void setUp() throws Exception {
		// A fixed seed gives the same bytes on every run, so a failed comparison can be repeated.
		new Random(6).nextBytes(offered);
		file = Files.createTempDirectory("update").resolve("claw.apk");
		Files.write(file, offered);
	}

	@After
	public void tearDown() throws Exception {
		// server stays null when start was given no version, or when a test never called start.
		if (server != null)
			server.stop();
		// The folder can only be deleted once it is empty, so the file goes first.
		Files.delete(file);
		Files.delete(file.getParent());
	}

	/** Starts the server (latest version, flag), then the game, and waits for its update check to end. */
	private void start(int latest, int flag) throws Exception {
		// With latest 0 no UpdateServer is bound: the check meets either nothing on port 7500 or a
		// server the test opened itself.
		if (latest > 0) {
			server = new UpdateServer(latest, flag, file, "Faster claws.");
			server.start(7500);
		}
		game = new GameDriver();
		// UpdateTask runs on AsyncTask's serial executor: what is queued after it runs once it has ended.
		CountDownLatch checked = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(checked::countDown);
		assertTrue("update check ended", checked.await(10, TimeUnit.SECONDS));
		// Runs what the ended check posted to the main thread, such as showing the prompt.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Polls, with short real sleeps and the main looper idled, until the condition holds (10 s at most). */
	private void await(String what, BooleanSupplier condition) throws InterruptedException {
		// Real sleeps, because the download runs off the main thread; idling each round delivers
		// what it posts there.
		for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out: " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private AlertDialog prompt() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("prompt shown", dialog != null && dialog.isShowing());
		return dialog;
	}

	/** Clicks a prompt button and returns the download dialog, if one opened. */
	private ProgressDialog click(int which) {
		AlertDialog dialog = prompt();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("prompt closed", dialog.isShowing());
		// Null when the click opened no download dialog.
		return game.activity.progressDialog;
	}

	@Test
	public void olderVersionGetsThePrompt() throws Exception {
		start(2, 1);
		ShadowAlertDialog shown = shadowOf(prompt());
		assertEquals("更新提示", shown.getTitle().toString());
		assertEquals("新版本发布.\nFaster claws.", shown.getMessage().toString());
	}

	@Test
	public void updateNowDownloadsAndStartsTheInstaller() throws Exception {
		start(2, 1);
		ProgressDialog progress = click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(progress.isShowing());
		// 5420 / 1024 = 5 in integer division.
		assertEquals(offered.length / 1024, progress.getMax());
		await("download dialog closed", () -> !progress.isShowing());
		assertEquals(offered.length / 1024, progress.getProgress());
		Intent install = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertArrayEquals(offered, Files.readAllBytes(apk.toPath()));
		// tearDown removes only the offered file and its folder, so the downloaded copy is deleted
		// here.
		apk.delete();
	}

	@Test
	public void laterWithFlag1KeepsPlaying() throws Exception {
		start(2, 1);
		assertNull(click(DialogInterface.BUTTON_NEGATIVE));
		game.run(2);
		assertTrue(String.valueOf(game.screen()), game.screen() instanceof MenuScreen);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void backKeyClosesTheDownloadDialog() throws Exception {
		backKey(1);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void backKeyOnAForcedUpdateFinishesTheActivity() throws Exception {
		backKey(2);
		assertTrue(game.activity.isFinishing());
	}

	/**
	 * Flags 1 and 2 take the same steps here; the two tests differ only in whether the activity is
	 * finishing afterwards.
	 */
	private void backKey(int flag) throws Exception {
		start(2, flag);
		ProgressDialog progress = click(DialogInterface.BUTTON_POSITIVE);
		progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		// The download goes on to its end; let it finish inside this test.
		await("download ended", () -> shadowOf(game.activity).peekNextStartedActivity() != null);
		new File(shadowOf(game.activity).getNextStartedActivity().getData().getPath()).delete();
	}

	@Test
	public void noNewerVersionNoPrompt() throws Exception {
		start(1, 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, UpdateChecker.versionCode); // the server answered: version 1 is the latest
		// The flag stays 0 even though the server was started with flag 1.
		assertEquals(0, UpdateChecker.updateFlag);
	}

	@Test
	public void anAnswerOverPlainHttpIsNotTaken() throws Exception {
		// Version 2 with UPDATE 1 gives the prompt when served by UpdateServer, so no prompt means
		// this answer was not taken.
		byte[] answer = "{\"UPDATE\":1,\"DESC\":\"x\",\"SIZE\":1,\"URL\":\"http://update.example:7500/a\",\"V\":2}"
				.getBytes(StandardCharsets.UTF_8);
		HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 7500), 0);
		plain.createContext("/", ex -> {
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		plain.start();
		try {
			// Version 0 binds no UpdateServer; this server holds port 7500 instead.
			start(0, 0);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// Stopped in finally, so port 7500 is free for the next test even after a failed
			// assertion.
			plain.stop(0);
		}
	}

	@Test
	public void noServerNoPrompt() throws Exception {
		start(0, 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		game.run(2);
		assertTrue(String.valueOf(game.screen()), game.screen() instanceof MenuScreen);
	}
}
