/*
 * Builds and shows toasts from text or string resource ids. Each show goes through showToast,
 * which does nothing while the app's notifications are disabled. With DebugFlags on and overlay
 * permission granted, it checks on the main thread whether the system attached the toast's view;
 * if not, it adds that view as an overlay window itself and removes it after the toast's duration.
 */
package jp.selmelor.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.view.WindowManager;
import android.widget.Toast;

import jp.selmelor.config.DebugFlags;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util2.PermissionUtil;
import jp.selmelor.tools.Reflection;
import jp.selmelor.util.ResourceStrings;

public final class Toasts {
    public static Toast makeToast(final CharSequence text) {
        // Toasts built from plain text always use the long duration.
        return Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_LONG);
    }

    private static Toast makeToastFromResource(final int id, final boolean longDuration) {
        return Toast.makeText(BaseApplication.getContext(), ResourceStrings.getString(id), longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * If the first argument is an Integer, each argument is taken as a string resource id and
     * replaced in place by its text, so args must hold at least one element. Example:
     * (toast_unfound_market, R.string.market) is formatted with the market string.
     */
    private static Toast makeFormattedToast(final int id, final Object... args) {
        if (args[0] instanceof Integer) {
            for (int i = 0; i < args.length; i++) {
                args[i] = ResourceStrings.getString((Integer) args[i]);
            }
        }
        return makeToast(ResourceStrings.format(id, args));
    }

    public static void showToastResource(final int id, final boolean longDuration) {
        // Id 0 means no message, so nothing is shown.
        if (id == 0) {
            return;
        }
        showToast(makeToastFromResource(id, longDuration));
    }

    public static void showFormattedToast(final int id, final Object... args) {
        if (id == 0) {
            return;
        }
        showToast(makeFormattedToast(id, args));
    }

    public static void showToast(final Toast toast) {
        if (NotificationManagerCompat.from(BaseApplication.getContext()).areNotificationsEnabled()) {
            try {
                toast.show();
            } catch (final Exception e) {}
            if (DebugFlags.isEnabled() && PermissionUtil.canDrawOverlays()) {
                // Posting to the main handler runs the check after show() has queued the toast,
                // when an attached view would already have a parent.
                BaseApplication.getMainHandler().post(new Runnable() {
                    @Override
                    @SuppressLint("InlinedApi")
                    public final void run() {
                        // A text toast on a newer platform has no view to re-show.
                        if (toast.getView() == null || toast.getView().getParent() != null) {
                            return;
                        }
                        // Re-show the toast as an overlay window when the system did not attach it
                        try {
                            toast.cancel();
                            // If reflection fails this is null, params.type throws, and the outer
                            // catch leaves the overlay unshown.
                            final WindowManager.LayoutParams params = getToastParams(toast);
                            // Apps cannot add TYPE_SYSTEM_ERROR windows from Android O on, so
                            // TYPE_APPLICATION_OVERLAY is used there.
                            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                            params.gravity = toast.getGravity();
                            params.y = toast.getYOffset();
                            ResourceStrings.getWindowManager().addView(toast.getView(), params);
                            // 3500 and 2000 ms match the platform's long and short toast
                            // durations, so the overlay lasts as long as a system toast would.
                            BaseApplication.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        ResourceStrings.getWindowManager().removeView(toast.getView());
                                    } catch (final Exception e) {}
                                }
                            }, toast.getDuration() == Toast.LENGTH_LONG ? 3500L : 2000L);
                        } catch (final Exception e) {}
                    }
                });
            }
        }
    }

    public static WindowManager.LayoutParams getToastParams(final Toast toast) {
        try {
            // Reads the toast's private mTN helper and its mParams by reflection; any failure
            // returns null.
            return (WindowManager.LayoutParams)
                    Reflection.getField(Reflection.getField(toast, "mTN"), "mParams");
        } catch (final Exception e) {
            return null;
        }
    }
}
