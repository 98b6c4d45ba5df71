/*
 * Logs each analytics event it receives to the Android verbose log, with the names of the
 * consumers it goes to, and keeps the last 50 events in memory. Constructing it makes it the
 * process-wide uncaught exception handler. On a crash it passes the previous default handler a new
 * exception whose message holds those buffered events as JSON and whose cause is the original
 * throwable. start and stop register it with the Hammerlytics singleton, while initializeObserving
 * and stopObserving attach and detach its subscription.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AndroidLoggingAnalyticsConsumer implements AnalyticsConsumer, Thread.UncaughtExceptionHandler {

	public final static String LOG_TAG = "AnalyticsLogger";
	private static final long LOGGED_EVENTS_MAX_NUM = 50;

	private Subscription mSubscription;
	public final ArrayList<AnalyticEvent> loggedEvents = new ArrayList<AnalyticEvent>();

	public AndroidLoggingAnalyticsConsumer() {
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Field initializers run before the constructor body, so this captures the handler that was
	 * default before this object replaced it.
	 */
	private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

	public void start() {
		Hammerlytics.get().registerConsumer(this);
	}

	public void stop() {
		Hammerlytics.get().unregisterConsumer(this);
	}

	@Override
	public void activityStart(Activity activity) {

	}

	@Override
	public void activityStop(Activity activity) {

	}

	@Override
	public void initializeObserving(Observable<AnalyticEvent> events) {
		mSubscription = events.subscribe(new Action1<AnalyticEvent>() {
			@Override
			public void call(AnalyticEvent analyticEvent) {
                // An error while logging one event is printed and dropped, so it does not escape
                // the subscriber.
                try {
                    Log.v(LOG_TAG, analyticEvent.toString());

                    for (String consumer : analyticEvent.consumers) {
                        Log.v(LOG_TAG, "   Sending To => " + consumer);
                    }

                    loggedEvents.add(analyticEvent);
                    // keep only the most recent events
                    while (loggedEvents.size() > LOGGED_EVENTS_MAX_NUM) {
                        // Adding a 51st event makes the size 51, so one pass removes the oldest at
                        // index 0 and leaves 50.
                        loggedEvents.remove(0);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
			}
		});
	}

	@Override
	public void stopObserving() {
		if (mSubscription != null) {
			mSubscription.unsubscribe();
			mSubscription = null;
		}
	}

	@Override
	public void initialize() {
		//no-op
	}

	@Override
	public void terminate() {
		//no-op
	}


	@Override
	public boolean doesConsume(AnalyticEvent event) {
		return true;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		throwable.printStackTrace();
		mDefaultExceptionHandler.uncaughtException(thread,
				new RealtorException("Realtor Exception Analytics Dump Begin --> "
						+ new RecordingAnalyticsConsumer(loggedEvents).toJson()
						+ " <-- END ", throwable));
	}
}
