/*
 * Extends the listing detail page payload for a clicked web link, adding a fixed section and a
 * link type, which callers may set to one of the constants below.
 */
package com.belvelix.network.mapitracking;

import java.util.List;

public class EventPayloadWebLinkClicked extends EventPayloadLdpEvent {
    public static String LINK_TYPE_AGENT_PROFILE = "agent_profile";
    public static String LINK_TYPE_OFFICE_WEBSITE = "office_website";

    private final String section;
    private final String link_type;

    public EventPayloadWebLinkClicked(String rdcPropertyId, String mlsId,
                                      String advertiserId, String listingId,
                                      String url, String searchId,
                                      String turboCampaignId, List<String> tracking,
                                      Integer srpPage,
                                      Integer srpRank,
                                      String ldpSource,
                                      String linkType) {
        // Passes null as the event name, so this payload has no name from its parent, and its
        // current_view is "ldp", set by the parent.
        super(null, rdcPropertyId, mlsId, advertiserId, listingId, url, searchId, turboCampaignId, tracking, srpPage, srpRank, ldpSource);
        // section is always "additional_info"; only link_type depends on the caller.
        this.section = "additional_info";
        this.link_type = linkType;
    }
}
