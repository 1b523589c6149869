// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

import android.content.res.AssetManager;

/** Files: internal files are the package's assets. */
public final class k {
	private final AssetManager assets;

	public k(AssetManager assets) {
		this.assets = assets;
	}

	/** An internal (asset) file. */
	public com.badlogic.gdx.c.a b(String name) {
		return new com.badlogic.gdx.c.a(assets, name);
	}
}
