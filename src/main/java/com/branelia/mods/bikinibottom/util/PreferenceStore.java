/*
 * Each call opens the one private preferences file named after the app's package, so save and load
 * reach the same store from any context of the app.
 */
package com.branelia.mods.bikinibottom.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept across activities in the app's private shared preferences.
 */
public class PreferenceStore {
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static void save(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).apply();
	}

	public static String load(Context context, String key) {
		// Null when the key was never saved.
		return preferences(context).getString(key, null);
	}
}
