/*
 * Clicking this preference offers a plain-text share of the app name and its market link through
 * the system chooser, and shows a toast if no chooser can be started.
 */
package jp.selmelor.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.widget.Toasts;

public class InformationSharePreference extends LocalizedPreference {

    public InformationSharePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,     ResourceStrings.format(R.string.pref_information_share_subject, getContext().getString(R.string.app_name)));
        // The link comes from the scheme_https_market string formatted with this app's package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT,        ResourceStrings.format(R.string.pref_information_share_text, getContext().getString(R.string.app_name), getContext().getString(R.string.scheme_https_market, getContext().getPackageName())));

        try {
            getContext().startActivity(Intent.createChooser(intent, getTitle()));
        } catch (Exception e) {
            // Any exception from startActivity, such as ActivityNotFoundException, lands here
            // instead of escaping onClick.
            Toasts.showToastResource(R.string.toast_unopened_setting, true);
        }
    }
}
