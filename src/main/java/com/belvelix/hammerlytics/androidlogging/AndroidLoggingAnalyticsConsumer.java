/*
 * Debug consumer that logs each event, plus the names of the consumers it was sent to, and keeps a
 * bounded history of recent events. Constructing it installs it as the process-wide default
 * uncaught exception handler. That handler logs the throwable, then passes it on to the handler
 * that was in place before. start and stop register and unregister it with the hub singleton under
 * its simple class name.
 */
package com.belvelix.hammerlytics.androidlogging;

import android.app.Activity;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.hammerlytics.Hammerlytics;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class AndroidLoggingAnalyticsConsumer implements AnalyticsConsumer, Thread.UncaughtExceptionHandler {

    public static final String LOG_TAG = "AnalyticsLogger";
    /**
     * Cap on loggedEvents: when a 51st event is added, the oldest one is removed, so the list
     * holds 50.
     */
    private static final long MAX_HISTORY_LENGTH = 50;

    public final ArrayList<AnalyticEvent> loggedEvents = new ArrayList<>();

    /**
     * Captured at construction and called after logging, so the earlier crash handling still runs.
     */
    private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    private Disposable mDisposable;

    public AndroidLoggingAnalyticsConsumer() {
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void activityStart(Activity activity) {
        //No implementation needed
    }

    @Override
    public void activityStop(Activity activity) {
        //No implementation needed
    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        return true;
    }

    @Override
    public void initialize() {
        //No Implementation Needed
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        mDisposable = observable
                .subscribe(new Consumer<AnalyticEvent>() {
                    @Override
                    public void accept(AnalyticEvent event) {
                        // Errors while logging or trimming are caught here, so one bad event does
                        // not reach the error handler and end the subscription.
                        try {
                            RealtorLog.d(LOG_TAG, event.toString());
                            // event.consumers was filled by Hammerlytics.sendEvent before the
                            // event was published.
                            for (String consumer : event.consumers) {
                                RealtorLog.d(LOG_TAG, "   Sending To => " + consumer);
                            }
                            loggedEvents.add(event);
                            // Drop the oldest events so only the most recent ones are kept
                            while (loggedEvents.size() > MAX_HISTORY_LENGTH) {
                                loggedEvents.remove(0);
                            }
                        } catch (Exception e) {
                            RealtorLog.e(e);
                        }
                    }
                }, FirebaseNonFatalErrorHandler.onError);
    }

    public void start() {
        Hammerlytics.get().registerConsumer(this);
    }

    public void stop() {
        Hammerlytics.get().unregisterConsumer(this);
    }

    @Override
    public void stopObserving() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void terminate() {
        //No Implementation Needed
    }

    /**
     * Logs the crash first, then hands the same thread and throwable to the handler captured at
     * construction.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        RealtorLog.e(e);
        mDefaultExceptionHandler.uncaughtException(t, e);
    }

}
