/*
 * Replaces an inflated category's title with the ResourceStrings text for its title resource, but
 * only when BaseApplication.hasPreferences() is true and a title was set; setTitle(int) always
 * resolves through ResourceStrings.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;

/**
 * ローカライズ処理の施されたPreferenceCategory
 * nonTranslatable対応
 */
public class PreferenceCategory extends android.preference.PreferenceCategory {

	public PreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (BaseApplication.hasPreferences() && getTitle() != null)
			setTitle(getTitleRes());
	}

	@Override
	public void setTitle(final int titleResId) {
		super.setTitle(ResourceStrings.getString(titleResId));
	}
}
