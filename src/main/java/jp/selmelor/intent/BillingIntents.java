/*
 * Passes a product SKU to the billing flow, either by opening BillingActivity directly or by a
 * local broadcast on BillingActions.action. Both carry the SKU under the same extra key, and the
 * receiving side must read it under that key.
 */
package jp.selmelor.intent;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import jp.selmelor.activity.BillingActivity;
import jp.selmelor.h.app.StringSetApplication;
import jp.selmelor.store.billing.BillingActions;

public final class BillingIntents {
    public static void startBillingActivity(final Context context, final String sku) {
        final Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("jp.selmelor.billing.intent.extra.SKU", sku);
        context.startActivity(intent);
    }

    public static void broadcastBillingSku(final String sku) {
        final Intent intent = new Intent(BillingActions.action);
        intent.putExtra("jp.selmelor.billing.intent.extra.SKU", sku);
        // The broadcast stays in this process and reaches only receivers registered with
        // LocalBroadcastManager for that action.
        LocalBroadcastManager.getInstance(StringSetApplication.getContext()).sendBroadcast(intent);
    }
}
