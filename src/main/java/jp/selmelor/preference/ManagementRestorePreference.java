/*
 * Restores a backup chosen by the user, in two passes through onClick. The first pass shows a list
 * of restore methods, adding a sync entry only when a last sync time is recorded. Picking index 2
 * restores from sync; any other index sets the two flags and calls onClick again. The second pass
 * either opens FileChooser on external storage, whose callback onFileSelected restores the picked
 * file, or asks another app for a zip file, and then clears the flags.
 */
package jp.selmelor.preference;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.AttributeSet;

import java.io.File;

import jp.selmelor.backup.BackupRestorer;
import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.dialog.DialogBuilder;
import jp.selmelor.dialog.DialogShower;
import jp.selmelor.dialog.FileChooser;
import jp.selmelor.intent.PermissionRequests;
import jp.selmelor.log.Logs;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.SyncTimes;
import jp.selmelor.widget.Toasts;

/**
 * バックアップから復元
 */
public class ManagementRestorePreference extends LocalizedPreference implements FileChooser.FileChooserListener {

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs 属性値
	 */
	public ManagementRestorePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When FileChooser.show returns false, onClick requests READ_EXTERNAL_STORAGE under this
	 * preference's key instead.
	 */
	@Override
	public final boolean showStorageChooser() {
		return FileChooser.show(getContext(), R.string.dialog_file_choose_title,
				Environment.getExternalStorageDirectory(), Environment.getExternalStorageDirectory(), this);
	}

	@Override
	public final void onFileSelected(final File file) {
		// The context must be a ThemedPreferenceActivity, or the cast throws.
		BackupRestorer.restoreFromFile(((ThemedPreferenceActivity) getContext()), file);
	}

	/** ファイルを選択すべきか */
	private boolean pendingFileChoice = false;

	/** 端末内から復元 */
	private boolean restoreFromDevice = false;

	@SuppressLint("NewApi")
	@Override
	protected void onClick() {

		// Only the dialog listener sets this flag. Both flags are cleared at the end of this
		// branch, so the next tap shows the method list again.
		if (pendingFileChoice) {
			if (restoreFromDevice) {
				if (!showStorageChooser()) PermissionRequests.requestPermissionsByKey((Activity)getContext(), new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, getKey());
			}else {
				// The picked file comes back to the activity's onActivityResult with request code
				// request_choose_restore_file, not to this preference.
				final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("application/zip").addCategory(Intent.CATEGORY_OPENABLE);
				try {
					((Activity) getContext()).startActivityForResult(Intent.createChooser(intent,
							getContext().getString(R.string.dialog_file_choose_title)), R.id.request_choose_restore_file);
				}catch (final ActivityNotFoundException e) {
					Logs.logException(e);
					Toasts.showToastResource(R.string.toast_unfound_filemanager, true);
				}
			}
			pendingFileChoice = restoreFromDevice = false;
			return;
		}

		// Sync
		final long lastSync = SyncTimes.getLastSyncTime(getContext());
		final CharSequence[] methods = ResourceStrings.getTextArray(R.array.pref_data_restore_methods);
		// Example: with two methods, items has length 2 when lastSync is 0 and length 3 otherwise,
		// with the sync label in the last slot.
		final CharSequence[] items = new CharSequence[methods.length + (lastSync == 0 ? 0 : 1)];
		for (int i = 0; i < methods.length; i ++) {
			items[i] = methods[i];
		}
		if (lastSync != 0) items[methods.length] = ResourceStrings.getString(R.string.pref_management_restore_method_sync);

		final DialogBuilder builder = new DialogBuilder(getContext());
		builder.setTitle(R.string.pref_management_restore_method);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override public final void onClick(final DialogInterface di, final int which) {
				if (which == 2) {
					BackupRestorer.restoreFromSync(((ThemedPreferenceActivity) getContext()), null);
				}else {
					restoreFromDevice = which == 0;
					pendingFileChoice = true;
					ManagementRestorePreference.this.onClick();
				}
			}
		});
		builder.setNeutralButton(null);
		DialogShower.show(builder);
	}
}
