/*
 * Reports a fixed set of actions to Tune under snake-case event names. mapEventName decides the
 * name from the action and, for impressions, the page name; doesConsume accepts an event only when
 * that name is non-blank. The subscriber set up in initializeObserving computes the name again for
 * each event: lead events go out as a TuneEvent that can carry source and listing-type attributes,
 * and every other name is measured as a plain string. stopObserving ends the subscription.
 */
package com.belvelix.realtor.tracking;

import android.app.Activity;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.tune.Tune;
import com.tune.TuneEvent;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

class MobileAppTrackerConsumer implements AnalyticsConsumer {

    private static final String TAG = MobileAppTrackerConsumer.class.getSimpleName();
    /**
     * Set by initializeObserving and reset to null by stopObserving.
     */
    private Subscription subscription;

    @Override
    public void activityStart(Activity activity) {
    }

    @Override
    public void activityStop(Activity activity) {
    }

    @Override
    public void inititialize() {
        // NO-OP

    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> eventObservable) {
        subscription = eventObservable.subscribe(new Action1<AnalyticEvent>() {
            @Override
            public void call(AnalyticEvent analyticEvent) {
                trackEvent(analyticEvent);
            }

            // The name is recomputed here rather than kept from doesConsume, so both must agree
            // through mapEventName.
            public void trackEvent(AnalyticEvent analyticEvent) {
                String eventName = mapEventName(analyticEvent);

                // Only the two lead names are built as TuneEvent objects, because only they carry
                // attributes.
                if (eventName.equals("lead_email") || eventName.equals("lead_phone")) {
                    TuneEvent tuneEvent = new TuneEvent(eventName);

                    // Attributes are added only when both source and ad type are present; if
                    // either is null the lead event is sent with no attributes.
                    if (analyticEvent.getSource() != null && analyticEvent.getAdType() != null) {
                        tuneEvent.withAttribute1(analyticEvent.getSource().toString());
                        tuneEvent.withAttribute2(analyticEvent.getAdType().getListingType());
                    }
                    Tune.getInstance().measureEvent(tuneEvent);
                } else {
                    Tune.getInstance().measureEvent(eventName);
                }
            }
        });
    }

    @Override
    public void stopObserving() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void terminate() {
        // NO-OP

    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        // True only when mapEventName yields a non-blank name.
        String eventName = mapEventName(analyticEvent);
        return Strings.isNotBlank(eventName);
    }

    /**
     * Convert the analyticEvent into a snake case event name, or null if it is not tracked.
     */
    private String mapEventName(AnalyticEvent analyticEvent) {
        // An impression counts only on the matching page: LISTING_IMPRESSION on LDP or
        // LDP_NEW_HOME_PLAN gives "load_ldp", while on any other page no branch matches and the
        // result is null.
        if (analyticEvent.getAction() == Action.LISTING_IMPRESSION &&
                (analyticEvent.getPageName() == PageName.LDP ||
                 analyticEvent.getPageName() == PageName.LDP_NEW_HOME_PLAN)) {
            return "load_ldp";
        } else if (analyticEvent.getAction() == Action.PAGE_IMPRESSION && analyticEvent.getPageName() == PageName.SRP) {
            return "load_srp";
        } else if (analyticEvent.getAction() == Action.LEAD_EMAIL) {
            return "lead_email";
        } else if (analyticEvent.getAction() == Action.LEAD_PHONE) {
            return "lead_phone";
        } else if (analyticEvent.getAction() == Action.SAVE_LISTING) {
            return "save_listing";
        } else if (analyticEvent.getAction() == Action.SAVE_SEARCH) {
            return "save_search";
        } else if (analyticEvent.getAction() == Action.SHARE_SOCIAL_MEDIA) {
            // Four actions (SHARE_SOCIAL_MEDIA, TEXT_FRIEND, EMAIL_FRIEND, EMAIL_AGENT) all report
            // as "share_listing", so Tune cannot tell which share path was used.
            return "share_listing";
        } else if (analyticEvent.getAction() == Action.TEXT_FRIEND) {
            return "share_listing";
        } else if (analyticEvent.getAction() == Action.EMAIL_FRIEND) {
            return "share_listing";
        } else if (analyticEvent.getAction() == Action.EMAIL_AGENT) {
            return "share_listing";
        } else if (analyticEvent.getAction() == Action.REGISTRATION) {
            return "registration";
        } else {
            return null;
        }
    }

}
