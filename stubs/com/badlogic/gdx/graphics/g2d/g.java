// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

/** Texture region. */
public class g {
	public p texture;
	public int x, y, width, height;
	public boolean flipX, flipY;

	public g() {
	}

	public g(g region) {
		copyFrom(region);
	}

	public g(p texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Width. */
	public int a() {
		return width;
	}

	/** Height. */
	public int b() {
		return height;
	}

	/** Flips the region's image on either axis. */
	public void setFlip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void copyFrom(g region) {
		texture = region.texture;
		x = region.x;
		y = region.y;
		width = region.width;
		height = region.height;
		flipX = region.flipX;
		flipY = region.flipY;
	}
}
