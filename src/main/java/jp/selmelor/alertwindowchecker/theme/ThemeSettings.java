/*
 * getColor reads the JSON map stored under a preference key and parses it with Gson into
 * ordinal-to-colour entries. It returns the entry for the current theme mode. While nothing is
 * stored under the key, it uses the matching default map instead. Both the stored maps and the
 * defaults are keyed by ThemeMode ordinals, so the two are looked up the same way.
 */
package jp.selmelor.alertwindowchecker.theme;

import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.app.App;
import jp.selmelor.theme.Theme;
import jp.selmelor.util.PreferenceStore;

/**
 * The main screen's colours for the current theme mode: the map stored by each appearance
 * preference, or its defaults while none is stored.
 */
public final class ThemeSettings extends Theme {

	/**
	 * Captures HashMap<Integer, Integer> as the type argument of TypeToken.
	 */
	public static final class ColorMapType extends TypeToken<HashMap<Integer, Integer>> {
		public ColorMapType() {}
	}

	public static final class DefaultHeaderColors extends HashMap<Integer, Integer> {
		public DefaultHeaderColors() {
			// Colours are resolved through App.getContext() when the map is constructed, so each
			// new instance reflects the current resources.
			put(Theme.ThemeMode.LIGHT.ordinal(), ContextCompat.getColor(App.getContext(), R.color.lightHeader));
			put(Theme.ThemeMode.DARK.ordinal(), ContextCompat.getColor(App.getContext(), R.color.darkHeader));
		}
	}

	public static final class DefaultTabColors extends HashMap<Integer, Integer> {
		public DefaultTabColors() {
			// Both modes default to 0, which as an ARGB int has zero alpha.
			put(Theme.ThemeMode.LIGHT.ordinal(), 0);
			put(Theme.ThemeMode.DARK.ordinal(), 0);
		}
	}

	public static final class DefaultTabLineColors extends HashMap<Integer, Integer> {
		public DefaultTabLineColors() {
			put(Theme.ThemeMode.LIGHT.ordinal(), ContextCompat.getColor(App.getContext(), R.color.lightTabLine));
			put(Theme.ThemeMode.DARK.ordinal(), ContextCompat.getColor(App.getContext(), R.color.darkTabLine));
		}
	}

	public static int getHeaderColor() {
		return getColor(R.string.key_appearance_header, new ColorMapType(), new DefaultHeaderColors());
	}

	public static int getTabColor() {
		return getColor(R.string.key_appearance_tab, new ColorMapType(), new DefaultTabColors());
	}

	public static int getTabLineColor() {
		return getColor(R.string.key_appearance_tabline, new ColorMapType(), new DefaultTabLineColors());
	}

	private static int getColor(int key, TypeToken<HashMap<Integer, Integer>> type, Map<Integer, Integer> defaults) {
		String json = PreferenceStore.getString(key, null);
		// A null string means no map is stored yet. Gson turns the JSON object's string keys into
		// Integer keys, so in a mode whose ordinal is 1, the value stored under "1" is used.
		Map<Integer, Integer> colors = json == null ? defaults : new Gson().<Map<Integer, Integer>>fromJson(json, type.getType());
		// The map must hold an entry for the current mode's ordinal, because the Integer it
		// returns is unboxed to an int.
		return colors.get(getThemeMode().ordinal());
	}
}
