package jp.selmelor.alertwindowchecker.theme;

import android.support.v4.content.ContextCompat;

import java.util.HashMap;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.app.App;
import jp.selmelor.theme.Theme;

public final class ThemeSettings$6 extends HashMap<Integer, Integer> {
	public ThemeSettings$6() {
		// Default tab line colors keyed by ThemeMode ordinal, resolved from resources each time a
		// map is built.
		put(Theme.ThemeMode.LIGHT.ordinal(), ContextCompat.getColor(App.getContext(), R.color.lightTabLine));
		put(Theme.ThemeMode.DARK.ordinal(), ContextCompat.getColor(App.getContext(), R.color.darkTabLine));
	}
}
