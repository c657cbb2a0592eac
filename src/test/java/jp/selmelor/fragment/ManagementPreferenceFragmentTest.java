/*
 * Exercises the management settings screen, opened as header 2, through five paths. They are the
 * restore row's method dialog, restoring a zip picked in the in-app file browser, restoring one
 * picked through another app, rejecting zips that are not this app's backup, and the sync row's
 * summary and restore. backup builds the test zips by writing values through a separate "backup"
 * preferences file and copying its XML under whatever entry name is given. This lets the same data
 * be placed under this app's preferences path or a foreign one. Each restore is judged by the
 * toast shown and by the values then found in the default shared preferences.
 */
package jp.selmelor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.app.backup.RestoreObserver;
import android.app.backup.RestoreSession;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jp.selmelor.alertwindowchecker.AppTestBase;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.activity.MainActivity;
import jp.selmelor.alertwindowchecker.activity.SettingsActivity;
import jp.selmelor.alertwindowchecker.activity.SettingsActivityTest;
import jp.selmelor.backup.PreferencesBackupAgent;
import jp.selmelor.dialog.FileBrowser;
import jp.selmelor.util.SyncTimes;

import static jp.selmelor.fragment.InformationPreferenceFragmentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagementPreferenceFragmentTest extends AppTestBase {

    /**
     * This is the entry name a zip must hold for a restore to succeed. It is the default
     * preferences file's path relative to the app's data directory.
     */
    private static final String PREFERENCES = "shared_prefs/jp.selmelor.alertwindowchecker_preferences.xml";

    /**
     * A backup zip: the app's default preferences file as Android writes it, with a hidden app
     * and a red header.
     */
    private static File backup(String entry) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // commit writes the XML to disk before it is read back below. The values cover a string, a
        // string set, a boolean, an int, a long and a float.
        context.getSharedPreferences("backup", 0).edit()
                .putString("appearance_header", "{\"0\":-65536,\"1\":-65536}")
                .putStringSet("invisible", new HashSet<>(Collections.singletonList("com.example.bubbles")))
                .putBoolean("manual", true).putInt("count", 3).putLong("time", 4L).putFloat("size", 1.5f).commit();
        // Every call writes the same settings.zip in external storage, replacing the zip from any
        // earlier call.
        File file = new File(Environment.getExternalStorageDirectory(), "settings.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            // The entry always holds the raw XML of the backup preferences file, whatever name the
            // entry is given.
            zip.write(Files.readAllBytes(new File(context.getDataDir(), "shared_prefs/backup.xml").toPath()));
        }
        return file;
    }

    /**
     * Reads the row labels of a list dialog in adapter order.
     */
    private static List<CharSequence> items(AlertDialog dialog) {
        List<CharSequence> items = new ArrayList<>();
        ListAdapter adapter = dialog.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) items.add((CharSequence) adapter.getItem(i));
        return items;
    }

    @Test
    public void restoreListsTheMethodsAndSyncOnlyAfterASync() {
        // Row 0 of this screen is the restore row, which opens the method dialog.
        SettingsActivity management = SettingsActivityTest.openHeader(2);
        tap(management, 0);
        assertEquals(Arrays.asList("Storage", "Another app"), items(ShadowAlertDialog.getLatestAlertDialog()));

        // Recording a sync time adds the third choice, Sync, and the next tap builds a new dialog
        // that shows it.
        SyncTimes.setLastSyncTime(management, 1000);
        tap(management, 0);
        assertEquals(Arrays.asList("Storage", "Another app", "Sync"), items(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void storageAsksForThePermissionThenListsFoldersFirstAndRestoresATappedFile() throws Exception {
        setManualRead();
        installDevice();
        // The main screen is started and then stopped first, so that later the test can check that
        // a restore recreates it with the hidden app gone.
        ActivityController<MainActivity> main = startMain();
        MainActivity before = main.get();
        main.pause().stop();
        File root = Environment.getExternalStorageDirectory();
        new File(root, "a.txt").createNewFile();
        new File(root, "zfolder").mkdir();
        backup(PREFERENCES);

        SettingsActivity management = SettingsActivityTest.openHeader(2);
        tap(management, 0);
        // Row 0 of the method dialog is Storage.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(management).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The request code is the id of a string resource, and the result below must carry the
        // same code to reach the fragment's handler.
        assertEquals(R.string.key_management_restore, request.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission request is only recorded, not answered. The test therefore grants the
        // permission first, so any recheck passes, and then delivers a granted result by hand.
        management.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = findList(chooser.getWindow().getDecorView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getAdapter().getCount(); i++)
            names.add((String) ((Map<?, ?>) files.getAdapter().getItem(i)).get(FileBrowser.Column.NAME.toString()));
        // Other entries may sit earlier in the storage root, so only the last three are checked.
        // The folder must come before both files. The two files are taken by min and max, so their
        // order relative to each other is not asserted.
        assertEquals(Arrays.asList("zfolder", "a.txt", "settings.zip"), Arrays.asList(names.get(names.size() - 3),
                Collections.min(names.subList(names.size() - 2, names.size())), Collections.max(names.subList(names.size() - 2, names.size()))));

        shadowOf(files).performItemClick(names.indexOf("settings.zip"));
        idle();
        // Tapping the zip's row restores it: the toast reports success and the "invisible" set
        // from the zip is now in the default preferences.
        assertEquals(management.getString(R.string.toast_restore_completed), ShadowToast.getTextOfLatestToast());
        assertEquals(new HashSet<>(Collections.singletonList("com.example.bubbles")),
                PreferenceManager.getDefaultSharedPreferences(management).getStringSet("invisible", null));
        // Resuming the stopped main screen yields a new instance. Its list drops
        // com.example.bubbles because the restored "invisible" set hides it.
        main.restart().start().resume();
        idle();
        assertNotSame(before, main.get());
        assertEquals(Collections.singletonList("com.example.dimmer"), listed(main.get(), 0));
    }

    /**
     * Searches the view tree depth-first for the first ListView and returns null when there is
     * none. The file browser's list sits somewhere inside the dialog's decor view.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        return null;
    }

    @Test
    public void systemPickerAsksForAZipAndRestoresTheChosenOneOrTellsThatNoneCanPick() throws Exception {
        SettingsActivity management = SettingsActivityTest.openHeader(2);
        tap(management, 0);
        // Row 1 is Another app, which starts a picker for a result.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(management).getNextStartedActivityForResult();
        assertEquals(R.id.request_choose_restore_file, request.requestCode);
        // The started intent carries the GET_CONTENT request inside EXTRA_INTENT, the way a
        // chooser wraps its target.
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/zip", pick.getType());

        // Returns the zip's file URI as the picked data. The fragment reads that zip and restores
        // from it, as the restored header string shows.
        shadowOf(management).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup(PREFERENCES))));
        assertEquals(management.getString(R.string.toast_restore_completed), ShadowToast.getTextOfLatestToast());
        assertEquals("{\"0\":-65536,\"1\":-65536}", PreferenceManager.getDefaultSharedPreferences(management).getString("appearance_header", null));

        // With activity checks on, the picker intent resolves to nothing, and the fragment shows
        // the no-file-manager toast instead of starting it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(management, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(management.getString(R.string.toast_unfound_filemanager), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZipThatIsNoBackupOfThisAppChangesNothing() throws Exception {
        SettingsActivity management = SettingsActivityTest.openHeader(2);
        // This zip has the same content as a real backup but sits under another package's
        // preferences path, so only the entry name can cause its rejection.
        File foreign = backup("shared_prefs/com.example.other_preferences.xml");
        File corrupt = new File(Environment.getExternalStorageDirectory(), "corrupt.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(corrupt))) {
            zip.putNextEntry(new ZipEntry(PREFERENCES));
            // This zip has the right entry name, but its XML stops partway through a value, so it
            // cannot be parsed.
            zip.write("<map><string name=\"appearance_theme\">DARK".getBytes());
        }
        for (File file : new File[]{foreign, corrupt}) {
            // onActivityResult is called directly, skipping the picker, with the request code the
            // fragment uses for chosen restore files.
            management.fragment.onActivityResult(R.id.request_choose_restore_file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            assertEquals(management.getString(R.string.toast_restore_error), ShadowToast.getTextOfLatestToast());
        }
        // The theme is still LIGHT after both attempts, so neither rejected zip changed the
        // preferences.
        assertEquals("LIGHT", PreferenceManager.getDefaultSharedPreferences(management).getString("appearance_theme", null));
    }

    @Test
    public void syncSummaryTellsTheLastBackupWhichTheBackupAgentRecords() throws Exception {
        SettingsActivity management = SettingsActivityTest.openHeader(2);
        // Row 1 is the sync row, and with no sync time recorded its summary says so.
        assertEquals("Not synced yet", management.fragment.getPreferenceScreen().getPreference(1).getSummary());

        PreferencesBackupAgent agent = Robolectric.buildBackupAgent(PreferencesBackupAgent.class).create().get();
        File state = new File(management.getCacheDir(), "state");
        // Running the agent's onBackup with no old state and a fresh state file records the sync
        // time that the summary reads.
        agent.onBackup(null, BackupDataOutputFactory.newInstance(),
                ParcelFileDescriptor.open(state, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE));
        assertTrue(SyncTimes.getLastSyncTime(management) > 0);

        // The summary is set when the screen opens, so a new screen is opened to see the change.
        management = SettingsActivityTest.openHeader(2);
        assertTrue(management.fragment.getPreferenceScreen().getPreference(1).getSummary().toString().startsWith("Last synced "));
        tap(management, 1);
        assertEquals(android.provider.Settings.ACTION_PRIVACY_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        String manufacturer = Build.MANUFACTURER;
        // The summary also depends on Build.MANUFACTURER. The static field is put back in finally
        // so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Amazon");
        try {
            management = SettingsActivityTest.openHeader(2);
            assertEquals(management.getString(R.string.pref_management_sync_summary_amazon), management.fragment.getPreferenceScreen().getPreference(1).getSummary());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void restoreFromSyncAsksTheBackupServiceAndTellsTheOutcome() {
        SettingsActivity management = SettingsActivityTest.openHeader(2);
        // A recorded sync time is needed for the Sync choice, row 2, to be offered.
        SyncTimes.setLastSyncTime(management, 1000);
        tap(management, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        idle();
        // Without the BACKUP permission, the restore request fails and the sync-failed toast
        // shows.
        assertEquals(management.getString(R.string.toast_sync_failed), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BACKUP");
        ShadowBackupManager backup = Shadow.extract(new BackupManager(management));
        // Registers restore set 1 as holding this app's package, so that a restore for it has a
        // set to use.
        backup.addAvailableRestoreSets(1L, Collections.singletonList(management.getPackageName()));
        // The device was set up from that backup set, which the app's own restore then asks for.
        RestoreSession setup = new BackupManager(management).beginRestoreSession();
        setup.restoreAll(1L, new RestoreObserver() {});
        idle();
        setup.endRestoreSession();
        tap(management, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        idle();
        // With the permission granted and a matching set present, the same choice now reports a
        // completed restore.
        assertEquals(management.getString(R.string.toast_restore_completed), ShadowToast.getTextOfLatestToast());
    }
}
