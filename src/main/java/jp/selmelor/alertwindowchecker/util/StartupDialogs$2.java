package jp.selmelor.alertwindowchecker.util;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import jp.selmelor.alertwindowchecker.R;

public final class StartupDialogs$2 implements DialogInterface.OnDismissListener {

    final Context context;

    public StartupDialogs$2(Context ctx) {
        context = ctx;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every dismissal records the manual flag, whichever button closed the dialog. commit
        // writes synchronously on this thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.key_manual), true)
                .commit();
    }
}
