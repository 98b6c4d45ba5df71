package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

/**
 * Make a service call to get the current address for a listing
 * by its master listing id and property id.
 */
class GetAddressRequestBuilder extends MapiServiceRequestBuilder {

    private long masterListingId;
    private long propertyId;

    public GetAddressRequestBuilder(long masterListingId, long propertyId) {
        this.masterListingId = masterListingId;
        this.propertyId = propertyId;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        // Extends the inherited parameters rather than replacing them. Ids are sent as decimal
        // strings, e.g. 42 becomes "42".
        List<Pair<String, String>> queryParams = super.getQueryParams();
        queryParams.add(new Pair<String, String>("listing_id", "" + masterListingId));
        queryParams.add(new Pair<String, String>("property_id", "" + propertyId));
        return queryParams;
    }


    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/forsale/v1/address/";
    }

}
