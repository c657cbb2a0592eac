/*
 * Gives code that has no Context of its own a way to read string resources and fetch system
 * services through the application context. Each method asks BaseApplication for that context anew
 * on every call and keeps nothing between calls.
 */
package jp.selmelor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import jp.selmelor.h.app.BaseApplication;

/**
 * Strings, string arrays and system services, read through the application context.
 */
public final class ResourceStrings {

    public static String getString(final int id) {
        return BaseApplication.getContext().getString(id);
    }

    /**
     * Fills the resource's format placeholders with args: a resource of "%1$d apps" with args 3
     * gives "3 apps".
     */
    public static String format(final int id, final Object... args) {
        return BaseApplication.getContext().getString(id, args);
    }

    public static String[] getStringArray(final int id) {
        return BaseApplication.getContext().getResources().getStringArray(id);
    }

    /**
     * Unlike getStringArray, each entry keeps any styling spans that the resource defines.
     */
    public static CharSequence[] getTextArray(final int id) {
        return BaseApplication.getContext().getResources().getTextArray(id);
    }

    /**
     * Each cast matches the type that Context.getSystemService returns for the service name passed
     * with it.
     */
    public static ActivityManager getActivityManager() {
        return (ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) BaseApplication.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public static AccessibilityManager getAccessibilityManager() {
        return (AccessibilityManager) BaseApplication.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
