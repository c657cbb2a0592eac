package jp.selmelor.util2;

import jp.selmelor.h.app.BaseApplication;

public final class PackageUtil
{
	public static boolean isPackageInstalled(String packageName)
	{
		try
		{
			BaseApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
