/*
 * Opens a package's store page. It tries the market-scheme URI first, then the https store URI,
 * and last shows a not-found toast; each failure falls through to the next step instead of
 * propagating.
 */
package jp.selmelor.intent;

import android.content.Intent;
import android.net.Uri;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.widget.Toasts;

public final class MarketLauncher {
    public static void openMarket(final String pkgName) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceStrings.format(R.string.scheme_market, pkgName)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseApplication.getContext().startActivity(intent);
        } catch (final Exception e) {
            try {
                // Reached when no activity handles the first URI; a browser can open the https
                // form.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceStrings.format(R.string.scheme_https_market, pkgName)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BaseApplication.getContext().startActivity(intent);
            } catch (final Exception e2) {
                // R.string.market is passed as an Integer, so the formatted-toast path turns it
                // into its string before filling toast_unfound_market.
                Toasts.showFormattedToast(R.string.toast_unfound_market, R.string.market);
            }
        }
    }
}
