/*
 * A checkbox preference whose titles and summaries, when given as resource ids, are looked up
 * through ResourceStrings instead of the framework's resources.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

/**
 * nonTranslatable対応CheckBoxPreference
 */
public class CheckBoxPreference extends android.preference.CheckBoxPreference {

	public CheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Without preferences, the framework-resolved title and summary are kept.
		if (!BaseApplication.hasPreferences()) return;

		// Re-sets the title through the int override below so that ResourceStrings resolves it.
		// The summary is read again from the XML attributes.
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
