/*
 * Shows when the app last synced and opens the system privacy settings on a tap. updateSummary
 * runs from the constructor and picks one of three summaries: a fixed text on Amazon devices, a
 * "none" text when the last sync time is 0, or the formatted date and time of the last sync.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util2.AmazonDevice;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.SyncTimes;
import jp.selmelor.widget.Toasts;

/**
 * Sync設定
 */
public class ManagementSyncPreference extends LocalizedPreference {

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs 属性値
	 */
	public ManagementSyncPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		updateSummary();
	}

	public final void updateSummary() {
		if (AmazonDevice.isAmazonDevice()) {
			setSummary(R.string.pref_management_sync_summary_amazon);
			return;
		}

		final long lastSync = SyncTimes.getLastSyncTime(getContext());

		if (lastSync == 0) setSummary(R.string.pref_management_sync_summary_none);
		else setSummary(ResourceStrings.format(R.string.pref_management_sync_summary_update, DateUtils.formatDateTime(getContext(), lastSync, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL)));
	}

	@Override
	protected void onClick() {
		try {
			final Intent intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
			// NEW_TASK is required because the activity is started from the application context
			// rather than from an activity, and CLEAR_TASK only takes effect together with
			// NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			BaseApplication.getContext().startActivity(intent);
		}catch (final Exception e) {
			Toasts.showToastResource(R.string.toast_unopened_setting, true);
		}
	}
}
