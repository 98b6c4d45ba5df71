package com.belvelix.legacyAnalytics;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.Env;
import com.belvelix.realtor_core.utils.Preconditions;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide singleton. Events sent before markConsumersReady are held in pendingEvents and
 * replayed in arrival order once it is called.
 */
public class LegacyAnalytics {

    private static final LegacyAnalytics sInstance = new LegacyAnalytics();
    private static final String TAG = "LegacyAnalytics";
    private Env defaultEnv;
    private ILegacyAnalyticsCallback mLegacyAnalyticsCallback;
    private Map<Action.Globals, Object> mGlobals;
    private Subject<AnalyticEvent> eventsObservable = PublishSubject.<AnalyticEvent>create().toSerialized();
    private Map<String, AnalyticsConsumer> consumerMap = new ConcurrentHashMap<>();
    private final ConcurrentLinkedQueue<AnalyticEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    private volatile boolean mConsumersReady = false;
    private static Callable sInitializationWorkBeforeFirstEvent;
    private Callable<String> trackingDestinationCallback;
    private Boolean mSentFirstEvent = false;

    private LegacyAnalytics() {
    }

    public static LegacyAnalytics get() {
        return sInstance;
    }

    /**
     * Until this runs, getGlobals returns an empty map and isInitialized is false.
     */
    public static void initialize(@NonNull ILegacyAnalyticsCallback legacyAnalyticsCallback, Callable<String> trackingDestinationCallback, Callable initializationWorkBeforeAnalytics) {
        LegacyAnalytics instance = LegacyAnalytics.get();
        instance.trackingDestinationCallback = trackingDestinationCallback;
        instance.mLegacyAnalyticsCallback = legacyAnalyticsCallback;
        instance.mGlobals = legacyAnalyticsCallback.getGlobals();
        sInitializationWorkBeforeFirstEvent = initializationWorkBeforeAnalytics;
    }

    /**
     * Has effect only if set before the first event is dispatched; the work is called from the
     * first dispatch only.
     */
    public static void setInitializationWork(Callable initializationWorkBeforeAnalytics) {
        sInitializationWorkBeforeFirstEvent = initializationWorkBeforeAnalytics;
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsConsumer consumer : consumerMap.values()) {
            consumer.activityStop(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsConsumer consumer : consumerMap.values()) {
            consumer.activityStart(activity);
        }
    }

    /**
     * Get access to a registered analytics consumer implementation
     *
     * @param consumerImplementation class of the registered implementation
     * @return consumer instance
     */
    public AnalyticsConsumer getConsumerByClass(Class<? extends AnalyticsConsumer> consumerImplementation) {
        // Looks up by simple class name, the key used by registerConsumer(AnalyticsConsumer); a
        // consumer registered under another name is not found.
        return consumerMap.get(consumerImplementation.getSimpleName());
    }

    /**
     * Get access to consumerByName implementation
     *
     * @param consumerName name the consumer was registered under
     * @return consumer
     */
    public AnalyticsConsumer getConsumerByName(String consumerName) {
        return consumerMap.get(consumerName);
    }

    public Env getDefaultEnv() {
        return defaultEnv;
    }

    public void setDefaultEnv(Env defaultEnv) {
        this.defaultEnv = defaultEnv;
    }

    /**
     * Returns an empty map before initialize is called.
     */
    public Map<Action.Globals, Object> getGlobals() {
        if(mLegacyAnalyticsCallback != null) {
            // the callback refreshes the stored globals in place
            mLegacyAnalyticsCallback.getUpdatedGlobals(mGlobals);
            return mGlobals;
        } else {
            return Collections.emptyMap();
        }
    }

    public boolean hasConsumerWithName(String consumerName) {
        return consumerMap.containsKey(consumerName);
    }

    public boolean isInitialized() {
        return mLegacyAnalyticsCallback != null && mGlobals != null;
    }

    /**
     * Marks the consumers as ready and dispatches all events buffered until now.
     */
    public void markConsumersReady() {
        // The flag flips under the same lock sendEvent checks, so no event can be queued after
        // this drain starts and none stays buffered.
        synchronized (pendingEvents) {
            mConsumersReady = true;
        }
        RealtorLog.d(TAG, "Analytics consumers ready, flushing " + pendingEvents.size() + " pending events");
        AnalyticEvent event;
        while ((event = pendingEvents.poll()) != null) {
            dispatchEvent(event);
        }
    }

    /**
     * dispatch an event to registered consumers, buffering it until the consumers are ready.
     *
     * @param event raw event to send
     */
    void sendEvent(AnalyticEvent event) {
        // Check and enqueue share the lock with markConsumersReady, so an event is either queued
        // before the flag flips or dispatched directly.
        synchronized (pendingEvents) {
            if (!mConsumersReady) {
                pendingEvents.offer(event);
                RealtorLog.d(TAG, "Analytics not ready, buffering event: " + event);
                return;
            }
        }

        dispatchEvent(event);
    }

    private void dispatchEvent(AnalyticEvent event) {
        // Runs the initialization work before the first event reaches consumers; an exception from
        // it is logged and dispatch continues.
        synchronized (mSentFirstEvent) {
            if(!mSentFirstEvent) {
                if(sInitializationWorkBeforeFirstEvent != null) {
                    try {
                        sInitializationWorkBeforeFirstEvent.call();
                    }catch (Exception e){
                        RealtorLog.e(e);
                    }
                }

                mSentFirstEvent = true;
            }
        }

        // Consumers are attached to the event before it is published, so subscribers see every
        // consumer that takes it.
        for (final AnalyticsConsumer consumerImplementation : consumerMap.values()) {
            if (consumerImplementation.doesConsume(event)) {
                event.registerConsumer(consumerImplementation);
            }
        }
        // Only registered consumers subscribe; an event published with none registered is not
        // delivered to consumers registered later.
        eventsObservable.onNext(event);
    }

    public void terminate() {
        for (final AnalyticsConsumer consumer : consumerMap.values()) {
            consumer.terminate();
        }
    }

    /**
     * unregister a consumer by consumer name
     *
     * @param consumerName name the consumer was registered under
     */
    public void unregisterConsumer(String consumerName) {
        // Unknown names are ignored.
        final AnalyticsConsumer consumer = consumerMap.remove(consumerName);
        if (consumer != null) {
            consumer.stopObserving();
        }
    }

    /**
     * unregister a consumer
     *
     * @param consumer instance to remove (a consumer of the impl's simple name will be unregistered)
     */
    public void unregisterConsumer(AnalyticsConsumer consumer) {
        // Removes whatever is registered under this class's simple name, which may be a different
        // instance.
        unregisterConsumer(consumer.getClass().getSimpleName());
    }

    /**
     * Register an AnalyticsConsumer under the given name. The consumer observes the events
     * it consumes, filtered through doesConsume.
     *
     * @param consumerName - name to register the consumer under
     * @param consumer - consumer to register
     */
    public void registerConsumer(String consumerName, AnalyticsConsumer consumer) {
        Preconditions.checkNotNull(consumerName);

        // Duplicate names throw here, while the overload taking only a consumer skips duplicates
        // silently.
        if (consumerMap.containsKey(consumerName)) {
            throw new IllegalStateException("16843240 Already exists in analytics manager");
        }

        consumerMap.put(consumerName, consumer);
        // Each consumer gets its own filtered subscription and sees only events published after
        // this call.
        consumer.initializeObserving(eventsObservable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(consumer::doesConsume));
    }

    /**
     * Register a consumer of this type.  If this consumer is already registered, then it won't be registered again.
     * @param consumer The consumer to register
     */
    public void registerConsumer(AnalyticsConsumer consumer) {
        String name = consumer.getClass().getSimpleName();
        if (hasConsumerWithName(name)) {
            return;
        }

        // Called only for a new name, before the consumer is subscribed.
        consumer.initialize();
        registerConsumer(name, consumer);
    }

    /**
     * Returns null when no callback was given or when the callback throws.
     */
    public String getTrackingDestination(){
        try{
            if(trackingDestinationCallback != null){
                return trackingDestinationCallback.call();
            }
        }
        catch(Exception e){
            RealtorLog.e(e);
        }
        return null;
    }

    public interface ILegacyAnalyticsCallback {
        Map<Action.Globals, Object> getGlobals();

        Map<Action.Globals, Object> getUpdatedGlobals(Map<Action.Globals, Object> staticGlobals);
    }
}
