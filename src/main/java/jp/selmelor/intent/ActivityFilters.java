/*
 * Builds a filter matching the activity finish and recreate actions; the recreate string must
 * equal the one AppIntents broadcasts locally.
 */
package jp.selmelor.intent;

import android.content.IntentFilter;

public final class ActivityFilters {

    public static IntentFilter createActivityIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("jp.selmelor.intent.action.ACTIVITY_FINISH");
        filter.addAction("jp.selmelor.intent.action.ACTIVITY_RECREATE");
        return filter;
    }
}
