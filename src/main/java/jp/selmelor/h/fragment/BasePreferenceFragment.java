/*
 * Preference fragment base that loads a subclass-chosen preference XML, registers itself with its
 * ThemedPreferenceActivity, and listens for preference changes only between onResume and onPause.
 * Each handled change requests a backup and, when the subclass says so, starts services with a
 * refresh action.
 */
package jp.selmelor.h.fragment;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.intent.AppIntents;

public abstract class BasePreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before addPreferencesFromResource so the preferences it loads use this mode.
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_MULTI_PROCESS);

        addPreferencesFromResource(getPreferencesResource());

        ((ThemedPreferenceActivity) getActivity()).fragment = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause so no change reaches a paused fragment.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys without a matching string resource are ignored: a change to "theme" is handled only
        // if R.string.key_theme exists. A detached fragment also returns here.
        if (getActivity() == null || getActivity().getResources().getIdentifier("key_" + key, "string", getActivity().getPackageName()) == 0)
            return;

        // dataChanged() asks the backup service to schedule a backup of this package.
        new BackupManager(getActivity()).dataChanged();
        if (requiresServiceRefresh(key)) {
            AppIntents.startServicesWithAction("jp.selmelor.intent.action.SERVICE_REFRESH");
        }
    }

    /**
     * Called in {@link android.preference.PreferenceFragment#onCreate(Bundle)}.
     * Note: {@link android.preference.PreferenceManager#setSharedPreferencesMode(int)} is automatically
     * applied to {@link android.content.Context#MODE_MULTI_PROCESS}
     *
     * @return Preferences resource ID to apply
     */
    public abstract int getPreferencesResource();

    /**
     * Called in {@link android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(SharedPreferences, String)}.
     * @param key changed key
     * @return true if the change of the given key requires a service refresh.
     */
    public abstract boolean requiresServiceRefresh(String key);
}
