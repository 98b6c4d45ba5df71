/*
 * Registers seven analytics consumers with the Hammerlytics singleton, then initializes it, so
 * events reach EDW, Tune, Android logging, Apptentive, Appboy, the MAPI tracker and Firebase.
 */
package com.belvelix.realtor.tracking;

import android.content.Context;

import com.belvelix.hammerlytics.androidlogging.AndroidLoggingAnalyticsConsumer;
import com.belvelix.hammerlytics.Hammerlytics;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseConsumer;
import com.belvelix.realtor.tracking.mapi.MapiTrackingConsumer;
import com.belvelix.realtor.tracking.move_analytics.EDWConsumer;

public class TrackingHelper {

    /**
     * Sets up the tracking components. Initialization is done after all the components are registered.
     */
    public static void registerConsumers(Context context) {
        Hammerlytics hammerlyticsInstance = Hammerlytics.get();
        hammerlyticsInstance.registerConsumer(new EDWConsumer());
        hammerlyticsInstance.registerConsumer(new MobileAppTrackerConsumer());
        hammerlyticsInstance.registerConsumer(new AndroidLoggingAnalyticsConsumer());
        hammerlyticsInstance.registerConsumer(new ApptentiveAnalyticsConsumer());
        // Appboy is the only consumer here given the context, which it keeps for
        // Appboy.getInstance.
        hammerlyticsInstance.registerConsumer(new AppboyAnalyticsConsumer(context));
        hammerlyticsInstance.registerConsumer(new MapiTrackingConsumer());
        hammerlyticsInstance.registerConsumer(new FirebaseConsumer());
        hammerlyticsInstance.initialize();
    }

}
