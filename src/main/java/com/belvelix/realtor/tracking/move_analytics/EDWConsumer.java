/*
 * Feeds analytic events into Edw tracking. Events that carry a pattern id are accepted. The
 * Action1 registered on the observable turns each event it receives into a parameter string
 * through buildEdwString, then hands that string to Edw. Edw is touched on initialize, receives
 * activity start and stop, and is shut down on terminate. The subscription is held from
 * initializeObserving until stopObserving.
 */
package com.belvelix.realtor.tracking.move_analytics;

import android.app.Activity;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.mapitracking.enums.EdwParameters;
import com.belvelix.realtor_core.network.tracking.enums.EventPriority;
import com.belvelix.realtor.tracking.edw.Edw;
import com.belvelix.realtor.tracking.edw.EdwHelpers;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class EDWConsumer implements AnalyticsConsumer {

    /**
     * Set by initializeObserving and cleared by stopObserving; null means nothing is registered.
     */
    private Subscription subscription;

    @Override
    public void inititialize() {
        // creates the Edw instance
        Edw.getInstance();
    }

    @Override
    public boolean doesConsume(final AnalyticEvent analyticEvent) {
        // Events without a pattern id are declined; every other field of an accepted event may
        // still be null.
        return analyticEvent.getPatternId() != null;
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        subscription = observable.a(new Action1<AnalyticEvent>() {
            @Override
            public void call(AnalyticEvent analyticEvent) {
                // The parameter string is rebuilt for every event; priority is fixed at NORMAL,
                // while channel type and event type come straight from the event.
                Edw.getInstance().trackEvent(buildEdwString(analyticEvent), analyticEvent.getChannelType(), EventPriority.NORMAL, analyticEvent.getEventType());
            }
        });
    }

    @Override
    public void stopObserving() {
        // The null check, together with the reset to null below, makes a repeated call, or a call
        // before initializeObserving, do nothing.
        if (subscription != null) {
            subscription.q_();
            subscription = null;
        }
    }

    /**
     * Concatenates one fragment per present field, in the fixed order below, each produced by
     * EdwHelpers. A null field is skipped, so an event with no fields yields an empty string.
     * Nothing is inserted between fragments here, so any separators come from the helpers.
     */
    private String buildEdwString(AnalyticEvent analyticEvent) {
        StringBuilder edwString = new StringBuilder("");


        if (analyticEvent.getAction() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.EVENT_ACTION, analyticEvent.getAction()));
        }
        if (analyticEvent.getAdType() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.AD_TYPE, analyticEvent.getAdType()));
        }
        if (analyticEvent.getEnv() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.ENV, analyticEvent.getEnv()));
        }
        if (analyticEvent.getLeadType() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.LEAD_TYPE, analyticEvent.getLeadType()));
        }
        if (analyticEvent.getLinkElement() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.LINK_ELEMENT, analyticEvent.getLinkElement()));
        }
        if (analyticEvent.getEdwListingId() != null) {
            // The listing id goes through listingIdParams with true, not through a single
            // appendParam like the other fields.
            edwString.append(EdwHelpers.listingIdParams(analyticEvent.getEdwListingId(), true));
        }
        if (analyticEvent.getPageName() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.PAGE_NAME, analyticEvent.getPageName()));
        }
        if (analyticEvent.getPageSection() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.SECTION, analyticEvent.getPageSection()));
        }
        if (analyticEvent.getPatternId() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.PATTERN_ID, analyticEvent.getPatternId()));
        }
        if (analyticEvent.getEmailSender() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.EMAIL_SENDER, analyticEvent.getEmailSender()));
        }
        if (analyticEvent.getEmailRecipient() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.EMAIL_RECIPIENT, analyticEvent.getEmailRecipient()));
        }
        if (analyticEvent.getEmailBody() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.EMAIL_BODY, analyticEvent.getEmailBody()));
        }
        if (analyticEvent.getResultCount() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.RESULT_COUNT, analyticEvent.getResultCount().intValue()));
        }
        if (analyticEvent.getTurboCampaignId() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.CAMPAIGN_ID, analyticEvent.getTurboCampaignId()));
        }
        // An advertiser id of 0 is treated like a missing one and left out.
        if (analyticEvent.getAgentAdvertiserId() != null && analyticEvent.getAgentAdvertiserId() != 0) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.ADVERTISER_ID, analyticEvent.getAgentAdvertiserId().longValue()));
        }
        if (analyticEvent.getPageVar() != null) {
            edwString.append(EdwHelpers.appendParam(EdwParameters.PAGE_VAR, analyticEvent.getPageVar()));
        }
        // An empty list counts as absent, the same as null.
        if (analyticEvent.getPageItems() != null && analyticEvent.getPageItems().size() > 0) {
            edwString.append(EdwHelpers.toPageItemParams(analyticEvent.getPageItems()));

            // Only the first item's own fields are added. For the first iteration indexOf returns
            // position 0, and the method returns from inside that branch, so later items
            // contribute nothing beyond the whole-list params from toPageItemParams.
            for (AnalyticEvent.PageItem pageItem : analyticEvent.getPageItems()) {

                if (analyticEvent.getPageItems().indexOf(pageItem) == 0) {
                    // A page number or rank of 0 is omitted; for example, a first item with page 2
                    // and rank 0 adds only PAGE_NUMBER.
                    if (pageItem.getPageNo() != 0) {
                        edwString.append(EdwHelpers.appendParam(EdwParameters.PAGE_NUMBER, pageItem.getPageNo()));
                    }

                    if (pageItem.getRank() != 0) {
                        edwString.append(EdwHelpers.appendParam(EdwParameters.RANK, pageItem.getRank()));
                    }
                    // These item-level advertiser and campaign values are appended in addition to
                    // any event-level ADVERTISER_ID and CAMPAIGN_ID added above, so both can
                    // appear in one string.
                    if (pageItem.getRealtyEntity().advertiser_id != null && pageItem.getRealtyEntity().advertiser_id != 0) {
                        edwString.append(EdwHelpers.appendParam(EdwParameters.ADVERTISER_ID, pageItem.getRealtyEntity().advertiser_id.longValue()));
                    }
                    // A blank campaign id is skipped as well as a null one.
                    if (Strings.isNotBlank(pageItem.getRealtyEntity().turbo_campaign_id)) {
                        edwString.append(EdwHelpers.appendParam(EdwParameters.CAMPAIGN_ID, pageItem.getRealtyEntity().turbo_campaign_id));
                    }

                    return edwString.toString();
                }
            }
        }

        return edwString.toString();
    }

    @Override
    public void activityStart(Activity activity) {
        // Lifecycle calls are forwarded unchanged; the activity argument is not used.
        Edw.getInstance().onActivityStart();
    }

    @Override
    public void activityStop(Activity activity) {
        Edw.getInstance().onActivityStop();
    }

    @Override
    public void terminate() {
        Edw.getInstance().shutdown();
    }

}
