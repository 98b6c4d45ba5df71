/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): what a bid request
 * reports back.
 */
package com.amazon.device.ads;

public interface DTBAdCallback {

    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
