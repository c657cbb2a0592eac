/*
 * Swaps the title, summary and dialog title that a DialogPreference got from its XML attributes
 * for text resolved through ResourceStrings or re-read by AttributeReader, but only when
 * BaseApplication.hasPreferences() is true. The int setters are overridden so that any resource ID
 * passed later also goes through ResourceStrings.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

/**
 * nontranslatable対応DialogPreference
 */
public class LocalizedDialogPreference extends DialogPreference {

	public LocalizedDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (BaseApplication.hasPreferences()) {
			// This must be computed before the title is replaced. With no title, the dialog title
			// follows the title only when it has none either.
			final boolean isSameTitleAtDialog = getTitle() == null ? getDialogTitle() == null : getTitle().equals(getDialogTitle());

			// getTitleRes() returns the ID taken from the attributes, and the overridden
			// setTitle(int) resolves it through ResourceStrings.
			if (getTitle() != null) setTitle(getTitleRes());
			if (getSummary() != null) setSummary(AttributeReader.readText(context, attrs, android.R.attr.summary));

			// A dialog title that matched the title is copied from the new title, so the two stay
			// equal after the swap.
			if (isSameTitleAtDialog) setDialogTitle(getTitle());
			else setDialogTitle(AttributeReader.readText(context, attrs, android.R.attr.dialogTitle));
		}
	}

	@Override
	public void setTitle(final int titleResId) {
		super.setTitle(ResourceStrings.getString(titleResId));
	}

	@Override
	public void setSummary(final int summaryResId) {
		super.setSummary(ResourceStrings.getString(summaryResId));
	}

	@Override
	public void setDialogTitle(final int dialogTitleResId) {
		super.setDialogTitle(ResourceStrings.getString(dialogTitleResId));
	}
}
