/*
 * Smaller contract than AnalyticsConsumer: activity start and stop hooks plus subscribing to an
 * AnalyticEvent stream.
 */
package com.belvelix.legacyAnalytics;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

public interface AnalyticsLogger {
    void activityStart(Activity activity);
    void activityStop(Activity activity);

    void initializeObserving(Observable<AnalyticEvent> eventObservable);

}
