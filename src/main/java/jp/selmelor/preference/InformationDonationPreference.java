package jp.selmelor.preference;

import android.content.Context;
import android.util.AttributeSet;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.intent.AppIntents;

public class InformationDonationPreference extends LocalizedPreference {

    public InformationDonationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The donation target is read from the package_donation string resource on each click and
     * passed to AppIntents.launchApp.
     */
    @Override protected void onClick() {
        AppIntents.launchApp(getContext().getString(R.string.package_donation));
    }
}
