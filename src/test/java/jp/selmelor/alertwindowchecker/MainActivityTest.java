/*
 * Drives the main screen on the device from AppTestBase. It covers the defaults at start, the
 * installer check in the application's onCreate, the lists in each tab, row taps and the hide
 * button, the first-run dialog, the manual screen, colours read from preferences and the reload on
 * coming back. Most tests call setManualRead first so that the first-run dialog stays closed; the
 * first-run test leaves it out so that the dialog appears.
 */
package jp.selmelor.alertwindowchecker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import jp.selmelor.alertwindowchecker.activity.MainActivity;
import jp.selmelor.alertwindowchecker.activity.ManualActivity;
import jp.selmelor.alertwindowchecker.app.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startWritesTheDefaultThemeAndShowsTheTabsAndThePicker() {
        // This check runs before startMain, so the default theme must already be written when the
        // application starts, before any activity exists.
        assertEquals("LIGHT", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("appearance_theme", null));
        setManualRead();
        MainActivity activity = startMain().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("User apps", tabs.getTabAt(0).getText());
        assertEquals("System apps", tabs.getTabAt(1).getText());
        // The picker offers two list types, and the installed list is selected at start.
        assertEquals(2, ((Spinner) activity.control).getCount());
        assertEquals("Installed apps", ((Spinner) activity.control).getSelectedItem());
    }

    @Test
    public void startCheckRefusesAnAppThatTheStoreDidNotInstall() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Clearing the installer record that StoreInstalledRunner put in place makes a second
        // onCreate throw.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), null);
        assertThrows(IllegalArgumentException.class, app::onCreate);
    }

    @Test
    public void listsTheAppsThatMayDrawOverOthersInTheirTabs() {
        installDevice();
        setManualRead();
        MainActivity activity = startMain().get();

        // notes does not request OVERLAY, so no tab lists it; tab 1 holds only the system app.
        assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), listed(activity, 0));
        assertEquals(Collections.singletonList("com.example.systemui"), listed(activity, 1));
    }

    @Test
    public void tappingAnAppAsksForItsAppInfoAndTellsToForceStop() {
        installDevice();
        setManualRead();
        MainActivity activity = startMain().get();

        // Row 1 of tab 0 is dimmer, the second entry of [bubbles, dimmer].
        shadowOf((ListView) activity.getSupportFragmentManager().getFragments().get(0).getView()).performItemClick(1);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.example.dimmer", intent.getDataString());
        assertEquals("Press \"Force stop\" to stop the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapWhileTheListsReloadOpensTheAppThatTheRowShows() throws InterruptedException {
        installDevice();
        setManualRead();
        ActivityController<MainActivity> controller = startMain();
        // Removing bubbles while the screen is stopped and then restarting starts a reload.
        controller.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.bubbles");
        controller.restart();
        // The sleep lets the reload run, but the main looper is not idled, so its result is not
        // yet delivered. The tap therefore meets the old rows, where row 1 is still dimmer.
        Thread.sleep(500);

        shadowOf((ListView) controller.get().getSupportFragmentManager().getFragments().get(0).getView()).performItemClick(1);
        assertEquals("package:com.example.dimmer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        idle();
        // Once idle delivers the reload, the list holds dimmer alone.
        assertEquals(Collections.singletonList("com.example.dimmer"), listed(controller.get(), 0));
    }

    @Test
    public void hidingMovesAnAppToTheHiddenListAndShowingBringsItBack() {
        installDevice();
        setManualRead();
        MainActivity activity = startMain().get();

        // Hiding row 0 (bubbles) leaves dimmer in the installed list. Picker position 1 shows the
        // hidden list, which then holds bubbles.
        clickRowButton(activity, "Hide");
        assertEquals(Collections.singletonList("com.example.dimmer"), listed(activity, 0));
        ((Spinner) activity.control).setSelection(1);
        idle();
        assertEquals(Collections.singletonList("com.example.bubbles"), listed(activity, 0));

        // In the hidden list the same button reads Show. After it is clicked, position 0 lists
        // both apps again.
        clickRowButton(activity, "Show");
        ((Spinner) activity.control).setSelection(0);
        idle();
        assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), listed(activity, 0));
    }

    private static void clickRowButton(MainActivity activity, String label) {
        ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // The row view is built fresh from the adapter rather than found on screen, so the click
        // does not depend on a layout pass.
        TextView button = list.getAdapter().getView(0, null, list).findViewById(R.id.button);
        assertEquals(label, button.getText().toString());
        button.performClick();
    }

    @Test
    public void firstRunDialogOpensTheManualAndIsNotShownAgain() {
        MainActivity activity = startMain().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The positive button opens the manual and stores the manual flag as true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ManualActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("manual", false));

        // reset clears the recorded dialog, so the null check shows that the second start opened
        // no dialog.
        ShadowAlertDialog.reset();
        startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void manualScreenShowsTheManual() {
        ManualActivity activity = Robolectric.buildActivity(ManualActivity.class).setup().get();
        // The content root holds a container whose first child holds the manual's text views.
        android.view.ViewGroup texts = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        texts = (android.view.ViewGroup) texts.getChildAt(0);
        assertEquals(13, texts.getChildCount());
        assertEquals(activity.getString(R.string.manual_feature), ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.manual_description_stop_text3), ((TextView) texts.getChildAt(12)).getText().toString());
    }

    @Test
    public void mainScreenTakesItsColoursFromTheAppearanceSettings() {
        setManualRead();
        // Colours are stored as JSON objects keyed "0" and "1". -65536 is 0xFFFF0000 as a signed
        // int and -16711936 is 0xFF00FF00, and these are the colours the backgrounds show, so key
        // "0" is the one applied.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("appearance_header", "{\"0\":-65536,\"1\":-16777216}")
                .putString("appearance_tab", "{\"0\":-16711936,\"1\":0}").commit();
        MainActivity activity = startMain().get();

        assertEquals(0xFFFF0000, ((ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) activity.findViewById(R.id.tabs).getBackground()).getColor());
    }

    @Test
    public void comingBackReloadsTheListsWithThePickerDisabledMeanwhile() {
        setManualRead();
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        // Nothing is installed yet, so the first tab starts empty.
        assertTrue(listed(activity, 0).isEmpty());

        controller.pause().stop();
        installDevice();
        controller.restart();
        // After restart, before any load is delivered, the picker is off and pendingLoads is 2,
        // one for each tab, as Refresher.refresh sets them.
        assertFalse(activity.control.isEnabled());
        assertEquals(2, activity.pendingLoads);
        controller.start().resume();
        idle();

        // Once both loads have been delivered, the picker is enabled again.
        assertTrue(activity.control.isEnabled());
        assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), listed(activity, 0));
    }
}
