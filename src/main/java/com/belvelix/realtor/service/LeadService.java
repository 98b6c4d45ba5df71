/*
 * Submits a LeadEvent through the EDW_TRACK gateway and records analytics. sendLead posts the
 * event, wrapped in LeadEvent.Input, to the leads endpoint with the caller's callbacks. It then
 * sends a generic submit event labelled with the event name. For EMAIL and PHONE leads it sends a
 * second event that, for rentals, also carries source, ad type, campaign and advertiser.
 */
package com.belvelix.realtor.service;

import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.GsonBuilder;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.tracking.edw.TrackingUtil;

public class LeadService {
    private static LeadService instance;

    ApiGateway apiGateway;

    public LeadService() {
        apiGateway = ApiGateway.getInstance(ApiGateway.Type.EDW_TRACK);
    }

    /**
     * Synchronized, so concurrent first calls still create a single shared instance.
     */
    public static synchronized LeadService getInstance() {
        if (instance == null) {
            instance = new LeadService();
        }
        return instance;
    }

    public void sendLead(RealtyEntityDetail detail, LeadEvent event, ResponseCallbacks cb) {
        LeadRequestBuilder request = new LeadRequestBuilder(event);

        apiGateway.execute(request, cb);

        MainApplication.tracker.send(new HitBuilders.EventBuilder().setCategory("Lead").setAction("Submit").setLabel(event.event_name).build());
        new AnalyticEventBuilder()
                .setAction(Action.SUBMIT_LEAD)
                .put(Action.Extras.LABEL, event.event_name)
                .send();

        // Only EMAIL and PHONE categories map to a second action; every other category skips that
        // event.
        Action action = null;
        if(event.lead_category == LeadEvent.LeadCategory.EMAIL) {
            action = Action.LEAD_EMAIL;
        } else if(event.lead_category == LeadEvent.LeadCategory.PHONE) {
            action = Action.LEAD_PHONE;
        }
        if(action != null) {
            AnalyticEventBuilder nbuilder = new AnalyticEventBuilder().setAction(action);
            // The extra fields are filled only for rentals; a for-sale lead sends just the action.
            if(detail.isForRent()) {
                // Community is checked before rental unit, and rental unit before MLS; if none
                // applies, no source is set.
                if(detail.isCommunity()) {
                    nbuilder.setSource(Source.COMMUNITY);
                } else if(detail.isRentalUnit()) {
                    nbuilder.setSource(Source.UNIT_RENTAL);
                } else if(detail.isMls()) {
                    nbuilder.setSource(Source.MLS);
                }
                nbuilder.setAdType(TrackingUtil.getAdTypeFromDetail(detail));
                if(Strings.isNotBlank(detail.getCampaignId())) {
                    nbuilder.setTurboCampaignId(detail.getCampaignId());
                }
                // An advertiser id of 0 is treated as absent and not sent.
                if(detail.getAdvertiser() != null && detail.getAdvertiser().advertiserId !=0) {
                    nbuilder.setAdvertiserId(detail.getAdvertiser().advertiserId);
                }
            }
            nbuilder.send();
        }

    }

    private class LeadRequestBuilder extends MapiServiceRequestBuilder {
        private LeadEvent leadEvent;

        public LeadRequestBuilder(LeadEvent leadEvent) {
            this.leadEvent = leadEvent;
        }

        @Override
        protected String getUrl() {
            final StringBuilder sb = new StringBuilder();

            sb.append(super.getBaseUrl()).append("/api/v1/leads");
            return sb.toString();
        }

        @Override
        public String getBody() throws ApiRequestBuilder.BuildException {
            LeadEvent.Input input = new LeadEvent.Input();
            input.events.add(leadEvent);
            // A separate Gson with an explicit date pattern is used here instead of the shared
            // instance. The body is one object holding the single event in its events list.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create().toJson(input);
        }

    }

}
