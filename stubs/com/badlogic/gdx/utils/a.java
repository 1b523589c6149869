// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/** List. */
public final class a<T> extends ArrayList<T> {
	public void a(T item) {
		add(item);
	}
}
