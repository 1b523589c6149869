package com.cymefen.app.scene;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Animation.getFrame against the engine's frame time (com.badlogic.gdx.h.b). */
public class AnimationTest {
	private final CollisionSprite[] frames = {new CollisionSprite(), new CollisionSprite(), new CollisionSprite()};
	private final com.badlogic.gdx.a graphics = new com.badlogic.gdx.a();
	private final Animation animation = new Animation("run", frames);

	@Before
	public void setUp() {
		// getFrame reads the frame time from h.b, so this instance must be installed before each
		// test.
		com.badlogic.gdx.h.b = graphics;
		animation.setFrameDuration(0.5F);
		graphics.deltaTime = 0.25F;
	}

	@Test
	public void holdsTheFrameBeforePlay() {
		// Before play the time does not run: four 0.25 s steps would otherwise reach frame 2.
		for (int i = 0; i < 4; i++) {
			assertSame(frames[0], animation.getFrame());
		}
	}

	@Test
	public void advancesWithDeltaTimeAndLoops() {
		animation.play();
		// The delta is added before the frame is picked: step 1 has 0.5 s elapsed and shows frame
		// 1, e.g. step 5 has 2.5 s, frame 5 % 3 = 2.
		float[] deltas = {0.25F, 0.25F, 0.5F, 0.25F, 0.25F, 1F, 0};
		int[] expected = {0, 1, 2, 2, 0, 2, 2}; // elapsed / 0.5 s, modulo 3 frames
		for (int i = 0; i < deltas.length; i++) {
			graphics.deltaTime = deltas[i];
			assertSame("step " + i, frames[expected[i]], animation.getFrame());
		}
		graphics.deltaTime = 0.25F;
		animation.play(); // restarts from time zero
		assertSame(frames[0], animation.getFrame());
	}

	@Test
	public void singleFrameOrNoFrameTimeGivesTheFirstFrame() {
		Animation single = new Animation("one", frames[2]);
		single.play();
		// A frame duration of 0 with a 10 s delta still gives frame 0.
		animation.setFrameDuration(0);
		animation.play();
		graphics.deltaTime = 10;
		for (int i = 0; i < 3; i++) {
			assertSame(frames[2], single.getFrame());
			assertSame(frames[0], animation.getFrame());
		}
	}

	@Test
	public void noFramesGiveNoFrame() {
		Animation empty = new Animation("none");
		empty.play();
		assertNull(empty.getFrame());
	}
	// State 4 ("no frame") is never set: only the constructor (0), resetState (1) and play (0, 2) write it.
}
