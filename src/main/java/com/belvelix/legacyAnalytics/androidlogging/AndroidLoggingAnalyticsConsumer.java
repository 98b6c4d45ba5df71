/*
 * Logs each analytics event it receives through the app logger, along with the name of each
 * consumer the event is sent to, and keeps the newest 50 events in a public list. It also logs
 * uncaught exceptions, then passes them to the handler that was installed before it. start and
 * stop register it with, and unregister it from, the LegacyAnalytics singleton.
 * initializeObserving subscribes to the given event stream, and stopObserving disposes of that
 * subscription. doesConsume accepts every event.
 */
package com.belvelix.legacyAnalytics.androidlogging;

import android.app.Activity;

import com.belvelix.legacyAnalytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.AnalyticsConsumer;
import com.belvelix.legacyAnalytics.LegacyAnalytics;
import com.belvelix.realtor.logger.RealtorLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class AndroidLoggingAnalyticsConsumer implements AnalyticsConsumer, Thread.UncaughtExceptionHandler {
    public static final String LOG_TAG = "AnalyticsLogger";
    private static final long MAX_HISTORY_LENGTH = 50l;
    public final ArrayList<AnalyticEvent> loggedEvents = new ArrayList<AnalyticEvent>();
    private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    private Disposable mDisposable;

    /**
     * Reads the current default handler before replacing it, so that earlier handler is kept for
     * delegation; each new instance wraps whichever handler was installed last.
     */
    public AndroidLoggingAnalyticsConsumer() {
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    public void start() {
        LegacyAnalytics.get().registerConsumer(this);
    }

    public void stop() {
        LegacyAnalytics.get().unregisterConsumer(this);
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean doesConsume(AnalyticEvent event) {
        return true;
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        mDisposable = observable.subscribe(new Consumer<AnalyticEvent>() {
            @Override
            public void accept(AnalyticEvent event) {
                // Catching here means a failure while logging or storing one event is logged, and
                // the stream keeps running for later events.
                try {
                    RealtorLog.d(LOG_TAG, event.toString());
                    for (String consumer : event.consumers) {
                        RealtorLog.d(LOG_TAG, "   Sending To => " + consumer);
                    }

                    loggedEvents.add(event);
                    // keep only the most recent events, dropping the oldest first
                    while (loggedEvents.size() > MAX_HISTORY_LENGTH) {
                        loggedEvents.remove(0);
                    }
                } catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }, e -> RealtorLog.e(e));
    }

    @Override
    public void activityStart(Activity activity) {

    }

    @Override
    public void activityStop(Activity activity) {

    }

    @Override
    public void stopObserving() {
        // The null check lets stopObserving run before initializeObserving, or run twice, without
        // error.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void terminate() {

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        RealtorLog.e(e);
        mDefaultExceptionHandler.uncaughtException(t, e);
    }
}
