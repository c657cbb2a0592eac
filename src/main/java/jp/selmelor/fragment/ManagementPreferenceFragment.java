package jp.selmelor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.backup.BackupRestorer;
import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.h.fragment.FabPreferenceFragment;
import jp.selmelor.dialog.DialogFactory;
import jp.selmelor.dialog.FileChooser;
import jp.selmelor.preference.ManagementSyncPreference;

public class ManagementPreferenceFragment extends FabPreferenceFragment
{
	@Override
	public final int getPreferencesResource()
	{
		return R.xml.managements;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); i++)
		{
			if (this.getPreferenceScreen().getPreference(i) instanceof ManagementSyncPreference)
			{
				((ManagementSyncPreference) this.getPreferenceScreen().getPreference(i)).updateSummary();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == R.id.request_choose_restore_file) {
			BackupRestorer.restore((ThemedPreferenceActivity) getActivity(), data.getData());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (grantResults.length > 0)
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			try
			{
				if (findPreference(getString(requestCode)) instanceof FileChooser.FileChooserListener)
				{
					((FileChooser.FileChooserListener) findPreference(getString(requestCode))).onPermissionGranted();
				}
			}
			catch (Exception e) {  }
		}
		else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && ((ThemedPreferenceActivity) getActivity()).isRequestObscured(Build.VERSION_CODES.M))
		{
			DialogFactory.showPermissionBlocked(getActivity());
		}
	}

	@Override
	public final boolean requiresServiceRefresh(String key)
	{
		return false;
	}
}
