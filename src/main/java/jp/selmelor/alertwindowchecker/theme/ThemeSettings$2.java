package jp.selmelor.alertwindowchecker.theme;

import android.support.v4.content.ContextCompat;

import java.util.HashMap;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.app.App;
import jp.selmelor.theme.Theme;

public final class ThemeSettings$2 extends HashMap<Integer, Integer> {
	public ThemeSettings$2() {
		// Default header colors keyed by ThemeMode ordinal, so reordering ThemeMode swaps which
		// mode gets which color.
		put(Theme.ThemeMode.LIGHT.ordinal(), ContextCompat.getColor(App.getContext(), R.color.lightHeader));
		put(Theme.ThemeMode.DARK.ordinal(), ContextCompat.getColor(App.getContext(), R.color.darkHeader));
	}
}
