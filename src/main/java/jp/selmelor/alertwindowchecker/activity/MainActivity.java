/*
 * Builds the main screen: a picker of list types, a two-page pager of PackageListFragment pages
 * (user apps, then system apps) with tabs, theme colours on the bars, and a manual prompt. Each
 * page gets its index through the "position" argument. The list type is the picker's selected
 * position, read via getListType, and each new pick calls refresher.refresh(). Page switches pass
 * the page title to onFragmentChanged.
 */
package jp.selmelor.alertwindowchecker.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.fragment.PackageListFragment;
import jp.selmelor.alertwindowchecker.theme.ThemeSettings;
import jp.selmelor.alertwindowchecker.util.StartupDialogs;
import jp.selmelor.base.activity.ToolbarActivity;
import jp.selmelor.dialog.DialogBuilder;
import jp.selmelor.dialog.DialogShower;
import jp.selmelor.ui.MenuHelper;
import jp.selmelor.util.PreferenceStore;

/**
 * The apps that may draw over other apps, user apps and system apps in two tabs, for the list
 * type chosen in the picker.
 */
public final class MainActivity extends ToolbarActivity {

    /**
     * Lists still loading; the picker is enabled again when it reaches 0.
     */
    public int pendingLoads = 0;

    /**
     * The list-type picker.
     */
    public View control;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Android O on, other apps' running services can't be read: the running list is gone.
        final int[] types = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new int[]{R.string.installed_apps, R.string.hidden_apps}
                : new int[]{R.string.running_apps, R.string.installed_apps, R.string.hidden_apps};
        final String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) labels[i] = getString(types[i]);
        final Spinner picker = findViewById(R.id.list_type);
        picker.setAdapter(new ArrayAdapter<>(picker.getContext(), android.R.layout.simple_spinner_dropdown_item, labels));
        picker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection reloads the lists for the newly chosen type.
                refresher.refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Stored as a plain View, but getListType casts it back to Spinner, so control must stay a
        // Spinner.
        control = picker;

        final ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                final Bundle arguments = new Bundle();
                // This is the same index that getPageTitle maps: 0 to the user-app title, anything
                // else to the system-app title.
                arguments.putInt("position", position);
                final Fragment fragment = new PackageListFragment();
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.title_user_app : R.string.title_system_app);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title comes from the adapter's own getPageTitle, so switching to page 1
                // reports the system-app title string.
                onFragmentChanged(pager.getAdapter().getPageTitle(position).toString());
            }
        });
        final TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);

        // The action bar and the header view share one colour, while the tabs take a separate
        // colour and indicator-line colour from ThemeSettings.
        final int header = ThemeSettings.getHeaderColor();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(header));
        findViewById(R.id.header).setBackgroundColor(header);
        tabs.setBackgroundColor(ThemeSettings.getTabColor());
        tabs.setSelectedTabIndicatorColor(ThemeSettings.getTabLineColor());

        // The prompt appears on every start for as long as key_manual reads false. Its positive
        // button and dismiss listener come from StartupDialogs.
        if (!PreferenceStore.getBoolean(R.string.key_manual)) {
            final DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(R.string.manual);
            builder.setMessage(R.string.dialog_message_manual);
            builder.positiveButtonText = R.string.manual;
            builder.setPositiveButton(new StartupDialogs.ManualOpener(this));
            builder.dismissListener = new StartupDialogs.ManualShownRecorder(this);
            DialogShower.show(builder);
        }
    }

    public int getListType() {
        // Returns the raw picker position, not a resource id. On Android O and later, 0 means
        // installed apps and 1 means hidden apps; before O, 0 means running apps.
        return ((Spinner) control).getSelectedItemPosition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item carries its own intent, so choosing it starts SettingsActivity without
        // any code in onOptionsItemSelected.
        menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));
        MenuHelper.addMenuItems(menu);
        return true;
    }
}
