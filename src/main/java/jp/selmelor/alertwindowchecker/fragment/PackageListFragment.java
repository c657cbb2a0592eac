/*
 * Shows the installed packages chosen by PackageFilter in a ListView built in code, and opens the
 * system app-details screen for a tapped row. onResume starts a load with the activity's list
 * type. loadPackages builds a PackageAdapter on a worker thread, then posts the result to the
 * handler. There it clears the loading flag, decrements MainActivity.pendingLoads, re-enables the
 * activity's control once the counter reaches zero, and installs the adapter if a view still
 * exists. A nonzero "position" argument selects system apps, and zero selects non-system apps.
 */
package jp.selmelor.alertwindowchecker.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.activity.MainActivity;
import jp.selmelor.alertwindowchecker.adapter.PackageAdapter;
import jp.selmelor.alertwindowchecker.util.PackageFilter;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.text.ResourceFormatter;
import jp.selmelor.widget.Toasts;

public final class PackageListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment; the
     * load results and view updates run there.
     */
    private final Handler handler = new Handler();
    private PackageAdapter adapter;
    /**
     * Set when a load starts and cleared only in the posted callback; while it is set, further
     * loadPackages calls return at once, so one load runs at a time.
     */
    private boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is created in code and given android.R.id.list; with clipToPadding false, rows
        // scroll into any padding instead of being clipped at it.
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        list.setClipToPadding(false);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The cast requires getActivity() to return a MainActivity, otherwise a ClassCastException
        // is thrown.
        loadPackages(((MainActivity) getActivity()).getListType());
    }

    public final void loadPackages(final int type) {
        // Returns before onCreateView has run or after the view is destroyed, so there is no list
        // to fill and the flag stays clear.
        if(getView() == null) return;
        if(loading) return;
        loading = true;
        // Filtering queries the package manager and can be slow, so it runs off the thread that
        // owns the views.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The argument turns into a boolean: for example position 1 gives true and lists
                // system apps only, while 0 or a missing argument gives false.
                final PackageAdapter loaded = new PackageAdapter(getActivity(),
                        PackageFilter.filterPackages(getActivity(), type, getArguments().getInt("position", 0) != 0), type);

                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Cleared before the getView() check so a discarded result still lets the
                        // next load start.
                        loading = false;

                        MainActivity activity = (MainActivity) getActivity();
                        // Each finished load decrements the counter, with or without a view, and
                        // the control is re-enabled only when it reaches zero.
                        if(activity != null) {
                            activity.pendingLoads--;
                            if(activity.pendingLoads == 0 && !activity.control.isEnabled())
                               activity.control.setEnabled(true);
                        }

                        // The fragment may have lost its view while the worker ran, and then the
                        // loaded adapter is dropped.
                        if(getView() == null) return;

                        // Replaced only with the list, so a tap always reads the adapter it sees.
                        adapter = loaded;
                        ((ListView) getView()).setAdapter(adapter);
                    }
                });
            }
        })
        .start();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter installed by the last finished load, and each of its
        // items must be a PackageInfo.
        String packageName = ((PackageInfo) adapter.getItem(position)).packageName;
        try {
            // The details screen is opened with a URI built from the scheme_package string and the
            // package name. It starts from the application context rather than an activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            BaseApplication.getContext().startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse(ResourceStrings.format(R.string.scheme_package, packageName)))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } catch (Exception exception) {
            // Any exception while starting the screen becomes a toast, so the tap never crashes
            // the list.
            Toasts.showToastResource(R.string.toast_unopened_setting, true);
        }

        // Runs whether or not the settings screen opened. The toast text is formatted with a label
        // found through the resource entry name of force_stop.
        Toasts.showFormattedToast(R.string.toast_stop,
                ResourceFormatter.getExternalString(BaseApplication.getContext().getResources().getResourceEntryName(R.string.force_stop),
                        R.string.package_settings));
    }
}
