/*
 * Consumer that accepts every event and appends each one it receives to a list, so the recorded
 * stream can be read back or serialized as JSON. Recording starts when the hub calls
 * initializeObserving and stops when stopObserving disposes the subscription; events already
 * recorded stay in the list.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@Instrumented
public class RecordingAnalyticsConsumer implements AnalyticsConsumer, Serializable  {

    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    public static final String LOG_TAG = "AnalyticsLogger";
    @Expose
    private final List<AnalyticEvent> mAnalyticEventList;
    private Disposable disposable;


    public RecordingAnalyticsConsumer() {
        this(Collections.EMPTY_LIST);
    }

    /**
     * The given events are added to a new CopyOnWriteArrayList, so appends from the io scheduler
     * thread can run while another thread iterates. The no-argument constructor starts empty.
     */
    public RecordingAnalyticsConsumer(List<AnalyticEvent> analyticEventList) {
        this.mAnalyticEventList = new CopyOnWriteArrayList<>();
        this.mAnalyticEventList.addAll(analyticEventList);
    }

    /**
     * Collects the distinct non-null actions of the recorded events; events without an action are
     * skipped.
     */
    private Set<Action> getActions() {
        Set<Action> actions = new HashSet<>();
        for (AnalyticEvent analyticEvent : mAnalyticEventList) {
            if (analyticEvent.getAction() != null) {
                actions.add(analyticEvent.getAction());
            }
        }
        return actions;
    }

    @Override
    public void activityStart(Activity activity) {
    }

    @Override
    public void activityStop(Activity activity) {
    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        return true;
    }

    public List<AnalyticEvent> getAnalyticEventList() {
        return mAnalyticEventList;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> eventsObservable) {
        disposable = eventsObservable
                .subscribe(analyticEvent ->
                        mAnalyticEventList.add(analyticEvent), FirebaseNonFatalErrorHandler.onError);
    }

    /**
     * True only between initializeObserving and stopObserving, since stopObserving sets the
     * disposable back to null.
     */
    public boolean isRecording() {
        return disposable != null;
    }

    @Override
    public void stopObserving() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void terminate() {
    }

    public String toJson() {
        return gson == null ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }
}
