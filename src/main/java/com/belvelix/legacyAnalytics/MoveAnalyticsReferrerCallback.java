/*
 * Pairs a MoveAnalyticsConsumer, fixed at construction, with the referrer callback type so the
 * consumer travels with it.
 */
package com.belvelix.legacyAnalytics;

import com.belvelix.analytics.segment.IReferrerCallback;

public final class MoveAnalyticsReferrerCallback implements IReferrerCallback {

    public final MoveAnalyticsConsumer consumer;

    public MoveAnalyticsReferrerCallback(MoveAnalyticsConsumer consumer) {
        this.consumer = consumer;
    }
}
