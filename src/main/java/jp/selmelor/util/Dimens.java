package jp.selmelor.util;

import jp.selmelor.h.app.BaseApplication;

public final class Dimens {

    /**
     * Density-independent pixels to whole pixels on this screen, rounded.
     */
    public static int dpToPx(final int dp) {
        return Math.round(dp * BaseApplication.getContext().getResources().getDisplayMetrics().density);
    }
}
