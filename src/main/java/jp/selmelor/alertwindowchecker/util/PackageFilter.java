/*
 * Returns the installed packages that request android.permission.SYSTEM_ALERT_WINDOW. They are
 * split by the system-app flag and by a set of hidden package names kept in the default shared
 * preferences. The type picks the listing: 0 keeps packages whose name equals a running service's
 * process, 2 keeps only hidden packages, and other values keep packages that are not hidden. For
 * type 0, each kept package gets its service's earliest start time in firstInstallTime, and the
 * others get 0.
 */
package jp.selmelor.alertwindowchecker.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.ResourceStrings;

public final class PackageFilter {

    public static List<PackageInfo> filterPackages(Context context, int type, boolean systemApps) {
        // The shift happens before the type is tested. From O on, a caller's 0 becomes 1 and 1
        // becomes 2, so a caller's 0 reaches the running-services branch only below O.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ++type;

        Set<String> invisible;
        try {
            // Any exception while reading the set falls back to an empty set, which hides nothing.
            invisible = PreferenceManager.getDefaultSharedPreferences(context)
                    .getStringSet(context.getString(R.string.key_invisible), new HashSet<String>());
        } catch(Exception exception) {
            invisible = new HashSet<String>();
        }
        List<PackageInfo> applications = new ArrayList<>();
        List<PackageInfo> apps = new ArrayList<>();
        // Maps a service process name to the smallest activeSince seen for it.
        Map<String, Long> runningPackages = new HashMap<>();
        // type 0 lists only packages with running services, type 2 only hidden packages
        if(type == 0) {
            // A service is stored when its process is new or the stored time is not smaller. For
            // example, services started at 500 and then 300 leave 300.
            for(ActivityManager.RunningServiceInfo runningService : ResourceStrings.getActivityManager().getRunningServices(Integer.MAX_VALUE))
                if(!runningPackages.containsKey(runningService.process) || runningPackages.get(runningService.process) >= runningService.activeSince)
                    runningPackages.put(runningService.process, runningService.activeSince);
            // A package matches only when its name equals a process name.
            for(PackageInfo installedPackage : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS))
                if(runningPackages.containsKey(installedPackage.packageName))
                    apps.add(installedPackage);
        } else try { apps = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS); } catch(Exception ignored) {}

        for(PackageInfo application : apps) {
            // systemApps true keeps only system apps, and false keeps only non-system ones.
            if(systemApps && !isSystemApp(application.applicationInfo) || !systemApps && isSystemApp(application.applicationInfo))
                continue;
            if(application.requestedPermissions == null)
                continue;
            if(type == 2 && !invisible.contains(application.packageName))
                continue;
            if(type != 2 && invisible.contains(application.packageName))
                continue;
            for(String permission : application.requestedPermissions) {
                if(permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
                    // firstInstallTime is overwritten in the returned PackageInfo to carry the
                    // service start time, or 0 when there is none.
                    application.firstInstallTime = runningPackages.containsKey(application.packageName)?
                                    runningPackages.get(application.packageName) :
                                    0L;
                    applications.add(application);
                    // Stopping at the first match adds each package once, even if it lists the
                    // permission twice.
                    break;
                }
            }
        }

        return applications;
    }

    private static boolean isSystemApp(ApplicationInfo application) {
        return (application.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
