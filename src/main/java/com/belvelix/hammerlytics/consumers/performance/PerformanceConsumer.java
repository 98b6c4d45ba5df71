/*
 * Turns analytic events for three performance actions into requests and sends each one through the
 * performance gateway. initializeObserving subscribes to the event stream, filtered by
 * doesConsume, and keeps the subscription in mDisposable until stopObserving disposes it.
 * initialize, terminate and the two activity callbacks do nothing. Each send calls execute(),
 * which blocks the thread the observable delivers events on until the network call finishes.
 */
package com.belvelix.hammerlytics.consumers.performance;

import android.app.Activity;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.javalib.model.requests.PerformanceEventRequest;
import com.belvelix.realtor_core.network.gateways.IPerformanceAnalyticsGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for firing performance events.
 */
public class PerformanceConsumer implements AnalyticsConsumer {

    private IPerformanceAnalyticsGateway mPerformanceAnalyticsGateway;
    private Disposable mDisposable;

    public PerformanceConsumer(IPerformanceAnalyticsGateway performanceAnalyticsGateway) {
        mPerformanceAnalyticsGateway = performanceAnalyticsGateway;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        // The filter reuses doesConsume, so only the three performance actions reach the
        // subscriber. Errors raised in the stream or in the subscriber go to
        // FirebaseNonFatalErrorHandler.onError.
        mDisposable = observable.filter(event -> doesConsume(event))
                .subscribe(event -> {
                    Float seconds = event.getTimeSeconds();
                    // The request carries the lowercased string form of the action, not the enum
                    // value itself.
                    String actionName = event.getAction().toString().toLowerCase();
                    PerformanceEventRequest performanceEventRequest = new PerformanceEventRequest(
                            actionName, seconds, event.getAppName(),
                            event.getAppVersionName(),
                            event.getAppVersionCode(),
                            event.getNetworkName(), event.getDeviceManufacturer(),
                            event.getDeviceModel());
                    // The gateway takes a list, so each event is wrapped in a one-element list and
                    // sent on its own rather than batched with others.
                    List<PerformanceEventRequest> performanceEventsRequestBody = new ArrayList<>();
                    performanceEventsRequestBody.add(performanceEventRequest);
                    try {
                        // execute() runs the call synchronously. An IOException from it is caught
                        // here and does not reach the error handler.
                        mPerformanceAnalyticsGateway.sendPerformanceEvents(performanceEventsRequestBody).execute();
                    } catch (IOException e) {
                    }
                }, FirebaseNonFatalErrorHandler.onError);
    }

    @Override
    public void stopObserving() {
        // The null check means stopObserving does nothing when called before any subscription or
        // called a second time. Clearing the field keeps a later call from disposing the same
        // subscription again.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public boolean doesConsume(AnalyticEvent event) {
        Action action = event.getAction();

        // Any action other than these three cases falls out of the switch and returns false.
        switch (action) {
            case PERFORMANCE_INITIAL_LAUNCH:
            case PERFORMANCE_SEARCH:
            case PERFORMANCE_LISTING_DETAIL_LAUNCH:
                return true;
        }

        return false;
    }

    @Override
    public void terminate() {

    }

    @Override
    public void activityStart(Activity activity) {
        //not interested
    }

    @Override
    public void activityStop(Activity activity) {
        //not interested
    }

}
