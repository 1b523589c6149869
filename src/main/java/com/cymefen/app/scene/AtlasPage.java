/*
 * Holds the settings parsed for one atlas page: its image file, format, mipmap flag, min and mag
 * filters, and u and v wrap. All of these are fixed at construction. texture is the only mutable
 * field and stays null until something assigns it.
 */
package com.cymefen.app.scene;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.graphics.s;

public final class AtlasPage {
	public final com.badlogic.gdx.c.a file;

	public final m format;

	public final boolean useMipMaps;

	public final r minFilter;

	public final r magFilter;

	public final s uWrap;

	public final s vWrap;

	public p texture;

	public AtlasPage(com.badlogic.gdx.c.a file, boolean useMipMaps, m format,
			r minFilter, r magFilter, s uWrap,
			s vWrap) {
		this.file = file;
		this.useMipMaps = useMipMaps;
		this.format = format;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.uWrap = uWrap;
		this.vWrap = vWrap;
	}
}
