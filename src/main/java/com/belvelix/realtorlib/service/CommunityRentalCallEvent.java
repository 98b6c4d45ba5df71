/*
 * Holds the shape of one tracking event that Gson serializes: a fixed event name and a payload.
 * The payload's base fields come from the builder's listing and environment label. It also carries
 * listing_type, chosen from isShowcase, and the id of the property's community. Input wraps a list
 * of these events to form the request body.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;

import java.util.List;

/**
 * A event when user taps "Call" in the header of community rental ldp.
 */
class CommunityRentalCallEvent {

    String event_name = "select_call_ldp";
    Payload payload;

    CommunityRentalCallEvent(CommunityRentalCallRequestBuilder requestBuilder) {
        payload = new Payload(requestBuilder);
    }

    static class Input {
        List<CommunityRentalCallEvent> events;
    }

    static class Payload extends PropertyEventBasePayload {
        String listing_type; // "showcase" | "basic"
        String community_id;

        Payload(CommunityRentalCallRequestBuilder requestBuilder) {
            super(requestBuilder.listing, requestBuilder.getBasePathEnvLabel());
            listing_type = requestBuilder.listing.isShowcase() ? "showcase" : "basic";
            // Concatenating with an empty string turns the id into text, e.g. 42 becomes "42".
            community_id = requestBuilder.listing.getProperty().community.id + "";
        }
    }
}
