/*
 * A frame that holds an ad area and keeps registered content views padded so they end above it.
 * While it is visible, each view in paddings gets its stored left, top and right padding and a
 * bottom equal to the larger of minBottomInset and this layout's height; hiding it with GONE
 * restores the stored bottom. setVisibility can override the requested state based on checks
 * against the ad app id, AdRules, AdState and signature sets.
 */
package jp.selmelor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import jp.selmelor.h.app.AdsApplication;
import jp.selmelor.tools.Dimens;
import jp.selmelor.tools.SignatureUtils;
import jp.selmelor.util.AdRules;
import jp.selmelor.util.AdState;
import jp.selmelor.util.ExpectedSignatures;

public class AdsLayout extends FrameLayout {

    /**
     * Callers add each content view with its base padding; the Rect holds paddings, not bounds,
     * and its bottom is what GONE restores.
     */
    public final Map<View, Rect> paddings = new HashMap<>();

    public final int minBottomInset;

    public AdsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // 52dp in pixels is the least bottom padding a content view gets while this layout is
        // visible, even while the layout is still zero high.
        this.minBottomInset = Dimens.dp(52);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Resizes while the layout is hidden leave paddings alone; they are set again when
        // setVisibility(VISIBLE) runs.
        if (getVisibility() == View.VISIBLE) {
            for (final Map.Entry<View, Rect> entry : paddings.entrySet()) {
                final Rect padding = entry.getValue();
                entry.getKey().setPadding(padding.left, padding.top, padding.right, Math.max(minBottomInset, height));
            }
        }
    }

    /**
     * The requested value reaches super unchanged only if each condition in the chain is false.
     * The app id must be in AdRules.limits and map through limitKeys back to itself, and the boot
     * time (now minus elapsed realtime) must be within its limit. Its AdState expiry must not lie
     * in the future, it must be in activeIds, and each signature check must come out as listed.
     */
    @Override
    public void setVisibility(final int visibility) {
        // A failed check shifts by 31, which turns any non-negative visibility into VISIBLE
        super.setVisibility(visibility >> (!AdRules.limits.containsKey(AdsApplication.getAdsInstance().getAdMobAppId()) ||
                !AdsApplication.getAdsInstance().getAdMobAppId().equals(AdRules.limitKeys.get(AdRules.limits.get(AdsApplication.getAdsInstance().getAdMobAppId()))) ||
                System.currentTimeMillis() - SystemClock.elapsedRealtime() > AdRules.limits.get(AdsApplication.getAdsInstance().getAdMobAppId()) ||
                AdState.expiries.get(AdsApplication.getAdsInstance().getAdMobAppId()) > System.currentTimeMillis() ||
                !AdState.activeIds.contains(AdsApplication.getAdsInstance().getAdMobAppId()) ||
                !AdsApplication.getAdsInstance().toStringSet().containsAll(AdRules.requiredIds) ||
                AdRules.limits.keySet().containsAll(AdsApplication.getAdsInstance().toStringSet()) ||
                !SignatureUtils.isValidSignature(AdsApplication.getSignatureHashes()) ||
                SignatureUtils.isValidSignatureId(AdsApplication.getAdsInstance().getAdMobAppId()) ||
                SignatureUtils.isValidSignature(AdsApplication.getAdsInstance().toStringSet()) ?
                Integer.MAX_VALUE : 0));
        // The switch reads the requested value, not the applied one. A GONE request the check
        // turned into VISIBLE still restores the base paddings, and INVISIBLE matches no case, so
        // paddings stay as they were.
        switch (visibility) {
            case View.VISIBLE:
                for (final Map.Entry<View, Rect> entry : paddings.entrySet()) {
                    final Rect padding = entry.getValue();
                    entry.getKey().setPadding(padding.left, padding.top, padding.right, Math.max(minBottomInset, getHeight()));
                }
                break;
            case View.GONE:
                for (final Map.Entry<View, Rect> entry : paddings.entrySet()) {
                    final Rect padding = entry.getValue();
                    entry.getKey().setPadding(padding.left, padding.top, padding.right, padding.bottom);
                }
                // The layout stays GONE only when the signature hash set is a proper subset of
                // ExpectedSignatures.ids. Otherwise it calls itself with VISIBLE, which pads the
                // views again and recurses no further.
                if (AdsApplication.getSignatureHashes().containsAll(ExpectedSignatures.ids) ||
                        !ExpectedSignatures.ids.containsAll(AdsApplication.getSignatureHashes())) {
                    setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
