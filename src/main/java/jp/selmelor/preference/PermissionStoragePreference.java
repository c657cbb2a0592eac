/*
 * Shows whether both external storage read and write permissions are held, and acts on a tap. With
 * both held, a tap opens this app's details screen in Settings and shows a deny toast; otherwise
 * it requests both permissions under this preference's key. The checked state is set only in the
 * constructor.
 */
package jp.selmelor.preference;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;

import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.h.colorpref.SwitchPreferenceBase;
import jp.selmelor.intent.AppIntents;
import jp.selmelor.intent.PermissionRequests;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util2.AccessibilityUtil;
import jp.selmelor.util2.PermissionUtil;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.widget.Toasts;

/**
 * ストレージの使用を許可する
 */
public class PermissionStoragePreference extends SwitchPreferenceBase {

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs 属性値
	 */
	@SuppressLint("InlinedApi")
	public PermissionStoragePreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The switch is checked only when both permissions are granted; if either one is missing,
		// it stays off.
		setChecked(
				PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
						PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
		);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onClick() {
		// The unlocker is enabled before any permission screen opens, but only while an overlay
		// obscures touches and the accessibility service is enabled.
		if (((ThemedPreferenceActivity)getContext()).touchObscured && AccessibilityUtil.isServiceEnabled()) {
			AppIntents.sendUnlockerEnable();
		}

		if (PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
				PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
			try {
				// The package URI comes from formatting the scheme_package string with this app's
				// package name.
				final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(ResourceStrings.format(R.string.scheme_package, BaseApplication.getContext().getPackageName())));
				// NEW_TASK is required because the activity is started through the application
				// context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				BaseApplication.getContext().startActivity(intent);
			}catch (final Exception e) {
				Toasts.showToastResource(R.string.toast_unopened_setting, true);
			}

			// This toast is shown whether or not the settings screen opened.
			Toasts.showToastResource(R.string.toast_storage_deny, true);
		}else PermissionRequests.requestPermissionsByKey((Activity) getContext(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, getKey());
	}
}
