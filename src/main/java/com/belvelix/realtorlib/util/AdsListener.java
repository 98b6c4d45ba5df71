/*
 * Bridges Google Mobile Ads load callbacks for one publisher ad view to an Ads.ViewListener,
 * passing that view along. Load failures are logged with their error code.
 */
package com.belvelix.realtorlib.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

class AdsListener extends AdListener {
    private PublisherAdView adView;
    private Ads.ViewListener viewListener;

    public AdsListener(PublisherAdView rowAdView, Ads.ViewListener viewListener) {

        adView = rowAdView;
        this.viewListener = viewListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String message = "onFailedToReceiveAd (" + errorCode + ")";
        RealtorLog.d(Ads.LOG_TAG, message);

        if (viewListener != null) {
            viewListener.onReceiveAdFailed(adView);
        }
    }

    @Override
    public void onAdLoaded() {
        if (viewListener != null) {
            viewListener.onReceiveAd(adView);
        }
    }
}
