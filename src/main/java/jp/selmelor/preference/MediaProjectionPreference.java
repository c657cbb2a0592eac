/*
 * Shows whether screen capture through MediaProjection is allowed, and lets the user either
 * request it or set a stored ignore flag. A tap shows the ignore dialog if the flag is set, a
 * toast if capture is already allowed, and otherwise starts the screen capture request, whose
 * result goes to the activity under request_media_projection_permission. A long press reaches
 * onLongClick through the ListView listener set in onCreateView, and offers to set the flag only
 * while capture is neither allowed nor ignored.
 */
package jp.selmelor.preference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.selmelor.base.activity.ThemedPreferenceActivity;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.h.colorpref.SwitchPreferenceBase;
import jp.selmelor.dialog.DialogBuilder;
import jp.selmelor.dialog.DialogShower;
import jp.selmelor.intent.AppIntents;
import jp.selmelor.intent.PermissionRequests;
import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util2.AccessibilityUtil;
import jp.selmelor.util2.PermissionUtil;
import jp.selmelor.util.PreferenceStore;
import jp.selmelor.util.text.ResourceFormatter;
import jp.selmelor.widget.Toasts;

/**
 * MediaProjectionの許可を付与する
 */
public final class MediaProjectionPreference extends SwitchPreferenceBase implements View.OnLongClickListener {

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs 属性値
	 */
	public MediaProjectionPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The switch is on while projection is allowed or being ignored.
		setChecked(PermissionUtil.isProjectionAllowed());
	}

	@Override
	protected final View onCreateView(final ViewGroup parent) {
		((ListView)parent).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				final Object tag = parent.getAdapter().getItem(position);
				if (tag != null && tag instanceof View.OnLongClickListener)
					return ((View.OnLongClickListener) tag).onLongClick(view);
				else return false;
		}});

		return super.onCreateView(parent);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected final void onClick() {
		if (PreferenceStore.getBoolean(R.string.key_permission_projection_ignore)) {
			showIgnoreDialog();
			return;
		}

		if (PermissionUtil.isProjectionAllowed()) {
			Toasts.showToastResource(R.string.toast_protection_deny, true);
		}else {
			// The unlocker is enabled first only when touches are obscured and the accessibility
			// service is on.
			if (((ThemedPreferenceActivity)getContext()).touchObscured && AccessibilityUtil.isServiceEnabled()) {
				AppIntents.sendUnlockerEnable();
			}
			PermissionRequests.requestScreenCapture((Activity) getContext(), R.id.request_media_projection_permission);
		}
	}

	@Override
	public final boolean onLongClick(final View v) {
		// Returning false lets the long press fall through when capture is allowed or the flag is
		// already set.
		if (!PermissionUtil.isProjectionAllowed() && !PreferenceStore.getBoolean(R.string.key_permission_projection_ignore)) {
			showIgnoreDialog();
			return true;
		}else return false;
	}

	/**
	 * 権限を無視するダイアログを表示する
	 */
	private void showIgnoreDialog() {
		final DialogBuilder builder = new DialogBuilder(getContext());
		builder.setTitle(R.string.dialog_confirmation_title);
		// The message matches what the positive button will do: turn the flag off if it is set, or
		// turn it on if it is not.
		if (PreferenceStore.getBoolean(R.string.key_permission_projection_ignore)) {
			builder.setMessage(R.string.dialog_projection_ignore_disable_message);
		}else {
			final String systemui = BaseApplication.getContext().getString(R.string.package_systemui);
			String systemuiName = systemui;
			try {
				// Any lookup failure keeps the raw package name as the label.
				systemuiName = BaseApplication.getContext().getPackageManager().getApplicationInfo(systemui, 0).loadLabel(BaseApplication.getContext().getPackageManager()).toString();
			} catch (Exception e) {
			}
			builder.setMessageArgs(R.string.dialog_projection_ignore_enable_message, systemuiName, ResourceFormatter.getSystemUiString(R.string.media_projection_remember_text));
		}
		builder.setPositiveButton(new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				PreferenceStore.putBoolean(R.string.key_permission_projection_ignore, !PreferenceStore.getBoolean(R.string.key_permission_projection_ignore));
				// Example: with capture not allowed, setting the flag checks the switch and
				// clearing it unchecks it.
				setChecked(PermissionUtil.isProjectionAllowed() || PreferenceStore.getBoolean(R.string.key_permission_projection_ignore));
			}
		});
		builder.setNeutralButton(null);
		DialogShower.show(builder);
	}

	protected MediaProjectionPreference() {
		super(null, null);
	}
}
