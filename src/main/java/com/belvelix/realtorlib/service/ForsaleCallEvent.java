/*
 * Builds the tracking event for a phone lead. The event type is the builder's eventType, passed up
 * to PropertyEvent. The payload takes its base fields from the listing and environment label and
 * chooses a showcase or basic listing_type. LeadData holds the advertiser's phone, the form type
 * and the advertiser id.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.List;

class ForsaleCallEvent extends PropertyEvent<ForsaleCallEvent.Payload> {
    ForsaleCallEvent(ForsalePhoneLeadRequestBuilder requestBuilder) {
        super(requestBuilder.eventType, new Payload(requestBuilder));
    }


    static class Input {
        List<ForsaleCallEvent> events;
    }

    static class Payload extends PropertyEventBasePayload {
        String listing_type;
        LeadData lead_data;

        Payload(ForsalePhoneLeadRequestBuilder requestBuilder) {
            super(requestBuilder.listing, requestBuilder.getBasePathEnvLabel());
            // Only two outcomes exist here: any listing that is not a showcase is reported as
            // basic.
            listing_type =
                    (requestBuilder.listing.isShowcase() ? Edw.AdType.SHOWCASE.getListingType() : Edw.AdType.BASIC.getListingType());
            lead_data = new LeadData(requestBuilder);

        }
    }

    static class LeadData {
        String to_phone;
        String form_type;
        String advertiser_id;

        LeadData(ForsalePhoneLeadRequestBuilder requestBuilder) {
            // Without an advertiser, both to_phone and advertiser_id become empty strings rather
            // than null, so Gson still writes those keys.
            to_phone = (requestBuilder.advertiser == null ? "" : requestBuilder.advertiser.getPhone(false));
            // Copied as is from the builder, so it may be null and then Gson leaves it out.
            form_type = requestBuilder.fromType;
            advertiser_id = (requestBuilder.advertiser == null ? "" : requestBuilder.advertiser.getAdvertiserIdAsString());
        }
    }
}
