/*
 * Builds a tracking payload for a listing detail page event by adding an event name, campaign id,
 * tracking strings, search-result page and rank, and source to the base fields that
 * EventBasePayload takes. Every field is final and set only in the constructor, so an instance
 * cannot change after creation.
 */
package com.belvelix.network.mapitracking;

import com.belvelix.realtor_core.network.tracking.EventBasePayload;
import java.util.List;

public class EventPayloadLdpEvent extends EventBasePayload {
    private final String name;

    private final String current_view;

    private final String turbo_campaign_id;
    private final List<String> tracking;

    private final Integer srp_page;
    private final Integer srp_rank;
    private final String ldp_source;


    public EventPayloadLdpEvent(String name,
                                String rdc_property_id,
                                String mls_id,
                                String advertiser_id,
                                String listing_id,
                                String url,
                                String search_id,
                                String turbo_campaign_id,
                                List<String> tracking,
                                Integer srp_page,
                                Integer srp_rank,
                                String ldp_source) {
        // The six shared identifiers go to the base payload in the same order as its constructor,
        // before the fields of this subclass are set.
        super(rdc_property_id, mls_id, advertiser_id, listing_id, url, search_id);
        this.name = name;
        this.turbo_campaign_id = turbo_campaign_id;
        this.tracking = tracking;
        this.srp_page = srp_page;
        this.srp_rank = srp_rank;
        this.ldp_source = ldp_source;
        // current_view is fixed to "ldp" and is not a constructor argument.
        this.current_view = "ldp";
    }
}
