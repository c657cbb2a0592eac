/*
 * Extends the string-set application so that startup, after the inherited work in
 * super.onCreate(), runs a one-time setup of the bundled ads library using the key from
 * getAdsAppKey(), and so that the inherited excluded-id set is narrowed further. The setup holds
 * the lock on aqo.d and is skipped when instance.t is already set. A RemoteException during it is
 * swallowed after ml.d(5), so the application still starts.
 */
package jp.selmelor.h.app;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aod;
import com.google.android.gms.internal.ads.aoi;
import com.google.android.gms.internal.ads.aom;
import com.google.android.gms.internal.ads.aqo;
import com.google.android.gms.internal.ads.aqp;
import com.google.android.gms.internal.ads.ml;

import java.util.Set;

import jp.selmelor.ads.R;
import jp.selmelor.ids.ExcludedIdsProvider;
import jp.selmelor.util.CollectionUtils;

public abstract class AdsApplication extends StringSetApplication {

    public static AdsApplication getAdsInstance() {
        return (AdsApplication) instance;
    }

    public abstract String getAdMobAppId();

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        String adMobAppId = getAdsAppKey();

        aqo instance = aqo.d();

        // Checking instance.t under this lock makes a later call return without repeating the
        // setup; a null context throws IllegalArgumentException instead.
        synchronized (aqo.d) {
            if (instance.t != null) {
                return;
            }

            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            } else {
                try {
                    instance.t = aod.d(context, false, new aoi(aom.t(), context));
                    instance.t.d();
                    instance.t.d(adMobAppId, com.google.android.gms.t.t.d(new aqp(instance, context)));
                } catch (RemoteException e) {
                    ml.d(5);
                    return;
                }
            }
        }
    }

    protected abstract String getAdsAppKey();

    @Override
    public Set<Integer> getExcludedIds() {
        // Starts from the inherited set and removes the ExcludedIdsProvider ids and both ad unit
        // id strings from it.
        Set<Integer> ids = super.getExcludedIds();
        for (Integer id : CollectionUtils.collectIds(ExcludedIdsProvider.getIds())) {
            ids.remove(id);
        }
        ids.remove(R.string.admob_banner_id);
        ids.remove(R.string.admob_interstitial_id);
        return ids;
    }
}
