// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a;

/** Texture: opens its image file; uploads nothing. */
public final class p {
	public final a file;
	public final m format;
	public r minFilter, magFilter;
	public s uWrap, vWrap;
	public boolean disposed;

	public p(a file, m format, boolean useMipMaps) {
		file.b();
		this.file = file;
		this.format = format;
	}

	public void a(r minFilter, r magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	public void a(s uWrap, s vWrap) {
		this.uWrap = uWrap;
		this.vWrap = vWrap;
	}

	/** Disposes. */
	public void b() {
		disposed = true;
	}
}
