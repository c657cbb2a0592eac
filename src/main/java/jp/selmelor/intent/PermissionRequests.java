/*
 * Starts screen-capture and permission requests on an activity and turns a thrown exception into a
 * long toast. The results arrive later in the activity's onActivityResult or
 * onRequestPermissionsResult under the given code.
 */
package jp.selmelor.intent;

import android.app.Activity;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.PreferenceKeys;
import jp.selmelor.util.resource.ResourceLookup;
import jp.selmelor.widget.Toasts;

public final class PermissionRequests {
    public static void requestScreenCapture(final Activity activity, final int code) {
        try {
            activity.startActivityForResult(ResourceStrings.getMediaProjectionManager().createScreenCaptureIntent(), code);
        } catch (final Exception e) {
            Toasts.showToastResource(R.string.toast_unavailable, true);
        }
    }

    public static void requestPermissionsSafe(
            final Activity activity, final String[] permissions, final int code) {
        try {
            activity.requestPermissions(permissions, code);
        } catch (final Exception e) {
            Toasts.showToastResource(R.string.toast_unopened_setting, true);
        }
    }

    public static void requestPermissionsByKey(
            final Activity activity, final String[] permissions, final String key) {
        // The request code is the int PreferenceKeys.getInt returns for a string-typed name. Key
        // "location" becomes "key_location", and a null key becomes "key_null" through
        // String.valueOf.
        requestPermissionsSafe(activity, permissions,
                PreferenceKeys.getInt("key_".concat(String.valueOf(key)), ResourceLookup.types.string));
    }
}
