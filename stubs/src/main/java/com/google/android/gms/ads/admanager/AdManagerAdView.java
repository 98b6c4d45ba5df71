/*
 * Stand-in for the Google Mobile Ads SDK's Ad Manager banner view (its admanager package is not in
 * the served play-services-ads-lite 19.0.1; ad services are not rebuilt): only the members the app
 * calls. It keeps its settings and shows nothing; it loads no ad, and a requested load only
 * reports "no fill" to its listener.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdManagerAdView extends FrameLayout {

    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is fetched: the listener hears "no fill" on the main thread, as a failed load. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
