/*
 * Records every analytic event it is given into a thread-safe list while subscribed, and can write
 * that list out as JSON. Registration hands it an observable through initializeObserving, whose
 * subscription appends each event. stopObserving disposes that subscription, and isRecording
 * reports whether one is live. The Gson instance writes only fields marked with Expose, so only
 * the event list is serialized.
 */
package com.belvelix.legacyAnalytics;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@Instrumented
public class RecordingAnalyticsConsumer implements AnalyticsConsumer, Serializable {
    public static final String LOG_TAG = "AnalyticsLogger";
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    @Expose
    private final List<AnalyticEvent> mAnalyticEventList;
    private Disposable disposable;

    public RecordingAnalyticsConsumer() {
        // A copy-on-write list lets the io-thread subscription append while readers such as a list
        // adapter iterate without a ConcurrentModificationException.
        mAnalyticEventList = new CopyOnWriteArrayList<>();
    }

    public RecordingAnalyticsConsumer(List<AnalyticEvent> analyticEventList) {
        // Copies the given events into a fresh list, so later changes to the caller's list do not
        // alter the recording.
        mAnalyticEventList = new CopyOnWriteArrayList<AnalyticEvent>();
        mAnalyticEventList.addAll(analyticEventList);
    }

    @Override
    public void terminate() {
        //no-op
    }

    /**
     * Duplicate actions collapse in the set, and events without an action are skipped.
     */
    private Set<Action> getActions() {
        Set<Action> actions = new HashSet<>();
        for (AnalyticEvent event : mAnalyticEventList) {
            if (event.getAction() != null) {
                actions.add(event.getAction());
            }
        }
        return actions;
    }

    @Override
    public void activityStart(Activity activity) {
        // no-op
    }

    @Override
    public void activityStop(Activity activity) {
        // no-op
    }

    @Override
    public boolean doesConsume(AnalyticEvent event) {
        // Accepting every event means the doesConsume filter applied at registration lets all
        // events through.
        return true;
    }

    public List<AnalyticEvent> getAnalyticEventList() {
        return mAnalyticEventList;
    }

    @Override
    public void initialize() {
        // no-op
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> events) {
        // A stream error is logged and ends the subscription; the disposable is kept so
        // stopObserving can end it.
        disposable = events.subscribe(mAnalyticEventList::add, RealtorLog::e);
    }

    @Override
    public void stopObserving() {
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field makes isRecording false and turns a second stop call into a
            // no-op.
            disposable = null;
        }
    }

    public boolean isRecording() {
        return disposable != null;
    }

    public String toJson() {
        return gson.toJson(this);
    }

}
