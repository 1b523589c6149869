// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

/** Texture filter, as pack files name it. */
public enum r {
	Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear;

	/** Whether this is a mipmap filter. */
	public boolean a() {
		return this != Nearest && this != Linear;
	}
}
