/*
 * Builds a search-results impression payload that adds the current view, a search id, campaign ids
 * and tracking strings to the base identifiers.
 */
package com.belvelix.network.mapitracking;

import com.belvelix.realtor_core.network.tracking.EventBasePayload;
import java.util.List;

public class EventPayloadSrpImpression extends EventBasePayload {
    private final String current_view;
    /**
     * Taken from mapiSearchId; the searchId parameter goes to the base payload.
     */
    private final String search_id;
    private final List<String> turbo_campaign_ids;
    private final List<String> tracking;

    public EventPayloadSrpImpression(
            String rdcPropertyId, String mlsId, String advertiserId,
            String listingId, String url, String searchId,
            String currentView,
            String mapiSearchId,
            List<String> turboCampaignIds,
            List<String> tracking) {
        // The six base identifiers pass through unchanged, in the order of the base constructor.
        super(rdcPropertyId, mlsId, advertiserId, listingId, url, searchId);
        this.current_view = currentView;
        this.search_id = mapiSearchId;
        this.turbo_campaign_ids = turboCampaignIds;
        this.tracking = tracking;
    }

}
