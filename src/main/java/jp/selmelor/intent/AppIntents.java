/*
 * Static helpers that restart this app's own running services with an action, launch a package or
 * fall back to its store page, hand text to a text-processing activity, and send broadcasts. Each
 * call goes through BaseApplication.getContext(), and the activity launches add
 * FLAG_ACTIVITY_NEW_TASK and CLEAR_TOP. A failure in launchApp or sendProcessText ends in
 * MarketLauncher.openMarket instead of a thrown exception.
 */
package jp.selmelor.intent;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.util.ResourceStrings;

public final class AppIntents {
    /**
     * Starts each matching running service with the given action and reports whether the feature
     * counts as enabled. Example: two matching services, one with clientLabel 0, give true even
     * when key_enable is off; no matching service starts nothing and gives false.
     */
    public static boolean startServicesWithAction(final String action) {
        boolean isEnabled = false;
        for (final ActivityManager.RunningServiceInfo rsi :
                ResourceStrings.getActivityManager().getRunningServices(Integer.MAX_VALUE)) {
            // A service is used only if it runs in the process named after the package and its
            // class name begins with that name.
            if (BaseApplication.getContext().getPackageName().equals(rsi.process)) {
                if (rsi.service.getClassName().indexOf(rsi.process) == 0) {
                    final Intent intent = new Intent();
                    intent.setComponent(new ComponentName(BaseApplication.getContext().getPackageName(), rsi.service.getClassName()));
                    intent.setAction(action);
                    // A service with no client label, or the key_enable preference being on, sets
                    // the result; the service is started either way.
                    if (rsi.clientLabel == 0 || PreferenceStore.getBoolean(R.string.key_enable)) {
                        isEnabled = true;
                    }
                    // From Android O a service started this way must call startForeground soon
                    // after it starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        BaseApplication.getContext().startForegroundService(intent);
                    } else {
                        BaseApplication.getContext().startService(intent);
                    }
                }
            }
        }
        return isEnabled;
    }

    public static void launchApp(final String pkgName) {
        try {
            // A package without a launcher entry returns null here, setFlags then throws, and the
            // catch opens that package's store page.
            final Intent intent = BaseApplication.getContext().getPackageManager().getLaunchIntentForPackage(pkgName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseApplication.getContext().startActivity(intent);
        } catch (final Exception e) {
            MarketLauncher.openMarket(pkgName);
        }
    }

    @SuppressLint("InlinedApi")
    public static void sendProcessText(final String text) {
        try {
            // This only checks that the translate package is installed; a missing one throws
            // NameNotFoundException and leads to its store page. The intent is not addressed to
            // that package, so the system chooses among all ACTION_PROCESS_TEXT handlers.
            BaseApplication.getContext().getPackageManager().getPackageInfo(BaseApplication.getContext().getString(R.string.package_translate), 0);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PROCESS_TEXT);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text.trim());
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseApplication.getContext().startActivity(intent);
        } catch (final Exception e) {
            MarketLauncher.openMarket(BaseApplication.getContext().getString(R.string.package_translate));
        }
    }

    public static void broadcastActivityRecreate() {
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process, such as one built from ActivityFilters.
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(new Intent("jp.selmelor.intent.action.ACTIVITY_RECREATE"));
    }

    public static void sendUnlockerEnable() {
        // Unlike the recreate broadcast, this one and the installer broadcast go through the
        // system and reach any receiver for the action, including those in other apps.
        BaseApplication.getContext().sendBroadcast(new Intent("jp.selmelor.intent.action.UNLOCKER_ENABLE"));
    }

    public static void sendInstallerBroadcast() {
        final Intent intent = new Intent("jp.selmelor.active");
        intent.putExtra("installer", true);
        BaseApplication.getContext().sendBroadcast(intent);
    }
}
