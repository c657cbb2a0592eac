package jp.selmelor.util;

import android.content.Context;

/**
 * When the backup service last backed up the app's settings, kept apart from the settings that it
 * backs up.
 */
public final class SyncTimes {

    private static final String FILE = "sync";
    private static final String LAST_SYNC = "last_sync";

    /**
     * @return milliseconds since the epoch, or 0 before the first backup
     */
    public static long getLastSyncTime(final Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(LAST_SYNC, 0);
    }

    public static void setLastSyncTime(final Context context, final long time) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putLong(LAST_SYNC, time).commit();
    }
}
