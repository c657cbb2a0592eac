package jp.selmelor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.h.fragment.FabPreferenceFragment;
import jp.selmelor.dialog.DialogFactory;
import jp.selmelor.util.text.ResourceFormatter;
import jp.selmelor.intent.PermissionRequests;
import jp.selmelor.preference.MediaProjectionPreference;
import jp.selmelor.util2.PermissionUtil;
import jp.selmelor.widget.Toasts;

public class PermissionPreferenceFragment extends FabPreferenceFragment
{
	@Override
	public final int getPreferencesResource()
	{
		return R.xml.permissions;
	}

	private boolean projectionPending = false;

	@Override
	public void onResume()
	{
		super.onResume();
		getPreferenceScreen().removeAll();
		addPreferencesFromResource(R.xml.permissions);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == R.id.request_media_projection_permission &&
				!PermissionUtil.isProjectionAllowed())
			{
				if (projectionPending)
				{
					projectionPending = false;
					for (int i = 0; i < getPreferenceScreen().getRootAdapter().getCount(); i++)
					{
						if (getPreferenceScreen().getRootAdapter().getItem(i) instanceof MediaProjectionPreference)
						{
							((MediaProjectionPreference)getPreferenceScreen().getRootAdapter().getItem(i)).onLongClick(null);
						}
					}
				}
				else
				{
					projectionPending = true;
					Toasts.showFormattedToast(R.string.toast_projection_allow, ResourceFormatter.getSystemUiString(R.string.media_projection_remember_text));
					PermissionRequests.requestScreenCapture(getActivity(), R.id.request_media_projection_permission);
				}
			}
		}
		else if (requestCode == R.id.request_media_projection_permission &&
				 ((ThemedPreferenceActivity)getActivity()).isRequestObscured(Build.VERSION_CODES.LOLLIPOP))
		{
			DialogFactory.showPermissionBlocked(getActivity());
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (grantResults.length > 0)
		if (grantResults[0] != PackageManager.PERMISSION_GRANTED &&
			Build.VERSION.SDK_INT == Build.VERSION_CODES.M &&
			((ThemedPreferenceActivity)getActivity()).isRequestObscured(Build.VERSION_CODES.M))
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
