/*
 * Describes the JSON of the "submit_ask_question" tracking event that NewHomeEmailRequestBuilder
 * posts. Its payload is filled directly from the builder's fields: plan id, showcase-or-basic
 * listing type, page name and an EmailLeadData holding the submitter's contact details and
 * message. Gson writes the field names unchanged as request keys.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

import java.util.ArrayList;
import java.util.List;

class NewHomePlanEmailEvent extends PropertyEvent<NewHomePlanEmailEvent.Payload> {

    NewHomePlanEmailEvent(NewHomeEmailRequestBuilder requestBuilder, String clientEnv) {
        super("submit_ask_question", new Payload(requestBuilder, clientEnv));
    }

    static class Input {
        List<NewHomePlanEmailEvent> events = new ArrayList<>();
    }

    static class Payload extends PropertyEventBasePayload {
        String listing_plan_id;
        String listing_type;
        String pageName;
        EmailLeadData lead_data;

        Payload(NewHomeEmailRequestBuilder requestBuilder, String clientEnv) {
            super(requestBuilder.plan, clientEnv);
            // getPlanId() is converted with toString(), so a null id throws NullPointerException
            // instead of producing text.
            this.listing_plan_id = requestBuilder.plan.getPlanId().toString();
            // Same rule as the call event: showcase plans get SHOWCASE, others BASIC.
            this.listing_type = requestBuilder.plan.isShowcase()?
                    Edw.AdType.SHOWCASE.getListingType():
                    Edw.AdType.BASIC.getListingType();

            this.pageName = Edw.PageName.LDP_NEW_HOME_PLAN.toString();

            // Each setter returns the EmailLeadData so the calls chain; the subject and body come
            // from the builder unchanged, customMessage becomes the from-message-modified flag,
            // and form type and page section are fixed.
            this.lead_data = (new EmailLeadData())
                    .setFromEmail(requestBuilder.submitter.email)
                    .setFromName(requestBuilder.submitter.fullName)
                    .setFromPhone(requestBuilder.submitter.phone)
                    .setMessageSubject(requestBuilder.subject)
                    .setMessageBody(requestBuilder.message)
                    .setFromMessageModified(requestBuilder.customMessage)
                    .setFormType("newhomeplan")
                    .setPageSection("bottom");
        }
    }
}
