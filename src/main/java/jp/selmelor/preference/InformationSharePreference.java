package jp.selmelor.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import jp.selmelor.a_2;
import jp.selmelor.g.c;

public class InformationSharePreference extends b {

    public InformationSharePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,     c.b(a_2.g.pref_information_share_subject, getContext().getString(a_2.g.app_name)));
        // The market link uses getPackageName(), so it names whichever package is actually
        // installed.
        intent.putExtra(Intent.EXTRA_TEXT,        c.b(a_2.g.pref_information_share_text, getContext().getString(a_2.g.app_name), getContext().getString(a_2.g.scheme_https_market, getContext().getPackageName())));

        // Any failure to open the chooser, such as no app handling ACTION_SEND, shows a toast
        // instead of crashing.
        try {
            getContext().startActivity(Intent.createChooser(intent, getTitle()));
        } catch (Exception e) {
            jp.selmelor.widget.a.a(a_2.g.toast_unopened_setting, true);
        }
    }
}
