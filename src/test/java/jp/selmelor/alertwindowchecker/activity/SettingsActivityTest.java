/*
 * Covers the settings screen, a PreferenceActivity whose four headers each open one fragment named
 * in FragmentWhitelist. The tests check how the main menu reaches it, that a foreign fragment is
 * refused, the titles and summaries read through resources, the three buttons of the colour
 * dialog, and what a theme change sets off. openHeader clicks a header and then builds a new
 * activity from the intent that the click recorded, so each test meets the fragment's screen as
 * the user would.
 */
package jp.selmelor.alertwindowchecker.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.menu.MenuBuilder;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import jp.selmelor.alertwindowchecker.AppTestBase;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.fragment.AppearancePreferenceFragment;
import jp.selmelor.fragment.InformationPreferenceFragment;
import jp.selmelor.fragment.ManagementPreferenceFragment;
import jp.selmelor.fragment.PermissionPreferenceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    /**
     * The settings screen as the header at that position opens it; the header list is closed, so
     * that only the new screen takes the app's broadcasts.
     */
    public static SettingsActivity openHeader(int position) {
        ActivityController<SettingsActivity> headers = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The header click does not launch anything in the simulation; the shadow records the
        // started intent, which names the chosen fragment.
        shadowOf(headers.get().getListView()).performItemClick(position);
        Intent intent = shadowOf(headers.get()).getNextStartedActivity();
        headers.pause().stop().destroy();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void mainMenuOpensSettingsWithItsFourHeaders() {
        setManualRead();
        MainActivity main = startMain().get();
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        // Item 1 is the manual item; item 0 is the entry that starts SettingsActivity, and
        // performing it records that intent.
        assertEquals("Manual", menu.getItem(1).getTitle());
        menu.performItemAction(menu.getItem(0), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ListAdapter headers = settings.getListView().getAdapter();
        // The titles come in the same order as the fragments that the next test checks.
        assertEquals(4, headers.getCount());
        String[] titles = {"Appearance", "Information", "Management", "Permission"};
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], ((PreferenceActivity.Header) headers.getItem(i)).getTitle(settings.getResources()));
    }

    @Test
    public void eachHeaderOpensItsFragmentUnderAnActionBarWhoseUpCloses() {
        Class<?>[] fragments = {AppearancePreferenceFragment.class, InformationPreferenceFragment.class,
                ManagementPreferenceFragment.class, PermissionPreferenceFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            // Each call builds a new activity; screen.fragment is the fragment that it shows.
            SettingsActivity screen = openHeader(i);
            assertEquals(fragments[i], screen.fragment.getClass());
        }

        SettingsActivity appearance = openHeader(0);
        MenuBuilder menu = new MenuBuilder(appearance);
        appearance.onCreateOptionsMenu(menu);
        // On the appearance screen the first menu item opens the manual.
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals(ManualActivity.class.getName(), shadowOf(appearance).getNextStartedActivity().getComponent().getClassName());
        // The delegate is fetched by reflection; its support action bar carries the header's
        // title.
        AppCompatDelegate delegate = ReflectionHelpers.callInstanceMethod(appearance, "getDelegate");
        assertEquals("Appearance", delegate.getSupportActionBar().getTitle());
        // Home, the up button, finishes the activity and starts no parent screen.
        shadowOf(appearance).clickMenuItem(android.R.id.home);
        assertTrue(appearance.isFinishing());
    }

    @Test
    public void whitelistRefusesAForeignFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "android.preference.PreferenceFragment");
        // A fragment name outside the whitelist must make setup throw IllegalArgumentException. If
        // setup returns, the AssertionError fails the test, and it is not caught because it is no
        // IllegalArgumentException.
        try {
            Robolectric.buildActivity(SettingsActivity.class, intent).setup();
            throw new AssertionError("A foreign fragment was let in");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void localizedPreferencesTakeTheirTitlesThroughResourceStrings() {
        SettingsActivity appearance = openHeader(0);
        Preference header = appearance.fragment.findPreference("appearance_header");
        assertEquals("Header colour", header.getTitle());
        // The title and the dialog title both read the same resolved string.
        assertEquals("Header colour", ((android.preference.DialogPreference) header).getDialogTitle());
        assertEquals("Colours", appearance.fragment.getPreferenceScreen().getPreference(1).getTitle());
        // Preference 1 of the appearance screen is the colour group, and the information screen's
        // first preference has its summary resolved as well.
        assertEquals("Support the development", openHeader(1).fragment.getPreferenceScreen().getPreference(0).getSummary());
    }

    private static AlertDialog openColourDialog(SettingsActivity appearance, String key) {
        Preference preference = appearance.fragment.findPreference(key);
        // Preference.onClick is protected, so reflection calls it to open the dialog as a tap
        // would.
        ReflectionHelpers.callInstanceMethod(preference, "onClick");
        return (AlertDialog) ((android.preference.DialogPreference) preference).getDialog();
    }

    @Test
    public void colourDialogSavesOnOkResetsOnDefaultAndLeavesOnCancel() {
        SettingsActivity appearance = openHeader(0);
        Preference header = appearance.fragment.findPreference("appearance_header");
        // The summary shows the colour as #AARRGGBB, here the default.
        assertEquals("#FF3F51B5", header.getSummary());

        AlertDialog dialog = openColourDialog(appearance, "appearance_header");
        ((SeekBar) dialog.findViewById(R.id.baseSeekBarRed)).setProgress(255);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("#FF3F51B5", header.getSummary());

        dialog = openColourDialog(appearance, "appearance_header");
        ((SeekBar) dialog.findViewById(R.id.baseSeekBarRed)).setProgress(255);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#FFFF51B5", header.getSummary());
        String stored = header.getSharedPreferences().getString("appearance_header", null);
        // -44619 is 0xFFFF51B5 read as a signed int: 4294922677 − 4294967296. -14273992 is
        // 0xFF263238 in the same way.
        assertTrue(stored, stored.contains("\"0\":-44619") && stored.contains("\"1\":-14273992"));

        dialog = openColourDialog(appearance, "appearance_header");
        // The neutral button restores the default, so the summary goes back to #FF3F51B5.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("#FF3F51B5", header.getSummary());
    }

    @Test
    public void appearanceChangeRecreatesTheScreensAsksForABackupAndRestartsServices() {
        setManualRead();
        ActivityController<MainActivity> main = startMain();
        MainActivity before = main.get();
        main.pause().stop();
        // A running service in the app's process is faked so that the settings change has a
        // service to restart.
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.process = "jp.selmelor.alertwindowchecker";
        service.service = new ComponentName(service.process, "jp.selmelor.alertwindowchecker.OverlayService");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(service));

        SettingsActivity appearance = openHeader(0);
        ((ListPreference) appearance.fragment.findPreference("appearance_theme")).setValue("DARK");
        idle();

        ShadowBackupManager backup = Shadow.extract(new BackupManager(appearance));
        // The shadow records that the data changed for backup.
        assertTrue(backup.isDataChanged());
        // The restart goes out as a started service intent with the refresh action.
        assertEquals("jp.selmelor.intent.action.SERVICE_REFRESH", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        main.restart().start().resume();
        idle();
        // After resuming, the controller holds a different activity object with the dark theme
        // style, so the stopped main screen was recreated.
        assertNotSame(before, main.get());
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(main.get()).callGetThemeResId());
    }
}
