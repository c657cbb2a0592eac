/*
 * Drives the information settings screen, opened as header 1, through its list rows and checks
 * which activity each row starts. The donation row is tried as resolvers are added one at a time
 * with addActivity: none, then a browser for https, then a store for market, then the installed
 * donation app. Each step shows which target now wins. The share row is checked for its chooser
 * and the text it carries, and then for the toast shown when nothing resolves. The other fragment
 * tests in this package reuse tap.
 */
package jp.selmelor.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import jp.selmelor.alertwindowchecker.AppTestBase;
import jp.selmelor.alertwindowchecker.activity.SettingsActivity;
import jp.selmelor.alertwindowchecker.activity.SettingsActivityTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InformationPreferenceFragmentTest extends AppTestBase {

    /**
     * Taps the row at that position of the screen's list, as a user does.
     */
    public static void tap(SettingsActivity screen, int position) {
        shadowOf((ListView) screen.fragment.getView().findViewById(android.R.id.list)).performItemClick(position);
    }

    /**
     * Registers an activity named packageName + ".Start" whose filter matches the given action,
     * plus the category and scheme when they are not null.
     */
    private static void addActivity(String packageName, String action, String category, String scheme) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Start");
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        if (category != null) filter.addCategory(category);
        if (scheme != null) filter.addDataScheme(scheme);
        // startActivity resolves implicit intents only against filters that carry
        // CATEGORY_DEFAULT, so without this line the registered activity would never be chosen.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void donationStartsTheDonationAppOrElseItsStorePage() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // With activity checks on, starting an intent that no registered activity resolves throws
        // instead of being recorded. That is what makes the first tap below show the no-store
        // toast.
        application.checkActivities(true);
        SettingsActivity information = SettingsActivityTest.openHeader(1);

        tap(information, 0);
        assertEquals("No store app was found", ShadowToast.getTextOfLatestToast());

        addActivity("com.example.browser", Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, "https");
        tap(information, 0);
        // With only a browser present, the row falls back to the https store page.
        assertEquals("https://play.google.com/store/apps/details?id=jp.selmelor.donation", application.getNextStartedActivity().getDataString());

        // Once a market handler exists, it is preferred over the https page.
        addActivity("com.example.store", Intent.ACTION_VIEW, null, "market");
        tap(information, 0);
        assertEquals("market://details?id=jp.selmelor.donation", application.getNextStartedActivity().getDataString());

        // The package is installed and then given a launcher activity. With both present, the tap
        // starts that package itself rather than a store page.
        install("jp.selmelor.donation", "Donation", false);
        addActivity("jp.selmelor.donation", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        tap(information, 0);
        assertEquals("jp.selmelor.donation", application.getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void shareOpensAChooserNamingTheAppAndItsStoreLinkOrElseATellingToast() {
        SettingsActivity information = SettingsActivityTest.openHeader(1);
        tap(information, 1);
        // Activity checks are still off at this point, so the chooser is recorded even though
        // nothing would resolve it.
        Intent chooser = shadowOf(information).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Overlay Checker", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Overlay Checker https://play.google.com/store/apps/details?id=jp.selmelor.alertwindowchecker",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Turning checks on makes the same tap fail to start anything, and the screen reports it
        // with a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(information, 1);
        assertEquals("The settings screen could not be opened", ShadowToast.getTextOfLatestToast());
    }
}
