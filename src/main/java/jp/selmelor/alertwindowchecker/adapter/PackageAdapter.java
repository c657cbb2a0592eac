package jp.selmelor.alertwindowchecker.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.util.ResourceStrings;

/**
 * A row per app: icon, label, package name, the start time on the running list, and a button that
 * hides the app or, on the hidden list, shows it again.
 */
public final class PackageAdapter extends BaseAdapter {

    private final Context context;
    private final List<PackageInfo> packages;
    private final boolean running;
    private final boolean hidden;

    /**
     * @param type the list type as MainActivity gives it: from Android O on there is no running
     *             list, so 0 is installed and 1 hidden
     */
    public PackageAdapter(Context context, List<PackageInfo> packages, int type) {
        this.context = context;
        this.packages = packages;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) type++;
        running = type == 0;
        hidden = type == 2;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_package, parent, false);
        final PackageInfo info = packages.get(position);
        final PackageManager packageManager = context.getPackageManager();

        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(info.applicationInfo.loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.label)).setText(info.applicationInfo.loadLabel(packageManager));
        ((TextView) view.findViewById(R.id.package_name)).setText(info.packageName);

        // PackageFilter puts the earliest service start in firstInstallTime on the running list.
        final TextView time = view.findViewById(R.id.time);
        time.setVisibility(running ? View.VISIBLE : View.GONE);
        if (running) time.setText(ResourceStrings.format(R.string.startup_time,
                DateUtils.formatDateTime(context, info.firstInstallTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));

        final TextView button = view.findViewById(R.id.button);
        button.setText(hidden ? R.string.button_show : R.string.button_hide);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInvisible(info.packageName, !hidden);
                packages.remove(info);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Adds the package to the hidden set that PackageFilter reads, or takes it out.
     */
    private static void setInvisible(String packageName, boolean invisible) {
        final String key = ResourceStrings.getString(R.string.key_invisible);
        final Set<String> packageNames = new HashSet<>(PreferenceStore.getPreferences().getStringSet(key, new HashSet<String>()));
        if (invisible) packageNames.add(packageName);
        else packageNames.remove(packageName);
        PreferenceStore.getPreferences().edit().putStringSet(key, packageNames).commit();
    }
}
