package jp.selmelor.ui;

import android.view.View;

import jp.selmelor.util.ResourceStrings;

/**
 * A view that this process shows over the screen through the window manager.
 */
public final class ScreenOverlay {

    public static View view;

    /**
     * Removes the overlay, if one is shown.
     */
    public static void dismiss() {
        if (view == null) return;
        try {
            ResourceStrings.getWindowManager().removeView(view);
        } catch (final Exception ignored) {
        }
        view = null;
    }
}
