/*
 * Exercises the permission settings screen, opened as header 3, whose rows 0 and 1 are check boxes
 * for storage access and screen capture. Each box shows the current grant when the screen opens,
 * so the tests change a grant and then reopen the screen rather than expect a live update. Screen
 * capture is granted or withheld through the "android:project_media" app op that setProjection
 * sets. An ignore flag in the default preferences can show that row as checked while the op stays
 * ignored. The last test opens the dialog from DialogFactory.showPermissionBlocked and follows its
 * link.
 */
package jp.selmelor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jp.selmelor.alertwindowchecker.AppTestBase;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.activity.SettingsActivity;
import jp.selmelor.alertwindowchecker.activity.SettingsActivityTest;
import jp.selmelor.dialog.DialogFactory;

import static jp.selmelor.fragment.InformationPreferenceFragmentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PermissionPreferenceFragmentTest extends AppTestBase {

    /**
     * The order matters, because the request is compared as an array: write first, then read.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Casts the row to CheckBoxPreference, so a test fails at once if a row of another kind sits
     * at that position.
     */
    private static CheckBoxPreference row(SettingsActivity permission, int position) {
        return (CheckBoxPreference) permission.fragment.getPreferenceScreen().getPreference(position);
    }

    private static void setProjection(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the mode for this app's own uid and package, the pair whose mode these tests change
        // and whose effect the capture row then shows.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:project_media", Process.myUid(), context.getPackageName(), mode);
    }

    @Test
    public void storageSwitchAsksForBothPermissionsOrElseOpensAppInfoToWithdrawThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsActivity permission = SettingsActivityTest.openHeader(3);
        // Only read is granted here, and the row stays unchecked, so both permissions are needed
        // for it to be checked.
        assertFalse(row(permission, 0).isChecked());
        tap(permission, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        permission = SettingsActivityTest.openHeader(3);
        assertTrue(row(permission, 0).isChecked());
        // Tapping a checked storage row requests nothing. It opens this app's details page and
        // shows a toast.
        tap(permission, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:jp.selmelor.alertwindowchecker", intent.getDataString());
        assertEquals(permission.getString(R.string.toast_storage_deny), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectionSwitchAsksForScreenCaptureOrElseTellsHowToWithdrawIt() {
        SettingsActivity permission = SettingsActivityTest.openHeader(3);
        // With the op left at its default, the capture row starts checked, and tapping it only
        // shows a toast.
        assertTrue(row(permission, 1).isChecked());
        tap(permission, 1);
        assertEquals(permission.getString(R.string.toast_protection_deny), ShadowToast.getTextOfLatestToast());

        setProjection(AppOpsManager.MODE_IGNORED);
        permission = SettingsActivityTest.openHeader(3);
        assertFalse(row(permission, 1).isChecked());
        tap(permission, 1);
        assertEquals(R.id.request_media_projection_permission, shadowOf(permission).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void longPressOpensTheIgnoreDialogWhoseOkTogglesTheSwitch() {
        setProjection(AppOpsManager.MODE_IGNORED);
        SettingsActivity permission = SettingsActivityTest.openHeader(3);
        ListView list = permission.fragment.getView().findViewById(android.R.id.list);
        // onItemLongClick returns true, so the long press is consumed. Position 1 is the capture
        // row.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ignore the screen-capture permission? When com.android.systemui asks for it, tick \"Don't show again\" there instead.",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(permission).getBoolean("permission_projection_ignore", false));
        // The row shows checked because the ignore flag is set, even though the op is still
        // ignored.
        assertTrue(row(permission, 1).isChecked());

        // Tapping while ignoring is on opens a dialog to turn it off, and confirming that dialog
        // clears the check.
        tap(permission, 1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(permission.getString(R.string.dialog_projection_ignore_disable_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(row(permission, 1).isChecked());
    }

    @Test
    public void anAllowedResultThatStillIsNotAllowedAsksOnceMoreThenOffersToIgnore() {
        setProjection(AppOpsManager.MODE_IGNORED);
        SettingsActivity permission = SettingsActivityTest.openHeader(3);
        tap(permission, 1);
        ShadowActivity.IntentForResult request = shadowOf(permission).getNextStartedActivityForResult();

        // RESULT_OK alone is not enough: the op is still ignored, so the fragment shows a toast
        // and asks again with the same request code.
        shadowOf(permission).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Tick \"Don't show again\" and allow the screen capture.", ShadowToast.getTextOfLatestToast());
        request = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(R.id.request_media_projection_permission, request.requestCode);

        // Clears the recorded dialogs so the check below can only see a dialog shown after the
        // second result.
        ShadowAlertDialog.reset();
        shadowOf(permission).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // A second allowed result that still leaves the op ignored brings up a dialog instead of a
        // third request.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void permissionBlockedDialogLinksToTheCheckerAndCloses() {
        SettingsActivity permission = SettingsActivityTest.openHeader(3);
        DialogFactory.showPermissionBlocked(permission);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
        // Clicking the first ClickableSpan in the message both dismisses the dialog and starts an
        // activity.
        ClickableSpan link = ((android.text.Spanned) message).getSpans(0, message.length(), ClickableSpan.class)[0];
        link.onClick(null);
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
