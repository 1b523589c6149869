// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.utils;

import java.util.HashMap;

/** Map. */
public final class j<K, V> {
	private final HashMap<K, V> map = new HashMap<>();

	public void a(K key, V value) {
		map.put(key, value);
	}

	public V a(K key) {
		return map.get(key);
	}
}
