// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

/** Pixel format, as pack files name it. */
public enum m {
	Alpha, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888
}
