/*
 * Tests the FLAG_DEBUGGABLE bit of the running application's ApplicationInfo on every call.
 */
package jp.selmelor.config;

import android.content.pm.ApplicationInfo;

import jp.selmelor.h.app.BaseApplication;

public final class DebugFlags {

    /**
     * True in a debuggable build.
     */
    public static boolean isEnabled() {
        return (BaseApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
