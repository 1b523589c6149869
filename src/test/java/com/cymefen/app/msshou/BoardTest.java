package com.cymefen.app.msshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.d.a.b_2;
import com.cymefen.app.core.GameResources;
import com.cymefen.app.game.MenuScreen;
import com.cymefen.app.scene.BoardStage;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.scene.PhysicalFrame;
import com.cymefen.app.scene.SpriteActor;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The board: drag, jaws, grab, win, caught, continue, replay, menu, the final pass, sound. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	// Screen pixels: the piece's row, and the overlay's left (continue, replay) and right buttons.
	static final int PIECE_Y = 250, BUTTON_Y = 420, LEFT_X = 450, RIGHT_X = 660;
	private GameDriver game;
	private Object screen;
	private BoardStage board;
	private SpriteActor piece, slider, copper, upBack;

	@Before
	public void start() {
		// Two seconds to load and reach the menu; sliding the start hand past x 500 opens the game
		// screen within the next second.
		game = new GameDriver();
		game.run(2);
		game.slide(StartTest.START_Y, 530);
		game.run(1);
		screen = game.screen();
		board = field(screen, "board");
		piece = field(board, "piece");
		slider = field(board, "slider");
		copper = field(board, "copper");
		upBack = field(board, "upBack");
		// The right overlay button (660, 420) starts play, as in StartTest.
		tapButton(RIGHT_X);
	}

	@After
	public void stop() {
		// GameDriver resets the statics, but the activity itself has to be torn down here.
		game.controller.destroy();
	}

	private static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	private int state() {
		return field(screen, "state");
	}

	private boolean onOverlay(String actor) {
		List<b_2> actors = field(field(screen, "stage"), "actors");
		return actors.contains(field(screen, actor));
	}

	private String region(SpriteActor actor) {
		return ((PhysicalFrame) actor.getRegion()).name;
	}

	/** Taps an overlay button and runs until play (re)starts or a second has passed. */
	private void tapButton(int x) {
		game.tap(x, BUTTON_Y);
		game.run(1.1);
	}

	/** Runs until the jaws have closed and opened again (the piece out of their way). */
	private void waitForJawsToOpen() {
		boolean closed = false;
		// At most 400 frames of 0.016 s, about 6.4 s. The jaws count as closed below y 300 and as
		// open again only at exactly 390.
		for (int frame = 0; frame < 400 && !(closed && upBack.positionY == 390f); frame++) {
			closed |= upBack.positionY < 300f;
			game.run(0.016);
		}
	}

	/** Drags the piece by dx screen pixels, in steps of at most 60, with a frame after each. */
	private void dragPiece(float dx) {
		// The stage x is used as a screen x here; the +40 puts the press on the piece, not on its
		// edge.
		float x = piece.positionX + 40;
		game.press(x, PIECE_Y);
		// The exact comparison ends the loop because every step is whole for a whole dx, so moved
		// reaches dx exactly.
		for (float moved = 0; moved != dx; ) {
			float step = Math.max(-60, Math.min(60, dx - moved));
			moved += step;
			game.drag(x + moved, PIECE_Y);
		}
		game.release(x + dx, PIECE_Y);
	}

	/** Grabs the copper and pulls the fist out, between two closings. */
	private void grabAndPullOut() {
		waitForJawsToOpen();
		// Far enough left to reach the copper, which turns the piece into the fist.
		dragPiece(-500);
		assertEquals("fist", region(piece));
		dragPiece(360);
	}

	/** Leaves the piece left of 384 until the jaws close on it. */
	private void getCaught() {
		waitForJawsToOpen();
		dragPiece(-250);
		// Long enough for the next closing to catch the piece.
		game.run(2.5);
	}

	@Test
	public void dragMovesArmAndPieceTogetherWithinTheirRange() {
		assertEquals(1, state());
		waitForJawsToOpen();
		// The piece starts at 560, its right limit. The -120 takes it to 440, and +300 only brings
		// it back to 560; the slider stays 242 to the right.
		dragPiece(-120);
		assertEquals(440f, piece.positionX, 0);
		assertEquals(682f, slider.positionX, 0);
		dragPiece(300);
		assertEquals(560f, piece.positionX, 0);
		assertEquals(802f, slider.positionX, 0);
		getCaught();
		// Once caught, the piece ignores drags.
		float locked = piece.positionX;
		dragPiece(200);
		assertEquals(locked, piece.positionX, 0);
	}

	@Test
	public void jawsOpenThenCloseOnTheLevelsStepsAndTheCopperSwings() {
		// 60 samples of 0.05 s cover 3 s.
		float[] jawAt = new float[60];
		float swing = 0;
		for (int i = 0; i < jawAt.length; i++) {
			game.run(0.05);
			jawAt[i] = upBack.positionY;
			swing = Math.max(swing, Math.abs(copper.m));
		}
		int closings = 0;
		for (int i = 1; i < jawAt.length; i++) {
			closings += jawAt[i] < 300f && jawAt[i - 1] >= 300f ? 1 : 0;
		}
		// Level 0: the opening move at 0.3 s, then closings at 0.9 s and 2.1 s.
		assertEquals(3, closings);
		assertTrue(swing > 1f);
		assertEquals(0, BoardStage.mode);
		assertEquals(1, state());
	}

	@Test
	public void grabbingAndPullingOutWinsTheLevel() {
		grabAndPullOut();
		assertFalse(copper.active);
		assertEquals(2, BoardStage.mode);
		assertEquals(1, GameResources.grabSuccessSound.plays);
		// The state stays 1 for two seconds after the win and is 0 by 2.7 s.
		game.run(2);
		assertEquals(1, state());
		game.run(0.7);
		assertEquals(0, state());
		assertTrue(onOverlay("peopleAnimation") && onOverlay("continueButton"));
		assertEquals(1, (int) field(screen, "level"));
		assertEquals("1", field(field(screen, "priceLabel"), "text"));
		assertEquals(45f, ((b_2) field(screen, "levelMarker")).positionY, 0);
		tapButton(LEFT_X);
		assertEquals(1, state());
		assertTrue(copper.active);
		assertEquals("original", region(piece));
	}

	@Test
	public void caughtOnceBeatsAndContinuesCaughtTwiceFailsAndReplaysFromLevelZero() {
		ReflectionHelpers.setField(screen, "level", 3);
		tapButton(RIGHT_X);
		getCaught();
		assertEquals(0, state());
		assertEquals(0, BoardStage.phase);
		assertTrue(onOverlay("beatAnimation") && onOverlay("continueButton"));
		tapButton(LEFT_X);
		assertEquals(1, state());
		getCaught();
		assertTrue(onOverlay("failAnimation") && onOverlay("replayButton"));
		assertEquals(0, (int) field(screen, "level"));
		// -1 is also the value GameDriver gives phase at start.
		assertEquals(-1, BoardStage.phase);
		tapButton(LEFT_X);
		assertEquals(1, state());
	}

	@Test
	public void menuButtonReturnsToTheMenu() {
		getCaught();
		tapButton(RIGHT_X);
		assertTrue(game.screen() instanceof MenuScreen);
	}

	@Test
	public void winAtLevel13PlaysTheFinalPassAndStartsAgainAtLevelZero() {
		ReflectionHelpers.setField(screen, "level", 13);
		grabAndPullOut();
		game.run(3);
		assertTrue(onOverlay("runAnimation") && onOverlay("passImage"));
		assertEquals(1, GameResources.passSound.plays);
		game.run(3.5);
		assertTrue(onOverlay("startButton"));
		assertEquals(0, (int) field(screen, "level"));
		assertEquals(0, BoardStage.mode);
	}

	@Test
	public void soundToggleFlipsTheSettingAndItsIcon() {
		SpriteActor toggle = field(board, "soundToggle");
		// On the board the toggle sits at (730, 60); on the menu it is at (730, 420).
		game.tap(730, 60);
		assertFalse(GameSettings.soundEnabled);
		assertEquals("offsound", region(toggle));
		game.tap(730, 60);
		assertTrue(GameSettings.soundEnabled);
		assertEquals("opensound", region(toggle));
	}

	@Test
	public void perFrameCheckPushesOutCatchesOnceAndWinsOnlyWithTheFist() {
		waitForJawsToOpen();
		dragPiece(-140);
		float sliderBefore = slider.positionX;
		waitForJawsToOpen();
		// The drag left the piece at 560 - 140 = 420. The push takes it to 465, 45 px, and moves
		// the slider by the same 45.
		assertEquals(465f, piece.positionX, 0);
		assertEquals(sliderBefore + 45, slider.positionX, 0);
		assertEquals(0, BoardStage.mode);
		// The arm against the upper jaw and the piece left of 384 in one frame: one catch.
		dragPiece(-270);
		game.run(2.5);
		assertEquals(0, BoardStage.phase);
		// The first sound played once and the second never, so there was one catch.
		assertEquals(1, GameResources.firstSound.plays);
		assertEquals(0, GameResources.secondSound.plays);
	}

	@Test
	public void pieceExactlyAtTheCatchLineIsPushedOut() {
		waitForJawsToOpen();
		// 560 - 176 = 384, exactly on the line; being pushed to 465 shows that the line itself
		// counts as inside.
		dragPiece(-176);
		assertEquals(384f, piece.positionX, 0);
		waitForJawsToOpen();
		assertEquals(465f, piece.positionX, 0);
		assertEquals(0, BoardStage.mode);
	}
}
