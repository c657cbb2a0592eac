/*
 * Checks PackageFilter.filterPackages against the apps that installDevice sets up, and compares
 * only the package names of each result. The tests cover three cases: the split into user and
 * system apps, the hidden set kept under the "invisible" preference key, and the older path where
 * type 0 is built from running services. One test lowers Build.VERSION.SDK_INT and restores it in
 * a finally block, because the field is static and would otherwise carry over into later tests.
 */
package jp.selmelor.alertwindowchecker.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import jp.selmelor.alertwindowchecker.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PackageFilterTest extends AppTestBase {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        installDevice();
    }

    /**
     * Keeps the package names in the order filterPackages returns them, so whole lists can be
     * compared directly and order is part of every assertion.
     */
    private List<String> names(int type, boolean system) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : PackageFilter.filterPackages(context, type, system)) names.add(info.packageName);
        return names;
    }

    @Test
    public void keepsOnlyAppsThatRequestTheOverlayPermissionSplitIntoUserAndSystem() {
        assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), names(0, false));
        assertEquals(Collections.singletonList("com.example.systemui"), names(0, true));
    }

    @Test
    public void fromAndroidOTypeZeroIsInstalledAndOneIsOnlyTheHiddenSet() {
        // commit is used rather than apply so the set is on disk before filterPackages reads it.
        // com.example.notes is in the set, yet it appears in neither result below.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet("invisible", new HashSet<>(Arrays.asList("com.example.bubbles", "com.example.notes"))).commit();

        assertEquals(Collections.singletonList("com.example.dimmer"), names(0, false));
        assertEquals(Collections.singletonList("com.example.bubbles"), names(1, false));
    }

    @Test
    public void belowAndroidOTypeZeroListsAppsWithRunningServicesAndTheirEarliestStart() {
        ActivityManager.RunningServiceInfo later = new ActivityManager.RunningServiceInfo();
        later.process = "com.example.dimmer";
        later.activeSince = 500;
        ActivityManager.RunningServiceInfo earlier = new ActivityManager.RunningServiceInfo();
        earlier.process = "com.example.dimmer";
        earlier.activeSince = 300;
        // Two services of the same process are given, with the later start listed first. The
        // single result's firstInstallTime is 300, not 500, which shows the earliest activeSince
        // is kept whatever the order.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(later, earlier));
        int sdk = Build.VERSION.SDK_INT;
        // N_MR1 is the level just below Android O, so filterPackages takes its pre-O path here.
        // With no hidden set stored, type 1 then returns both user apps.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            List<PackageInfo> running = PackageFilter.filterPackages(context, 0, false);
            assertEquals(1, running.size());
            assertEquals("com.example.dimmer", running.get(0).packageName);
            assertEquals(300, running.get(0).firstInstallTime);
            assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), names(1, false));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
