package jp.selmelor.fragment;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.fragment.FabPreferenceFragment;
import jp.selmelor.intent.AppIntents;

public class AppearancePreferenceFragment extends FabPreferenceFragment
{
	@Override
	public final int getPreferencesResource()
	{
		return R.xml.appearances;
	}

	@Override
	public final boolean requiresServiceRefresh(String key)
	{
		if (getActivity().getString(R.string.key_enable).equals(key))
		{
			return false;
		}
		getActivity().recreate();
		AppIntents.broadcastActivityRecreate();
		return key.equals(getActivity().getString(R.string.key_appearance_theme));
	}
}
