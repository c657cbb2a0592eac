package jp.selmelor.util2;

import android.accessibilityservice.AccessibilityServiceInfo;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;

public final class AccessibilityUtil
{
	public static boolean isServiceEnabled()
	{
		for (AccessibilityServiceInfo info : ResourceStrings.getAccessibilityManager().getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC))
		{
			if (info != null &&
				info.getResolveInfo() != null &&
				BaseApplication.getContext().getString(R.string.package_installbuttonunlocker)
							.equals(info.getResolveInfo().serviceInfo.packageName))
			{
				return true;
			}
		}
		return false;
	}
}
