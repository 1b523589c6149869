/*
 * Process-wide sound and point switches, kept as strings in the private shared preferences file
 * game_info; load reads them back and save writes them.
 */
package com.cymefen.app.scene;

import android.content.Context;
import android.content.SharedPreferences;

public final class GameSettings {

	public static Boolean soundEnabled = true;
	public static Boolean pointEnabled = true;
	public static Boolean sessionPending = true;

	/**
	 * Missing keys keep the current static value; sessionPending is never stored.
	 */
	public static void load(final Context context) {
		final SharedPreferences store = context.getSharedPreferences("game_info", Context.MODE_PRIVATE);
		// parseBoolean yields false for any stored text other than true in any case, so an
		// unreadable value turns the switch off.
		soundEnabled = Boolean.parseBoolean(store.getString("soundEnabled", String.valueOf(soundEnabled)));
		pointEnabled = Boolean.parseBoolean(store.getString("pointEnabled", String.valueOf(pointEnabled)));
	}

    public static void save(final Context context) {
       final SharedPreferences store = context.getSharedPreferences("game_info", Context.MODE_PRIVATE);
        // Each value goes through its own editor and its own synchronous commit.
        store.edit().putString("soundEnabled", String.valueOf(soundEnabled)).commit();
       store.edit().putString("pointEnabled", String.valueOf(pointEnabled)).commit();
	}
}
