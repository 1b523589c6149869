package com.cymefen.app.msshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import com.badlogic.gdx.d.a.b_2;
import com.cymefen.app.core.GameResources;
import com.cymefen.app.game.GameScreen;
import com.cymefen.app.game.HelpScreen;
import com.cymefen.app.game.MenuScreen;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.scene.SpriteActor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** The start, the menu, help, the game screen's overlay, settings and the session panel. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	// Rows of the start, help and exit sliders' hands, in screen pixels.
	static final int START_Y = 175, HELP_Y = 270, EXIT_Y = 365;
	private GameDriver game;

	@Before
	public void start() {
		// So that wasKilled reflects only this test.
		ShadowProcess.clearKilledProcesses();
		game = new GameDriver();
		game.run(2);
	}

	@After
	public void stop() {
		game.controller.destroy();
	}

	private <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	private String icon(SpriteActor actor) {
		return ((com.cymefen.app.scene.PhysicalFrame) actor.getRegion()).name;
	}

	private WebView panel() {
		return game.activity.getWindow().getDecorView().findViewWithTag("session");
	}

	@Test
	public void loadingTakesEveryAssetThenShowsTheMenu() {
		assertEquals(19, GameResources.step);
		assertNotNull(GameResources.backAtlas);
		assertTrue(game.screen() instanceof MenuScreen);
	}

	@Test
	public void startSliderOpensTheGameScreenOnlyPastX500() {
		game.slide(START_Y, 480);
		game.run(1);
		assertTrue(game.screen() instanceof MenuScreen);
		// 480 is short of 500, so the hand goes back to its rest at x 362.
		assertEquals(362f, this.<b_2>field(game.screen(), "startHand").positionX, 0);
		game.slide(START_Y, 530);
		// The screen changes somewhere between 0.3 s and 0.8 s after the release.
		game.run(0.3);
		assertTrue(game.screen() instanceof MenuScreen);
		game.run(0.5);
		assertTrue(game.screen() instanceof GameScreen);
	}

	@Test
	public void helpOpensAndReturnsByTapAndByBackKeyAndThePointShowsOnce() {
		assertNotNull(field(game.screen(), "pointSprite"));
		game.slide(HELP_Y, 530);
		game.run(1);
		assertTrue(game.screen() instanceof HelpScreen);
		game.tap(400, 240);
		game.run(1);
		assertTrue(game.screen() instanceof MenuScreen);
		assertNull(field(game.screen(), "pointSprite"));
		game.slide(HELP_Y, 530);
		game.run(1);
		// 4 is KeyEvent.KEYCODE_BACK.
		game.key(4);
		game.run(0.3);
		assertTrue(game.screen() instanceof HelpScreen);
		game.run(0.5);
		assertTrue(game.screen() instanceof MenuScreen);
	}

	@Test
	public void backKeyOnTheMenuEndsTheApp() {
		game.key(4);
		game.run(0.1);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void soundAndPointSettingsSurviveExitAndRestart() {
		SpriteActor sound = field(game.screen(), "soundButton");
		// The menu's sound button; three taps leave it off, on, then off.
		game.tap(730, 420);
		assertFalse(GameSettings.soundEnabled);
		assertEquals("offsound", icon(sound));
		game.tap(730, 420);
		game.tap(730, 420);
		assertEquals("offsound", icon(sound));
		game.slide(EXIT_Y, 530);
		game.run(0.1);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// GameDriver sets soundEnabled back to true, so a false after the restart has to come from
		// the stored settings.
		game.controller.destroy();

		game = new GameDriver();
		game.run(2);
		assertFalse(GameSettings.soundEnabled);
		assertEquals("offsound", icon(field(game.screen(), "soundButton")));
		assertNull(field(game.screen(), "pointSprite"));
	}

	@Test
	public void gameScreenStartButtonBeginsPlayAndBackKeyReturnsToTheMenu() {
		game.slide(START_Y, 530);
		game.run(1);
		game.key(4);
		game.run(1.2);
		assertTrue(game.screen() instanceof MenuScreen);
		game.slide(START_Y, 530);
		game.run(1);
		// The right overlay button: the state is still 0 at 0.5 s and is 1 by 1.2 s.
		game.tap(660, 420);
		game.run(0.5);
		assertEquals(0, (int) field(game.screen(), "state"));
		game.run(0.7);
		assertEquals(1, (int) field(game.screen(), "state"));
	}

	@Test
	public void sessionPanelIsShownAndHiddenByMessagesAndThePollerUpdatesIt() throws Exception {
		assertEquals(View.VISIBLE, panel().getVisibility());
		assertEquals("file:///android_asset/session.html", shadowOf(panel()).getLastLoadedUrl());
		game.slide(START_Y, 530);
		game.run(1);
		// The panel is hidden on the game screen's overlay and shown again once play starts.
		assertEquals(View.GONE, panel().getVisibility());
		game.tap(660, 420);
		game.run(1.2);
		assertEquals(View.VISIBLE, panel().getVisibility());
		// Up to 200 real 50 ms sleeps, about 10 s, for the poller's own thread to deliver a value.
		for (int i = 0; i < 200 && !shadowOf(panel()).getLastLoadedUrl().startsWith("javascript:update("); i++) {
			Thread.sleep(50);
			game.run(0.02);
		}
		assertTrue(shadowOf(panel()).getLastLoadedUrl().matches("javascript:update\\(\\d+\\)"));
	}
}
