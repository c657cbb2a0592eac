/*
 * Reads and writes the application's default shared preferences, turning each int key into its
 * preference name through ResourceStrings.getString first. Writes use commit, so the value is on
 * disk when the call returns.
 */
package jp.selmelor.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.selmelor.h.app.BaseApplication;

/**
 * The app's default shared preferences, keyed by the string resource that holds each key.
 */
public final class PreferenceStore {

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext());
    }

    public static String getString(final int key, final String defaultValue) {
        return getPreferences().getString(ResourceStrings.getString(key), defaultValue);
    }

    public static void putString(final int key, final String value) {
        // commit runs on the calling thread and returns only after the write has finished.
        getPreferences().edit().putString(ResourceStrings.getString(key), value).commit();
    }

    /**
     * A key that was never written reads as false.
     */
    public static boolean getBoolean(final int key) {
        return getPreferences().getBoolean(ResourceStrings.getString(key), false);
    }

    public static void putBoolean(final int key, final boolean value) {
        getPreferences().edit().putBoolean(ResourceStrings.getString(key), value).commit();
    }
}
