package jp.selmelor.alertwindowchecker.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import jp.selmelor.alertwindowchecker.activity.ManualActivity;

public final class StartupDialogs$1 implements DialogInterface.OnClickListener {

    final Context context;

    public StartupDialogs$1(Context ctx) {
        context = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button opens ManualActivity, and which is ignored.
        context.startActivity(new Intent(context, ManualActivity.class));
    }
}
