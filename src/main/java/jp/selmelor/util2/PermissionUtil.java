package jp.selmelor.util2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.projection.IMediaProjectionManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.util.ResourceStrings;

public final class PermissionUtil
{
	@SuppressLint("NewApi")
	public static boolean hasPermission(String permission)
	{
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ||
			   BaseApplication.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}


	@SuppressLint("NewApi")
	public static boolean canDrawOverlays()
	{
		try
		{
			return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ||
				   Settings.canDrawOverlays(BaseApplication.getContext());
		}
		catch (Exception e)
		{
			// Fall back to probing with a throwaway overlay view
			try
			{
				View view = new View(BaseApplication.getContext());
				final WindowManager windowManager = ResourceStrings.getWindowManager();
				final WindowManager.LayoutParams params;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					params = new WindowManager.LayoutParams(0, 0,
							WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
							PixelFormat.TRANSLUCENT);
				}
				else
				{
					params = new WindowManager.LayoutParams(0, 0,
							WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
							PixelFormat.TRANSLUCENT);
				}
				windowManager.addView(view, params);
				ResourceStrings.getWindowManager().removeView(view);
				return true;
			}
			catch (Exception ex)
			{
				return false;
			}
		}
	}


	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static boolean isProjectionAllowed()
	{
		boolean fiveOh = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 &&
						 ("5.1".equals(Build.VERSION.RELEASE) ||
						  "5.1.0".equals(Build.VERSION.RELEASE));

		if (fiveOh || PreferenceStore.getBoolean(R.string.key_permission_projection_ignore))
		{
			return true;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			return hasPermission("android.permission.CAPTURE_VIDEO_OUTPUT") ||
				   ((AppOpsManager) BaseApplication.getContext()
					.getSystemService(Context.APP_OPS_SERVICE))
					.noteOpNoThrow("android:project_media",
							BaseApplication.getContext().getApplicationInfo().uid,
							BaseApplication.getContext().getPackageName()) ==
							AppOpsManager.MODE_ALLOWED;
		}
		else
		{
			// Ask the hidden projection service directly
			try
			{
				final MediaProjectionManager manager = ResourceStrings.getMediaProjectionManager();
				final Field field = Class.forName(manager.getClass().getName()).getDeclaredField("mService");

				field.setAccessible(true);
				return ((IMediaProjectionManager) field.get(manager))
						.hasProjectionPermission(
						 BaseApplication.getContext().getApplicationInfo().uid,
						 BaseApplication.getContext().getPackageName());
			}
			catch (Exception e)
			{
				return false;
			}
		}
	}
}
