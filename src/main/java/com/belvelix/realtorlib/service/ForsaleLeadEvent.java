/*
 * Builds the tracking event for an email lead. The caller supplies the event type as leadType and
 * the environment label as env. The payload chooses a listing type, copies the submitter and
 * message fields into an EmailLeadData, and attaches the submitter's user history. Input starts
 * with an empty events list, so callers add events to it directly.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.ArrayList;
import java.util.List;

class ForsaleLeadEvent extends PropertyEvent<ForsaleLeadEvent.Payload> {
    ForsaleLeadEvent(ForsaleLeadRequestBuilder requestBuilder, String env, String leadType) {
        super(leadType, new Payload(requestBuilder, env));
    }

    static class Input {
        /**
         * Created here, unlike ForsaleCallEvent.Input, so callers do not allocate the list
         * themselves.
         */
        List<ForsaleLeadEvent> events = new ArrayList<>();

        public Input() {
        }
    }

    static class Payload extends PropertyEventBasePayload {
        String listing_type; // "showcase" | "cobroke" | "basic"
        EmailLeadData lead_data;
        String listing_plan_id;
        SmarterLeadUserHistory user_data;

        Payload(ForsaleLeadRequestBuilder requestBuilder, String env) {
            super(requestBuilder.listing, env);
            // Checks run in order, so a listing that is both a showcase and cobrokered is reported
            // as SHOWCASE.
            if (requestBuilder.listing.isShowcase()) {
                this.listing_type = Edw.AdType.SHOWCASE.getListingType();
            } else if (requestBuilder.listing.isCobrokered()) {
                this.listing_type = Edw.AdType.COBROKE.getListingType();
            } else {
                this.listing_type = Edw.AdType.BASIC.getListingType();
            }
            // The advertiser id and the listing id are never set in this chain, so both stay null
            // and are left out of the JSON.
            this.lead_data =
                    (new EmailLeadData())
                            .setFromEmail(requestBuilder.submitter.email)
                            .setFromName(requestBuilder.submitter.fullName)
                            .setFromPhone(requestBuilder.submitter.phone)
                            .setMessageSubject(requestBuilder.subject)
                            .setMessageBody(requestBuilder.message)
                            .setFromMessageModified(requestBuilder.customMessage)
                            .setFormType(requestBuilder.submitter.submitter_type)
                            .setPageSection(requestBuilder.submitter.pageSection)
                            .setToEmail(requestBuilder.toEmail)
                            .setContactLender(requestBuilder.contactLender)
                            .setCreditRange(requestBuilder.creditRange);

            // Holds the submitter's own history object rather than a copy built here.
            this.user_data = requestBuilder.submitter.user_history;
        }
    }
}
