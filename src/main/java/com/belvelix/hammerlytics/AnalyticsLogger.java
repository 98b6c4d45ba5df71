/*
 * Receives activity start and stop callbacks and an event stream to observe.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

public interface AnalyticsLogger {
	void activityStart(Activity activity);
	void activityStop(Activity activity);
	void initializeObserving(Observable<AnalyticEvent> observable);
}
