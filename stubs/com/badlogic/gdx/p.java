// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Input processor: key down, drag, press and release; x and y in pixels from the top left. */
public interface p {
	boolean a(int keycode);

	boolean a(int x, int y, int pointer);

	boolean a(int x, int y, int pointer, int button);

	boolean b(int x, int y, int pointer, int button);
}
