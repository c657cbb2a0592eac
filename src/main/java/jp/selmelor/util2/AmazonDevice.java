package jp.selmelor.util2;

import android.os.Build;

public final class AmazonDevice {

	public static boolean isAmazonDevice()
	{
		return Build.MANUFACTURER.equals(MANUFACTURER);
	}
	
	
	private static final String MANUFACTURER = "Amazon";
}
