/*
 * Logs only an exception's toString at error level under a fixed tag, with no stack trace.
 */
package jp.selmelor.log;

import android.util.Log;

public final class Logs {
    public static void logException(final Exception e) {
        Log.e("DemoSuite", e.toString());
    }
}
