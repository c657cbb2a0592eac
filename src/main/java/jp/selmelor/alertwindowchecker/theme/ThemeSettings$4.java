package jp.selmelor.alertwindowchecker.theme;

import java.util.HashMap;

import jp.selmelor.theme.Theme;

public final class ThemeSettings$4 extends HashMap<Integer, Integer> {
	public ThemeSettings$4() {
		// Default tab color is 0 for both modes, keyed by ThemeMode ordinal.
		put(Theme.ThemeMode.LIGHT.ordinal(), 0);
		put(Theme.ThemeMode.DARK.ordinal(), 0);
	}
}
