/*
 * Builds the simulated device that the Robolectric tests share. Fake packages go in through the
 * shadow package manager, the manual can be marked as read, and the main activity is started. The
 * main looper is then pumped until the background list loads arrive, and the rows of each tab can
 * be read back as package names.
 */
package jp.selmelor.alertwindowchecker;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import jp.selmelor.alertwindowchecker.activity.MainActivity;
import jp.selmelor.base.activity.ActivityBase;

import static org.robolectric.Shadows.shadowOf;

/**
 * The simulated device: a few apps, some of which ask to draw over other apps.
 */
@RunWith(StoreInstalledRunner.class)
public abstract class AppTestBase {

    /**
     * Install lists this among an app's requested permissions to mark it as an app that asks to
     * draw over others.
     */
    protected static final String OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW";

    /**
     * Robolectric starts each test on a new device but keeps static state: the screens of an
     * earlier test must not take this one's local broadcasts.
     */
    @Before
    public void forgetEarlierScreens() {
        // With the singleton cleared, the next getInstance builds a new manager that holds none of
        // the receivers registered by earlier activities.
        ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        // Resets a static flag that an earlier test may have left set.
        ActivityBase.AppFlags.recreatePending = false;
    }

    /**
     * Builds a PackageInfo by hand. The label is a non-localized literal, so no resources are
     * needed, and system sets FLAG_SYSTEM as the only flag.
     */
    protected static void install(String packageName, String label, boolean system, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * bubbles, dimmer and systemui request OVERLAY, and notes does not; only systemui is a system
     * app. The tests expect tab 0 to list bubbles and dimmer, and tab 1 to list systemui.
     */
    protected static void installDevice() {
        install("com.example.bubbles", "Bubbles", false, OVERLAY, "android.permission.INTERNET");
        install("com.example.notes", "Notes", false, "android.permission.INTERNET");
        install("com.example.dimmer", "Dimmer", false, OVERLAY);
        install("com.example.systemui", "System UI", true, OVERLAY);
    }

    /**
     * Writes the "manual" flag directly so that the first-run dialog does not appear; the
     * first-run test does not call this.
     */
    protected static void setManualRead() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("manual", true).commit();
    }

    protected static ActivityController<MainActivity> startMain() {
        // setup takes the activity through create, start, resume and visible in one call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Runs the main looper until the lists' loads on their own threads have all been delivered.
     */
    protected static void idle() {
        // Fifty rounds of idle plus a 10 ms sleep give the loader threads about half a second to
        // post back. The last idle delivers anything posted during the final sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The package names that the tab at that position lists.
     */
    protected static List<String> listed(MainActivity activity, int position) {
        List<String> names = new ArrayList<>();
        // The fragment at that index is taken as the tab at that position, and its root view is
        // its ListView.
        ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(position).getView();
        ListAdapter adapter = list.getAdapter();
        // A list that has no adapter yet gives an empty result, not a failure.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            names.add(((PackageInfo) adapter.getItem(i)).packageName);
        return names;
    }
}
