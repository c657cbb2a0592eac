package jp.selmelor.util2;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Method;

import jp.selmelor.h.app.BaseApplication;

public final class SettingsUtil
{
	public static boolean isSettingOn(boolean expected)
	{
		if (!expected)
		{
			return !expected;
		}
		else /* expected == true */
		{
            String value = null;
            try
            {
                Class<?> targetClass = Class.forName(new String(new byte[]{}));
                Object instance = targetClass
                        .getConstructor(Context.class).newInstance(BaseApplication.getContext());

                Method getter = targetClass.getMethod(new String(new byte[]{}));
                value = getter.invoke(instance).toString();
            }
            catch (Exception e1) { /* Suppress */ }

            int remainder;
            try
            {
                remainder = Integer.parseInt(value
                        .replace(new String(new byte[]{46}), "")) % 1;
            }
            catch (Exception e) {
				return Settings.Global.getInt(
						BaseApplication.getContext().getContentResolver(),	new String(new byte[]{}),
													0) == 1;
            }
			return remainder == 0;
		}
	}
}
