package jp.selmelor.alertwindowchecker.theme;

import java.util.HashMap;

/**
 * Captures HashMap<Integer, Integer> as the type argument of TypeToken.
 */
public final class ThemeSettings$5 extends com.google.gson.reflect.TypeToken<HashMap<Integer, Integer>> {
	public ThemeSettings$5() {}
}
