package com.cymefen.app.msshou;

import static org.junit.Assert.assertTrue;

import com.cymefen.app.game.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void loadingReachesTheMenu() {
		GameDriver game = new GameDriver();
		game.run(2);
		assertTrue(String.valueOf(game.screen()), game.screen() instanceof MenuScreen);
	}
}
