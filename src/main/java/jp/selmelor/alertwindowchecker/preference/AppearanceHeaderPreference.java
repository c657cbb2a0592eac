/*
 * A colour preference for the main screen's header. It keys each colour by the current theme
 * mode's ordinal, so light and dark modes keep separate header colours. It falls back to
 * ThemeSettings.DefaultHeaderColors.
 */
package jp.selmelor.alertwindowchecker.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import jp.selmelor.alertwindowchecker.theme.ThemeSettings;
import jp.selmelor.h.colorpref.ArgbColorPreference;
import jp.selmelor.theme.Theme;

public class AppearanceHeaderPreference extends ArgbColorPreference {

    public AppearanceHeaderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getColorKey() {
        // The key is the current mode's ordinal, which must match the keys used in
        // ThemeSettings.DefaultHeaderColors.
        return Theme.getThemeMode().ordinal();
    }

    /**
     * A fresh map on each call, with colours resolved from resources at that moment.
     */
    @Override
    public final Map<Integer, Integer> getDefaultColors() {
        return new ThemeSettings.DefaultHeaderColors();
    }
}
