package jp.selmelor.alertwindowchecker.theme;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.theme.Theme;
import jp.selmelor.util.PreferenceStore;

/**
 * The main screen's colours for the current theme mode: the map stored by each appearance
 * preference, or its defaults ($2, $4, $6) while none is stored.
 */
public final class ThemeSettings extends Theme {

	public static int getHeaderColor() {
		return getColor(R.string.key_appearance_header, new ThemeSettings$1(), new ThemeSettings$2());
	}

	public static int getTabColor() {
		return getColor(R.string.key_appearance_tab, new ThemeSettings$3(), new ThemeSettings$4());
	}

	public static int getTabLineColor() {
		return getColor(R.string.key_appearance_tabline, new ThemeSettings$5(), new ThemeSettings$6());
	}

	private static int getColor(int key, TypeToken<HashMap<Integer, Integer>> type, Map<Integer, Integer> defaults) {
		String json = PreferenceStore.getString(key, null);
		Map<Integer, Integer> colors = json == null ? defaults : new Gson().<Map<Integer, Integer>>fromJson(json, type.getType());
		return colors.get(getThemeMode().ordinal());
	}
}
