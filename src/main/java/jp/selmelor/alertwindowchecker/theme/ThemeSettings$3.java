package jp.selmelor.alertwindowchecker.theme;

import java.util.HashMap;

/**
 * Captures HashMap<Integer, Integer> as the type argument of d_2.
 */
public final class ThemeSettings$3 extends com.google.d.h.d_2<HashMap<Integer, Integer>> {
	public ThemeSettings$3() {}
}
