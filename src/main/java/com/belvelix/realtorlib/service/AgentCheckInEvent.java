/*
 * Tracking event for an agent check-in, whose payload adds the page name and a listing type to the
 * base property payload. Gson writes field names as they stand, so these snake-case names become
 * the JSON keys.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEvent;
import com.belvelix.realtorlib.model.mapi.tracking.PropertyEventBasePayload;
import com.belvelix.realtorlib.tracking.Edw;

class AgentCheckInEvent extends PropertyEvent<AgentCheckInEvent.AgentCheckInEventPayLoad> {

    public AgentCheckInEvent(String name, AgentCheckInEvent.AgentCheckInEventPayLoad properties) {
        super(name, properties);
    }

    static class AgentCheckInEventPayLoad extends PropertyEventBasePayload {
        Edw.PageName page_name;
        String listing_type;

        public AgentCheckInEventPayLoad(Edw.PageName pageName, ListingDetail listing, String clientEnv) {
            super(listing, clientEnv);
            page_name = pageName;
            // Showcase wins over cobroke when both hold; any other listing is basic.
            if (listing.isShowcase()) {
                listing_type = "showcase";
            }
            else if (listing.isCobrokered()) {
                listing_type = "cobroke";
            }
            else {
                listing_type = "basic";
            }
        }
    }
}
