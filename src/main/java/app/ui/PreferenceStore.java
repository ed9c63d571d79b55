/*
 * Stores and reads string values by key in one fixed, private SharedPreferences file.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

	public static boolean writePreference(Context ctx, String key, String value) {
		SharedPreferences prefs = ctx.getSharedPreferences("TrineaAndroidCommon",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// Commit writes synchronously and returns whether the write succeeded.
		return editor.commit();

	}

	public static String readPreference(Context ctx, String key) {
		SharedPreferences prefs = ctx.getSharedPreferences("TrineaAndroidCommon",
				Context.MODE_PRIVATE);
		// A key that was never written yields null.
		return prefs.getString(key, null);
	}
}
