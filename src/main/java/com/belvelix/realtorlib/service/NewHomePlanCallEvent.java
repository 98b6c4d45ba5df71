/*
 * Describes the JSON of the "select_call" tracking event that NewHomeCallRequestBuilder posts.
 * Gson writes the snake_case field names unchanged as request keys. Payload extends the base
 * payload built from the plan and client environment with the plan id, listing type, lead data and
 * page name.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.ArrayList;
import java.util.List;

class NewHomePlanCallEvent extends PropertyEvent<NewHomePlanCallEvent.Payload> {

    NewHomePlanCallEvent(PlanDetail data, String phoneNumber, String clientEnv) {
        super("select_call", new Payload(data, phoneNumber, clientEnv));
    }

    static class Input {
        /**
         * Gson serializes this as an object with one "events" array.
         */
        List<NewHomePlanCallEvent> events = new ArrayList<>();
    }

    static class LeadData {
        String to_phone;
        String form_type;

        LeadData(String phoneNumber) {
            to_phone = phoneNumber;
            // Fixed form type for every call lead; the email event uses the same value.
            form_type = "newhomeplan";
        }
    }

    static class Payload extends PropertyEventBasePayload {
        String listing_plan_id;
        String listing_type;
        LeadData lead_data;
        String pageName;

        Payload(PlanDetail plan, String phoneNumber, String clientEnv) {
            super(plan, clientEnv);
            // The numeric plan id is sent as a string, e.g. 42 becomes "42".
            this.listing_plan_id = Long.toString(plan.getPlanId());
            // Showcase plans are tagged with the SHOWCASE listing type, all others with BASIC.
            listing_type = plan.isShowcase()?
                    Edw.AdType.SHOWCASE.getListingType():
                    Edw.AdType.BASIC.getListingType();

            this.lead_data = new LeadData(phoneNumber);
            this.pageName = Edw.PageName.LDP_NEW_HOME_PLAN.toString();
        }
    }
}
