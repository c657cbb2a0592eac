package jp.selmelor.theme;

import android.content.res.Configuration;
import android.content.res.TypedArray;

import jp.selmelor.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.PreferenceStore;

/**
 * The light or dark theme chosen under key_appearance_theme, and the colours it gives.
 */
public class Theme {

    public enum ThemeMode { LIGHT, DARK }

    /**
     * Drops a stored theme that names no mode, so that the default is written in its place.
     */
    public static void init() {
        final String stored = PreferenceStore.getString(R.string.key_appearance_theme, null);
        try {
            if (stored != null) ThemeMode.valueOf(stored);
        } catch (final IllegalArgumentException e) {
            PreferenceStore.putString(R.string.key_appearance_theme, null);
        }
    }

    /**
     * Dark when the system is in night mode, else light.
     */
    public static String getDefault() {
        final int night = BaseApplication.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return (night == Configuration.UI_MODE_NIGHT_YES ? ThemeMode.DARK : ThemeMode.LIGHT).name();
    }

    public static ThemeMode getThemeMode() {
        return ThemeMode.valueOf(PreferenceStore.getString(R.string.key_appearance_theme, getDefault()));
    }

    public static int getThemeRes() {
        return getThemeMode() == ThemeMode.DARK ? R.style.AppTheme_Dark : R.style.AppTheme_Light;
    }

    public static int getPrimaryColor() {
        return getThemeColor(R.attr.colorPrimary);
    }

    public static int getBackgroundColor() {
        return getThemeColor(android.R.attr.colorBackground);
    }

    public static Integer getStatusBarColor() {
        return getThemeColor(R.attr.colorPrimaryDark);
    }

    /**
     * Null while the theme sets no colour, so the system's stays.
     */
    public static Integer getNavigationBarColor() {
        final TypedArray array = BaseApplication.getContext().obtainStyledAttributes(getThemeRes(), new int[]{android.R.attr.navigationBarColor});
        try {
            return array.hasValue(0) ? array.getColor(0, 0) : null;
        } finally {
            array.recycle();
        }
    }

    private static int getThemeColor(final int attr) {
        final TypedArray array = BaseApplication.getContext().obtainStyledAttributes(getThemeRes(), new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }
}
