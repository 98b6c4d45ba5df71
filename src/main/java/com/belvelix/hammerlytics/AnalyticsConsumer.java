/*
 * Contract for analytics consumers: setup and teardown, activity start and stop hooks, observing
 * an event stream, and a per-event filter.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

public interface AnalyticsConsumer {

    void initialize();
    void terminate();
    void activityStart(Activity activity);
    void activityStop(Activity activity);
    void initializeObserving(Observable<AnalyticEvent> observable);
    void stopObserving();
    boolean doesConsume(AnalyticEvent event);
}
