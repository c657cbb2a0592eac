package jp.selmelor.preference;

import android.content.Context;
import android.util.AttributeSet;

import jp.selmelor.a_2;
import jp.selmelor.m.d;

public class InformationDonationPreference extends b {

    public InformationDonationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The donation target is read from the package_donation string resource on each click and
     * passed to d.b.
     */
    @Override protected void onClick() {
        d.b(getContext().getString(a_2.g.package_donation));
    }
}
