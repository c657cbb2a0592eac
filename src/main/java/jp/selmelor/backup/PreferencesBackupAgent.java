/*
 * Registers one shared-preferences helper for the same file that BackupRestorer reads from a zip.
 * After each backup pass, it stores the current time through SyncTimes.
 */
package jp.selmelor.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import jp.selmelor.util.SyncTimes;

/**
 * Backs up the default preferences to the backup service and records the time of each backup.
 */
public final class PreferencesBackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate() {
        // <package>_preferences is the same file name as the zip entry that BackupRestorer
        // restores from.
        addHelper("preferences", new SharedPreferencesBackupHelper(this, getPackageName() + "_preferences"));
    }

    @Override
    public void onBackup(final ParcelFileDescriptor oldState, final BackupDataOutput data, final ParcelFileDescriptor newState) throws IOException {
        // The time is written only after the helper's backup returns without throwing.
        super.onBackup(oldState, data, newState);
        SyncTimes.setLastSyncTime(this, System.currentTimeMillis());
    }
}
