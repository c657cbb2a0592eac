/*
 * Replaces an inflated Preference's title and summary with text from ResourceStrings and
 * AttributeReader when BaseApplication.hasPreferences() is true; the overridden int setters route
 * later resource IDs the same way.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

/**
 * nonTranslatable対応Preference
 */
public class LocalizedPreference extends Preference {

	/**
	 * Instances built in code skip the replacement, though the int setters still apply.
	 */
	public LocalizedPreference(Context context) {
		super(context);
	}

	public LocalizedPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (!BaseApplication.hasPreferences()) return;

		if (getTitle() != null) setTitle(getTitleRes());
		if (getSummary() != null) setSummary(AttributeReader.readText(context, attrs, android.R.attr.summary));
	}

	@Override
	public void setTitle(final int titleResId) {
		super.setTitle(ResourceStrings.getString(titleResId));
	}

	@Override
	public void setSummary(final int summaryResId) {
		super.setSummary(ResourceStrings.getString(summaryResId));
	}
}
