/*
 * Singleton event hub that passes analytic events to named consumers. Each consumer is stored
 * under a name in a concurrent map. Each one receives its own filtered view of one shared
 * PublishSubject, delivered on the io scheduler. sendEvent runs the one-time startup work, records
 * on the event every consumer that accepts it, then pushes the event into the subject. initialize
 * stores the callback, its globals and the destination callback; until it is called, isInitialized
 * is false and getGlobals returns an empty map. Activity lifecycle and terminate calls go to every
 * registered consumer.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.Env;
import com.belvelix.realtor_core.utils.Preconditions;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class Hammerlytics {

    private static final Hammerlytics sInstance = new Hammerlytics();

    /**
     * Keyed by registration name; the single-argument register and unregister overloads use the
     * consumer's simple class name, so two consumer classes with the same simple name cannot both
     * be registered that way.
     */
    private Map<String, AnalyticsConsumer> consumerMap;

    private Callable<String> trackingDestinationCallback;

    private Env defaultEnv;

    private IHammerlyticsCallback mHammerlyticsCallback;

    private Map<Action.Globals, Object> mGlobals;

    private static Callable sInitializationWorkBeforeFirstEvent;
    private Boolean mSentFirstEvent = false;

    private PublishSubject<AnalyticEvent> eventsObservable;

    /**
     * Throws IllegalStateException for a name already in use, and a null name fails the
     * precondition check. The consumer gets the shared subject filtered by its own doesConsume, so
     * it only sees events it accepts. Because the subject is a PublishSubject, a consumer
     * registered later never receives events sent before it.
     */
    public void registerConsumer(String name, AnalyticsConsumer consumer) {

        Preconditions.checkNotNull(name);
        if (consumerMap.containsKey(name)) {
            throw new IllegalStateException("16843240 Already exists in analytics manager");
        }

        consumerMap.put(name, consumer);

        consumer.initializeObserving(eventsObservable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(consumer::doesConsume));
    }

    public void unregisterConsumer(String name) {
        AnalyticsConsumer consumer = consumerMap.remove(name);
        if (consumer != null) {
            consumer.stopObserving();
        }
    }

    public void unregisterConsumer(AnalyticsConsumer consumer) {
        unregisterConsumer(consumer.getClass().getSimpleName());
    }

    /**
     * Unlike the named overload, this one silently ignores a duplicate simple class name instead
     * of throwing. initialize() runs only for a new registration, before observing starts.
     */
    public void registerConsumer(AnalyticsConsumer consumer) {

        String consumerClassName = consumer.getClass().getSimpleName();

        if (hasConsumerWithName(consumerClassName)) {
            return;
        }

        consumer.initialize();
        registerConsumer(consumerClassName, consumer);
    }

    private Hammerlytics() {
        consumerMap = new ConcurrentHashMap<>();
        eventsObservable = PublishSubject.create();
    }

    public static Hammerlytics get() {
        return sInstance;
    }

    /**
     * Overwrites the singleton's callback fields. Globals are fetched once here from
     * callback.getGlobals(), and that same map is later handed to getUpdatedGlobals on each
     * getGlobals call.
     */
    public static void initialize(@NonNull IHammerlyticsCallback callback, Callable<String> trackingDestinationCallback, Callable initializationWorkBeforeFirstEvent) {
        Hammerlytics thisAnalyticsInstance = Hammerlytics.get();
        thisAnalyticsInstance.trackingDestinationCallback = trackingDestinationCallback;
        thisAnalyticsInstance.mHammerlyticsCallback = callback;
        thisAnalyticsInstance.mGlobals = callback.getGlobals();
        sInitializationWorkBeforeFirstEvent = initializationWorkBeforeFirstEvent;
    }

    public static void setInitializationWork(Callable initializationWorkBeforeFirstEvent)
    {
        sInitializationWorkBeforeFirstEvent = initializationWorkBeforeFirstEvent;
    }

    public void activityOnPause(Activity activity) {
        Collection<AnalyticsConsumer> values = consumerMap.values();
        for (AnalyticsConsumer consumer : values) {
            consumer.activityStop(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        Collection<AnalyticsConsumer> values = consumerMap.values();
        for (AnalyticsConsumer consumer : values) {
            consumer.activityStart(activity);
        }
    }

    public AnalyticsConsumer getConsumerByClass(Class<? extends AnalyticsConsumer> consumerClass) {
        return consumerMap.get(consumerClass.getSimpleName());
    }

    public AnalyticsConsumer getConsumerByName(String consumerName) {
        return consumerMap.get(consumerName);
    }

    public Env getDefaultEnv() {
        return defaultEnv;
    }

    /**
     * Calls getUpdatedGlobals with the stored map and returns that stored map itself, not the
     * callback's return value. With no callback set it returns an immutable empty map.
     */
    public Map<Action.Globals, Object> getGlobals() {
        if (mHammerlyticsCallback != null) {
            mHammerlyticsCallback.getUpdatedGlobals(mGlobals);
            return mGlobals;
        }
        return Collections.emptyMap();
    }

    /**
     * Returns null when no destination callback is set or when the callback throws; the exception
     * is logged, not rethrown.
     */
    public String getTrackingDestination() {
        try {
            return trackingDestinationCallback != null ? trackingDestinationCallback.call() : null;
        } catch (Exception e) {
            RealtorLog.e(e);
        }
        return null;
    }

    public boolean hasConsumerWithName(String name) {
        return consumerMap.containsKey(name);
    }

    public boolean isInitialized() {
        return mHammerlyticsCallback != null && mGlobals != null;
    }

    public interface IHammerlyticsCallback {
        /**
         * Get updated globals
         * @param globalStringObjectMap map of globals
         * @return globals
         */
        Map<Action.Globals, Object> getUpdatedGlobals(Map<Action.Globals, Object> globalStringObjectMap);

        /**
         * Get globals
         * @return globals
         */
        Map<Action.Globals, Object> getGlobals();
    }

    /**
     * Each consumer whose doesConsume accepts the event is recorded on it before onNext, so
     * subscribers already see the full consumer list when the event arrives.
     */
    void sendEvent(AnalyticEvent event) {
        // The initialization work runs at most once, before the first event is dispatched
        synchronized (mSentFirstEvent) {
            if (!mSentFirstEvent) {
                if (sInitializationWorkBeforeFirstEvent != null) {
                    try {
                        sInitializationWorkBeforeFirstEvent.call();
                    } catch (Exception e) {
                        RealtorLog.e(e);
                    }
                }
                mSentFirstEvent = true;
            }
        }
        Collection<AnalyticsConsumer> values = consumerMap.values();
        for (AnalyticsConsumer consumer : values) {
            if (consumer.doesConsume(event)) {
                event.registerConsumer(consumer);
            }
        }
        eventsObservable.onNext(event);
    }

    public void setDefaultEnv(Env gatewayEnv) {
        this.defaultEnv = gatewayEnv;
    }

    public void terminate() {
        for (AnalyticsConsumer consumer : consumerMap.values()) {
            consumer.terminate();
        }
    }

}
