/*
 * Forwards analytic events to Apptentive as engage calls named by the action's alternative label.
 * activityStart keeps the started activity and notifies Apptentive, and activityStop clears it
 * only if it is the same one, so events are engaged only while an activity is held. Events that
 * arrive with no activity held are dropped, not queued.
 */
package com.belvelix.realtor.tracking;

import android.app.Activity;

import com.apptentive.android.sdk.Apptentive;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

class ApptentiveAnalyticsConsumer implements AnalyticsConsumer {
    /**
     * Last started activity; read by the subscriber to engage events, and null when none is held.
     */
    Activity activity;
    private Subscription subscription;

    public ApptentiveAnalyticsConsumer() {
    }

    @Override
    public void activityStart(Activity activity) {
        // Kept for engage calls. It is cleared when this activity stops.
        this.activity = activity;
        Apptentive.onStart(this.activity);
    }

    @Override
    public void activityStop(Activity activity) {
        // Comparing identity keeps a newer activity: if A starts, then B starts, then A stops, the
        // field stays B.
        if (this.activity == activity) {
            this.activity = null;
        }
        Apptentive.onStop(activity);
    }

    @Override
    public void inititialize() {
        // NO-OP
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> eventObservable) {
        // Each received event goes to engageEvent.
        this.subscription = eventObservable.subscribe(new Action1<AnalyticEvent>() {
            @Override
            public void call(AnalyticEvent analyticEvent) {
                engageEvent(analyticEvent);
            }

            public void engageEvent(AnalyticEvent analyticEvent) {
                // activity is null while no started activity is held.
                if (activity != null) {
                    // The event name given to Apptentive is the action's alternative label, which
                    // doesConsume requires to be non-null.
                    Apptentive.engage(activity, analyticEvent.getAction().getAlternativeLabel());
                }
            }
        });
    }

    @Override
    public void stopObserving() {
        // Unsubscribes but leaves the field set, so a repeated call unsubscribes the same
        // subscription again.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void terminate() {
        // NO-OP
    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        // Ignore SRP impressions and actions without an alternative label
        return analyticEvent.getAction() != null &&
                analyticEvent.getAction() != Action.SRP_IMPRESSION &&
                analyticEvent.getAction().getAlternativeLabel() != null;
    }

}
