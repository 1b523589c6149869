// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.g;

/** Scaling: fits a source size into a target size. */
public enum q {
	none, stretch;

	public g a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		return this == none ? new g(sourceWidth, sourceHeight) : new g(targetWidth, targetHeight);
	}
}
