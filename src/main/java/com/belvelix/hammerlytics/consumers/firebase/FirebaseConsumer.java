/*
 * Forwards analytic events that carry an action to a tracker manager as Firebase tracking events.
 * initializeObserving subscribes to the event stream and filters it with doesConsume. For each
 * event it builds a parameter map with getEventsMap and logs it under the general group;
 * stopObserving disposes that subscription. The parameter map takes globals first, then extras,
 * and stops adding them once the parameter limit is reached. It always ends with the action name,
 * and the lifecycle callbacks do nothing.
 */
package com.belvelix.hammerlytics.consumers.firebase;

import android.app.Activity;

import com.belvelix.foundation.analytics.DevAnalyticGroup;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.foundation.analytics.TrackingDestination;
import com.belvelix.foundation.analytics.TrackingEvent;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseConsumer implements AnalyticsConsumer {
    /**
     * Cap on map entries, checked before each global or extra is added.
     */
    private static final int FIREBASE_NO_OF_PARAMETERS_LIMIT = 24;
    private static final String NAV_FIREBASE_EVENT_NAME = "eventName";
    private static final String CURRENCY = "USD";
    private final RDCTrackerManager trackerManager;
    /**
     * Subscription from the latest initializeObserving call; null before it and after
     * stopObserving.
     */
    private Disposable mDisposable;
    public static final String TAG = "FirebaseConsumer";

    public FirebaseConsumer(RDCTrackerManager trackerManager) {
        this.trackerManager = trackerManager;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void activityStart(Activity activity) {

    }

    @Override
    public void activityStop(Activity activity) {

    }

    /**
     * Events without an action are dropped, which also lets getEventsMap call getAction().name()
     * without a null check.
     */
    @Override
    public boolean doesConsume(AnalyticEvent navigationalAnalyticsEvent) {
        // Which actions we should consume
        return navigationalAnalyticsEvent.getAction() != null;
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> analyticsEventObservable) {
        // Errors from the stream or from logging go to the non-fatal error handler, and under
        // RxJava rules that error ends this subscription.
        mDisposable = analyticsEventObservable
                .filter(this::doesConsume)
                .subscribe(analyticEvent -> {
                    TrackingEvent trackingEvent = new TrackingEvent.Custom(analyticEvent.getAction(), getEventsMap(analyticEvent), DevAnalyticGroup.GENERAL);
                    trackerManager.logEvent(trackingEvent, TrackingDestination.FIREBASE);
                }, FirebaseNonFatalErrorHandler.onError);
    }

    @Override
    public void stopObserving() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Clearing the field makes a second stopObserving call do nothing.
            mDisposable = null;
        }
    }

    @Override
    public void terminate() {

    }

    private Map<String, Object> getEventsMap(AnalyticEvent analyticEvent) {
        Map<String, Object> eventMap = new HashMap<>();

        // FIREBASE ANALYTICS SUPPORT LIMITED AMOUNT OF PARAMETERS

        //Add globals first and if count is greater than 24, don't add further
        Map<Action.Globals, Object> globals = analyticEvent.getGlobals();
        // Keys are taken in the order the globals map iterates them, so when there are more than
        // the limit, that order decides which ones are kept.
        for (Iterator<Action.Globals> iterator = globals.keySet().iterator(); iterator.hasNext(); ) {
            Action.Globals key = iterator.next();

            if (eventMap.size() >= FIREBASE_NO_OF_PARAMETERS_LIMIT) {
                break;
            }

            Object value = globals.get(key);

            // Null values are skipped and do not count toward the limit. Other values are stored
            // as their toString text, and an entry is dropped, not truncated, when its text
            // exceeds 99 characters or its key name exceeds 39.
            if (value != null) {
                String stringValue = value.toString();
                //Parameter name — max length 40 characters. Parameter value — max length is 100 characters for Number parameters, and 500 characters for String parameters.
                if (stringValue.length() <= 99 && key.name().length() <= 39) {
                    eventMap.put(key.name(), stringValue);
                }
            }
        }

        Map<Action.Extras, Object> extras = analyticEvent.getExtras();
        for (Action.Extras key : extras.keySet()) {
            if (eventMap.size() >= FIREBASE_NO_OF_PARAMETERS_LIMIT) {
                break;
            }

            Object value = extras.get(key);
            if (value != null) {
                String stringValue = value.toString();
                // COUNT is not stored under its own name: it is parsed as a double and put as
                // "value", together with a fixed "currency" of USD.
                if(key == Action.Extras.COUNT){
                    // To make the count work on firebase it has to be double & associated with "value"
                    try{
                        double doubleValue = Double.parseDouble(stringValue);
                        // Both entries go in only if two slots remain: at size 22, 23 < 24, so the
                        // map reaches 24; at size 23 the check fails and the count is skipped.
                        if (eventMap.size() + 1 < FIREBASE_NO_OF_PARAMETERS_LIMIT) {
                            eventMap.put("value",doubleValue);
                            eventMap.put("currency",CURRENCY);
                        }
                    }catch (Exception  e){
                        // A non-numeric count is logged and left out, and the loop goes on with
                        // the remaining extras.
                        RealtorLog.e(TAG,"Error parsing string to double", e);
                    }
                }else{
                    //Parameter name — max length 40 characters. Parameter value — max length is 100 characters for Number parameters, and 500 characters for String parameters.
                    if (stringValue.length() <= 99 && key.name().length() <= 39) {
                        eventMap.put(key.name(), stringValue);
                    }
                }
            }
        }

        // Added after both loops whatever the count, so the action name is always sent and the map
        // can hold one entry more than the limit.
        eventMap.put(NAV_FIREBASE_EVENT_NAME, analyticEvent.getAction().name());
        return eventMap;
    }
}
