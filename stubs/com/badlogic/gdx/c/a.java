// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.e;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** File handle on an asset path. */
public final class a {
	private final AssetManager assets;
	private final String path;

	public a(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** The parent folder. */
	public a a() {
		int slash = path.lastIndexOf('/');
		return new a(assets, slash < 0 ? "" : path.substring(0, slash));
	}

	/** A child of this folder. */
	public a a(String name) {
		return new a(assets, path.isEmpty() ? name : path + "/" + name);
	}

	/** The file's bytes; a missing file fails. */
	public InputStream b() {
		try (InputStream in = assets.open(path)) {
			return new ByteArrayInputStream(in.readAllBytes());
		} catch (IOException ex) {
			throw new e("Error reading file: " + path);
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
