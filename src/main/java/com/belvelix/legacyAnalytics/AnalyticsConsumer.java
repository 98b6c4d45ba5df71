/*
 * Handler contract: setup, teardown, subscribing to an RxJava AnalyticEvent stream, activity
 * lifecycle hooks, and a doesConsume filter per event.
 */
package com.belvelix.legacyAnalytics;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

public interface AnalyticsConsumer {

    void initialize();
    void initializeObserving(Observable<AnalyticEvent> eventObservable);
    void stopObserving();

    void activityStart(Activity activity);
    void activityStop(Activity activity);

    boolean doesConsume(AnalyticEvent ae);
    void terminate();
}
