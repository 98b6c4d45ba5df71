/*
 * Builds a search-results impression payload that carries the base identifiers plus a source, a
 * property type, a search id and two lists of tracked entities, one for showcase and one for basic
 * results. Subclasses of it and callers supply every value through the single constructor.
 */
package com.belvelix.network.mapitracking;

import com.belvelix.realtor_core.network.tracking.EventBasePayload;
import com.belvelix.realtor_core.network.tracking.enums.Source;

import java.util.List;

public class EventPayloadLegacyTurboSrpImpression extends EventBasePayload {

    private final String source;
    private final String property_type;
    /**
     * Filled from mapiSearchId, not from searchId, which goes to the base payload instead.
     */
    private final String search_id;
    private final List<MapiTrackingRealtyEntity> basic;
    private final List<MapiTrackingRealtyEntity> showcase;

    /**
     * Note that showcase comes before basic in the argument list, the reverse of the field order.
     */
    public EventPayloadLegacyTurboSrpImpression(String rdcPropertyId,
                                                String mlsId,
                                                String advertiserId,
                                                String listingId,
                                                String url,
                                                String searchId,
                                                Source source,
                                                String propertyType,
                                                String mapiSearchId,
                                                List<MapiTrackingRealtyEntity> showcase,
                                                List<MapiTrackingRealtyEntity> basic) {
        super(rdcPropertyId, mlsId, advertiserId, listingId, url, searchId);
        // The enum is stored as its string form, and a null source stays null instead of throwing.
        this.source = source != null ? source.toString() : null;
        this.property_type = propertyType;
        this.search_id = mapiSearchId;
        this.showcase = showcase;
        this.basic = basic;
    }
}
