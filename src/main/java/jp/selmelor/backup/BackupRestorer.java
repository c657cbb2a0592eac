/*
 * Restores the default shared preferences from a zip (given as a content Uri or a File) or from
 * Android's backup service. The zip path finds the entry shared_prefs/<package>_preferences.xml
 * and parses it with readMap into typed values. It then clears the preferences and rewrites them
 * in one commit. The sync path starts a restore and waits for a RestoreObserver. Both paths report
 * by toast and, on success, recreate the screens.
 */
package jp.selmelor.backup;

import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.app.backup.RestoreObserver;
import android.app.backup.RestoreSession;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.dialog.DialogFactory;
import jp.selmelor.intent.AppIntents;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.widget.Toasts;

/**
 * Restores the app's settings from a backup zip, which holds the default shared preferences file
 * (shared_prefs/&lt;package&gt;_preferences.xml, in Android's own XML), or from the backup service.
 */
public final class BackupRestorer {

    public static void restore(final ThemedPreferenceActivity activity, final Uri uri) {
        try {
            // Opening the Uri can fail as well as reading it, and every failure ends in the same
            // error toast.
            restore(activity, activity.getContentResolver().openInputStream(uri));
        } catch (final Exception e) {
            Toasts.showToastResource(R.string.toast_restore_error, true);
        }
    }

    public static void restoreFromFile(final ThemedPreferenceActivity activity, final File file) {
        try {
            restore(activity, new FileInputStream(file));
        } catch (final IOException e) {
            Toasts.showToastResource(R.string.toast_restore_error, true);
        }
    }

    /**
     * Asks the backup service to restore this app; a toast tells the outcome, which also goes to
     * the observer when one is given.
     */
    public static void restoreFromSync(final ThemedPreferenceActivity activity, final RestoreObserver observer) {
        final ProgressDialog dialog = DialogFactory.createLoadingDialog(activity);
        final BackupManager backupManager = new BackupManager(activity);
        // A one-element array lets the observer, which is created before any session exists, see
        // the session that is assigned later on Android P and above.
        final RestoreSession[] session = new RestoreSession[1];
        final RestoreObserver finished = new RestoreObserver() {
            @Override
            public void restoreFinished(final int error) {
                dialog.dismiss();
                // The session is ended on every outcome, whether success or failure.
                if (session[0] != null) session[0].endRestoreSession();
                if (observer != null) observer.restoreFinished(error);
                if (error != 0) {
                    Toasts.showToastResource(R.string.toast_sync_failed, true);
                    return;
                }
                Toasts.showToastResource(R.string.toast_restore_completed, true);
                recreateScreens(activity);
            }
        };
        try {
            // From Android P on, an app can't ask for its own restore: only a restore session can.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // A zero return means the request was accepted and restoreFinished comes later.
                // Any other code falls through to the failure report below.
                if (backupManager.requestRestore(finished) == 0) return;
            } else {
                session[0] = backupManager.beginRestoreSession();
                if (session[0].restorePackage(activity.getPackageName(), finished) == 0) return;
            }
        } catch (final Exception ignored) {
        }
        // This is reached on a non-zero return or any exception. It reports error -1 at once,
        // which dismisses the dialog and shows the sync-failed toast.
        finished.restoreFinished(-1);
    }

    private static void restore(final ThemedPreferenceActivity activity, final InputStream input) throws IOException {
        final String name = "shared_prefs/" + activity.getPackageName() + "_preferences.xml";
        Map<String, Object> values = null;
        // Every entry is scanned, and the other entries are skipped unread. If the matching name
        // appeared twice, the later entry would win.
        try (ZipInputStream zip = new ZipInputStream(input)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
                if (name.equals(entry.getName())) values = readMap(zip);
        } catch (final XmlPullParserException | RuntimeException e) {
            values = null;
        }
        if (values == null) {
            Toasts.showToastResource(R.string.toast_restore_error, true);
            return;
        }

        // clear() first drops every key, so after the commit a key that the backup lacks is gone,
        // and the preferences hold exactly the file's values.
        final SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit().clear();
        for (final Map.Entry<String, Object> value : values.entrySet()) {
            final Object v = value.getValue();
            if (v instanceof String) editor.putString(value.getKey(), (String) v);
            else if (v instanceof Boolean) editor.putBoolean(value.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(value.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(value.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(value.getKey(), (Float) v);
            else editor.putStringSet(value.getKey(), castStringSet(v));
        }
        editor.commit();
        Toasts.showToastResource(R.string.toast_restore_completed, true);
        recreateScreens(activity);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> castStringSet(final Object value) {
        return (Set<String>) value;
    }

    private static void recreateScreens(final ThemedPreferenceActivity activity) {
        // Other screens are told by broadcast, while the current screen is recreated directly.
        AppIntents.broadcastActivityRecreate();
        activity.recreateActivity();
    }

    /**
     * Reads a shared preferences file: a map of string, boolean, int, long, float and string-set
     * values by name.
     */
    private static Map<String, Object> readMap(final InputStream input) throws XmlPullParserException, IOException {
        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(input, "UTF-8");
        final Map<String, Object> map = new HashMap<>();
        Set<String> set = null;
        boolean hasMap = false;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // This check runs before the START_TAG filter, because that filter would otherwise
            // skip END_TAG events. Closing a set stops later string tags from being collected into
            // it.
            if (event == XmlPullParser.END_TAG && "set".equals(parser.getName())) set = null;
            if (event != XmlPullParser.START_TAG) continue;
            final String name = parser.getAttributeValue(null, "name");
            final String value = parser.getAttributeValue(null, "value");
            switch (parser.getName()) {
                case "map": hasMap = true; break;
                case "string":
                    // nextText consumes both the text and the closing string tag, so that END_TAG
                    // never reaches the loop. Inside a set the string has no name and simply joins
                    // the set.
                    if (set != null) set.add(parser.nextText());
                    else map.put(name, parser.nextText());
                    break;
                case "boolean": map.put(name, Boolean.parseBoolean(value)); break;
                case "int": map.put(name, Integer.parseInt(value)); break;
                case "long": map.put(name, Long.parseLong(value)); break;
                case "float": map.put(name, Float.parseFloat(value)); break;
                // The set goes into the map at once and is filled by the string tags that follow.
                case "set": set = new HashSet<>(); map.put(name, set); break;
                default: throw new XmlPullParserException("Not a preferences file: " + parser.getName());
            }
        }
        // A file with no map tag is rejected, even if it has no other tags either.
        if (!hasMap) throw new XmlPullParserException("Not a preferences file");
        return map;
    }
}
