package jp.selmelor.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.method.LinkMovementMethod;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Builds and shows the dialog that a DialogBuilder describes, and keeps it in the builder.
 */
public final class DialogShower {

    public static AlertDialog show(final DialogBuilder builder) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context);
        if (builder.hasTitle()) dialog.setTitle(builder.title);
        if (builder.hasMessage()) dialog.setMessage(builder.message);
        if (builder.hasItems()) dialog.setItems(builder.items, builder.itemListener);
        if (builder.hasAdapter()) {
            // A list of its own, so that a tap on a row does not close the dialog.
            final ListView list = new ListView(builder.context);
            list.setAdapter(builder.adapter);
            list.setOnItemClickListener(builder.itemClickListener);
            dialog.setView(list);
        }
        if (builder.hasPositiveListener) dialog.setPositiveButton(builder.positiveButtonText, builder.positiveListener);
        // The neutral button has no label of its own and takes the negative one.
        if (builder.hasNeutralListener) dialog.setNeutralButton(builder.negativeButtonText, builder.neutralListener);
        if (builder.hasNegativeListener) dialog.setNegativeButton(builder.negativeButtonText, builder.negativeListener);
        if (builder.dismissListener != null) dialog.setOnDismissListener(builder.dismissListener);

        builder.dialog = dialog.show();
        if (builder.hasLinks)
            ((TextView) builder.dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return builder.dialog;
    }

    public static ProgressDialog showProgress(final DialogBuilder builder) {
        final ProgressDialog dialog = new ProgressDialog(builder.context);
        if (builder.hasTitle()) dialog.setTitle(builder.title);
        if (builder.hasMessage()) dialog.setMessage(builder.message);
        // Without a shown progress the dialog only spins.
        dialog.setProgressStyle(builder.showProgress ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        builder.progressDialog = dialog;
        dialog.show();
        return dialog;
    }
}
