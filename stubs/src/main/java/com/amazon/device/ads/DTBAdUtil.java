/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): turns a bid response
 * into an Ad Manager request builder. A bid response carries no targeting here, so the builder is
 * a plain one.
 */
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class DTBAdUtil {

    public static final DTBAdUtil INSTANCE = new DTBAdUtil();

    private DTBAdUtil() {
    }

    public AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
