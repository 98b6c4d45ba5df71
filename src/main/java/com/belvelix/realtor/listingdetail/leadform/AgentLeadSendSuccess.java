/*
 * Handles success of an agent lead request. onSuccess casts the response to ApiResponse and hands
 * it to onLeadSent, which records the submission with Firebase, the legacy analytics builder and
 * Omniture, and then notifies an optional listener. The response content itself is never read.
 */
package com.belvelix.realtor.listingdetail.leadform;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.hammerlytics.consumers.firebase.events.LeadSubmitEvent;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.tracking.Omniture;

public class AgentLeadSendSuccess extends ResponseCallbacks {

    RealtyEntityDetail realtyEntityDetail;
    AgentLeadSendSuccessListener listener;

    @Override
    public void onSuccess(Object response) throws Exception {
        // A response that is not an ApiResponse makes this cast throw ClassCastException before
        // any tracking runs.
        onLeadSent((ApiResponse) response);
    }

    public AgentLeadSendSuccess(RealtyEntityDetail realtyEntityDetail) {
        this.realtyEntityDetail = realtyEntityDetail;
    }

    public void onLeadSent(ApiResponse response) throws Exception {
        // Tracking runs before the listener, so it happens even when no listener was set.
        trackLeadSubmission();
        if (listener != null) {
            listener.onAgentLeadSent();
        }
    }

    /**
     * realtyEntityDetail goes into both the analytics extras and the Omniture lead params exactly
     * as it was passed to the constructor, with no null check.
     */
    private void trackLeadSubmission() {
        LeadSubmitEvent event = new LeadSubmitEvent(LeadSubmitEvent.LeadType.AGENT);
        FirebaseManager.sendFirebaseEvent(MainApplication.getAppContext(), event);
        new AnalyticEventBuilder()
                .setAction(Action.EMAIL_LEAD)
                .put(Action.Extras.LISTING_DETAIL, realtyEntityDetail)
                .send();
        Omniture.trackAction(Omniture.AppAction.LEADS, Omniture.leadParams(realtyEntityDetail));
    }

    public void setListener(AgentLeadSendSuccessListener listener) {
        this.listener = listener;
    }

    public interface AgentLeadSendSuccessListener {
        void onAgentLeadSent();
    }
}
