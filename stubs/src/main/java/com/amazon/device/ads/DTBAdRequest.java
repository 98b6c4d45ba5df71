/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): a bid request for a
 * slot. No bid is ever requested; a load reports its failure to the callback on the main thread.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {

    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes.clone();
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError("no bid: ads are not requested")));
    }
}
