/*
 * Stand-in for the MobileAppTracker (HasOffers) install-attribution SDK (not served by any
 * registry): only the members the app calls. getInstance returns the tracker init made; the rest
 * does nothing, so no session or install is ever reported and nothing leaves the device.
 */
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;

public class MobileAppTracker {

    private static MobileAppTracker instance;

    private MobileAppTracker() {
    }

    public static synchronized void init(Context context, String advertiserId, String conversionKey) {
        instance = new MobileAppTracker();
    }

    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setReferralSources(Activity activity) {
    }

    public void setExistingUser(boolean existingUser) {
    }

    public void setGoogleAdvertisingId(String googleAdvertisingId, boolean limitAdTracking) {
    }

    public void measureSession() {
    }
}
