/*
 * Handles success of a next-gen lead request. onSuccess casts the response to ApiResponse and
 * calls onLeadSent. That method notifies an optional listener and then records a CONTACT_PROPERTY
 * analytics action, a Firebase lead event of the next-gen type, and an Omniture lead action built
 * from the listing detail. The response content is not read.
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

public class NextGenLeadSendSuccess extends ResponseCallbacks {

    private final RealtyEntityDetail realtyEntityDetail;
    NextGenLeadSendSuccessListener listener;

    @Override
    public void onSuccess(Object response) throws Exception {
        onLeadSent((ApiResponse) response);
    }

    public NextGenLeadSendSuccess(RealtyEntityDetail realtyEntityDetail) {
        this.realtyEntityDetail = realtyEntityDetail;
    }

    public void onLeadSent(ApiResponse response) throws Exception {
        // The listener runs before any tracking, so an exception thrown by the listener skips all
        // three tracking calls.
        if(listener != null) {
            listener.onNextGenLeadSent();
        }
        new AnalyticEventBuilder()
                .setAction(Action.CONTACT_PROPERTY)
                .send();
        LeadSubmitEvent event = new LeadSubmitEvent(LeadSubmitEvent.LeadType.NEXT_GEN_LEAD);
        FirebaseManager.sendFirebaseEvent(MainApplication.getAppContext(), event);

        Omniture.trackAction(Omniture.AppAction.LEADS, Omniture.leadParams(realtyEntityDetail));
    }

    public void setListener(NextGenLeadSendSuccessListener listener) {
        this.listener = listener;
    }

    public interface NextGenLeadSendSuccessListener {
        void onNextGenLeadSent();
    }
}
