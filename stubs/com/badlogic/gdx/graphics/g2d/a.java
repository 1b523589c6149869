// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics.g2d;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap font: reads its files, draws nothing. */
public final class a {
	public a(com.badlogic.gdx.c.a fontFile, com.badlogic.gdx.c.a imageFile) {
		for (com.badlogic.gdx.c.a file : new com.badlogic.gdx.c.a[] { fontFile, imageFile }) {
			try (InputStream in = file.b()) {
				in.readAllBytes();
			} catch (IOException ex) {
				throw new com.badlogic.gdx.utils.e("Error loading font: " + file);
			}
		}
	}

	public void a(f batch, CharSequence text, float x, float y) {
	}
}
