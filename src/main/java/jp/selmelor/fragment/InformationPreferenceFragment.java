package jp.selmelor.fragment;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.fragment.FabPreferenceFragment;

public class InformationPreferenceFragment extends FabPreferenceFragment
{
	@Override
	public final int getPreferencesResource()
	{
		return R.xml.informations;
	}

	@Override
	public final boolean requiresServiceRefresh(String key)
	{
		return false;
	}
}
