/*
 * Builds two ready-made dialogs on DialogBuilder and hands them to DialogShower. One is a notice
 * whose message links launch the package named by package_alertwindowchecker and then close the
 * dialog. The other is a loading dialog, returned to the caller as a ProgressDialog.
 */
package jp.selmelor.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.intent.AppIntents;

public final class DialogFactory {

    public static void showPermissionBlocked(final Context context) {
        final DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(R.string.dialog_confirmation_title);
        builder.setMessageWithLinks(R.string.dialog_permission_blocked_message, new ClickableSpan() {
            @Override
            public final void onClick(View v) {
                AppIntents.launchApp(context.getString(R.string.package_alertwindowchecker));
                // builder.dialog is read only at click time, after the dialog has been shown, so
                // the final builder reference reaches the shown dialog.
                builder.dialog.dismiss();
            }
        });
        builder.positiveButtonText = R.string.close;
        // A null listener still marks the positive button, which shows the close text.
        builder.setPositiveButton(null);
        DialogShower.show(builder);
    }

    public static ProgressDialog createLoadingDialog(Context context) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(R.string.dialog_loading_title);
        builder.setMessage(R.string.dialog_wait_message);
        // The builder's showProgress flag is turned off before the loading dialog is built.
        builder.showProgress = false;
        return DialogShower.showProgress(builder);
    }
}
