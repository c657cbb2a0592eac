package jp.selmelor.alertwindowchecker.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import jp.selmelor.alertwindowchecker.theme.ThemeSettings;
import jp.selmelor.h.colorpref.ArgbColorPreference;
import jp.selmelor.theme.Theme;

public class AppearanceTabPreference extends ArgbColorPreference {

    public AppearanceTabPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getColorKey() {
        // The key is the current mode's ordinal, which must match the keys used in
        // ThemeSettings.DefaultTabColors.
        return Theme.getThemeMode().ordinal();
    }

    @Override
    public final Map<Integer, Integer> getDefaultColors() {
        // Both defaults are 0 and are rebuilt on every call.
        return new ThemeSettings.DefaultTabColors();
    }
}
