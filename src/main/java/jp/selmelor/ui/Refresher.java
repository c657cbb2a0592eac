package jp.selmelor.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.selmelor.alertwindowchecker.activity.MainActivity;
import jp.selmelor.alertwindowchecker.fragment.PackageListFragment;

/**
 * Reloads the main screen's lists for the chosen list type.
 */
public final class Refresher {

    private final MainActivity activity;

    public Refresher(final Activity activity) {
        this.activity = (MainActivity) activity;
    }

    /**
     * The picker stays disabled until every list that has a view has loaded.
     */
    public void refresh() {
        final List<PackageListFragment> lists = new ArrayList<>();
        for (final Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof PackageListFragment && fragment.getView() != null)
                lists.add((PackageListFragment) fragment);
        if (lists.isEmpty()) return;

        activity.pendingLoads = lists.size();
        activity.control.setEnabled(false);
        for (final PackageListFragment list : lists)
            list.loadPackages(activity.getListType());
    }
}
