/*
 * Listeners for the startup dialog. ManualOpener starts ManualActivity when its button is clicked.
 * ManualShownRecorder writes true under the key_manual preference whenever the dialog is
 * dismissed. Each keeps the Context it was built with for the intent or for preference access.
 */
package jp.selmelor.alertwindowchecker.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.activity.ManualActivity;

/**
 * The startup dialog's listeners.
 */
public final class StartupDialogs {

    public static final class ManualOpener implements DialogInterface.OnClickListener {

        final Context context;

        public ManualOpener(Context ctx) {
            context = ctx;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The intent is started from the stored context. If that context is not an activity,
            // Android requires FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
            context.startActivity(new Intent(context, ManualActivity.class));
        }
    }

    public static final class ManualShownRecorder implements DialogInterface.OnDismissListener {

        final Context context;

        public ManualShownRecorder(Context ctx) {
            context = ctx;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            // commit writes to storage synchronously before returning, so the flag is saved by the
            // time onDismiss ends.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(context.getString(R.string.key_manual), true)
                    .commit();
        }
    }
}
