// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Game: create, the current screen, and the frame that renders it. */
public abstract class g {
	private q screen;

	/** Creates the game. */
	public abstract void a();

	/** Sets the screen that the following frames render. */
	public void a(q screen) {
		this.screen = screen;
	}

	public q getScreen() {
		return screen;
	}

	public void render(float delta) {
		if (screen != null) {
			screen.a(delta);
		}
	}
}
