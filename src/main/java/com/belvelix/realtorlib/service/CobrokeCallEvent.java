/*
 * Describes a select_call tracking event for a cobroke listing. Input holds the events list sent
 * as the request body, and Payload adds a fixed cobroke listing type and lead data to the base
 * payload. LeadData copies the listing's cobroke phone lead fields, and Gson writes the snake-case
 * field names as JSON keys.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.List;

class CobrokeCallEvent extends PropertyEvent<CobrokeCallEvent.Payload> {


    static class Input {
        List<CobrokeCallEvent> events;
    }


    CobrokeCallEvent(ListingDetail listing, String clientEnv) {
        super("select_call", new Payload(listing, clientEnv));
    }

    static class Payload extends PropertyEventBasePayload {

        String listing_type = "cobroke";
        LeadData lead_data;

        Payload(ListingDetail listing, String clientEnv) {
            super(listing, clientEnv);
            lead_data = new LeadData(listing);
        }
    }

    static class LeadData {

        boolean is_tfn;
        String to_phone;
        String all_numeric_phone;
        String advertiser_id;
        String bill_to_advertiser_id;
        String advertiser_fulfillment_id;
        String form_type;
        String page_section;

        LeadData(ListingDetail listing) {
            // The lead data must be present; a null from getClientCoBrokePhoneLeadData would throw
            // a NullPointerException on the next line.
            ListingDetail.ClientCoBrokePhoneLeadData clientCoBrokePhoneLeadData = listing.getClientCoBrokePhoneLeadData();
            is_tfn = clientCoBrokePhoneLeadData.mIsTfn;
            to_phone = clientCoBrokePhoneLeadData.mToPhone;
            all_numeric_phone = clientCoBrokePhoneLeadData.mAllNumericPhone;
            advertiser_id = clientCoBrokePhoneLeadData.mAdvertiserId;
            bill_to_advertiser_id = clientCoBrokePhoneLeadData.mBillToAdvertiserId;
            advertiser_fulfillment_id = clientCoBrokePhoneLeadData.mAdvertiserFulfillmentId;
            form_type = clientCoBrokePhoneLeadData.mFormType;
            // Page section is always BOTTOM, whatever the listing.
            page_section = Edw.PageSection.BOTTOM.toString();

        }
    }
}
