/*
 * Wraps one MapiListingDetail in a serializable response, fixed at construction and read back
 * through getProperty.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.property.MapiListingDetail;

import java.io.Serializable;

public class MapiListingDetailResponse implements Serializable {

    private final MapiListingDetail listing;

    public MapiListingDetail getProperty() {
        return listing;
    }

    public MapiListingDetailResponse(MapiListingDetail listingDetail) {
        listing = listingDetail;
    }

    /**
     * The no-argument form leaves the listing null, so getProperty returns null.
     */
    public MapiListingDetailResponse() {
        listing = null;
    }
}
