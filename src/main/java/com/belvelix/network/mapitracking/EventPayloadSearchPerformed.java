/*
 * Builds a payload for a performed search from the base identifiers plus the search name, result
 * count, property type, sort order, bounds, target view and a separate search id. The status
 * constants are plain strings that callers can pass, for example as the property_type.
 */
package com.belvelix.network.mapitracking;

import com.belvelix.realtor_core.network.tracking.EventBasePayload;

public class EventPayloadSearchPerformed extends EventBasePayload {

    public static final String PROPERTY_STATUS_FOR_RENT = "for_rent";
    public static final String PROPERTY_STATUS_FOR_SALE = "for_sale";
    public static final String PROPERTY_STATUS_SOLD = "sold";
    public static final String PROPERTY_STATUS_OFF_MARKET = "off_market";

    private String search_name;
    private int result_count;
    private String property_type;
    private String sort_order;
    private String bounds;
    private String target_view;
    /**
     * Of the fields of this class, only this one is final.
     */
    private final String search_id;

    public EventPayloadSearchPerformed(
            String rdcPropertyId, String mlsId, String advertiserId, String listingId, String url, String searchId,
            String searchName,
            int result_count, String property_type,
            String sort_order,
            String bounds, String target_view, String mapiSearchId) {
        // searchId goes to the base payload, while mapiSearchId is kept in search_id below.
        super(rdcPropertyId, mlsId, advertiserId, listingId, url, searchId);
        this.search_name = searchName;
        // result_count is a primitive int, so it cannot be null the way the String fields can.
        this.result_count = result_count;
        this.property_type = property_type;
        this.sort_order = sort_order;
        this.bounds = bounds;
        this.target_view = target_view;
        this.search_id = mapiSearchId;
    }

}
