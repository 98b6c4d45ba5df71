/*
 * Builds a rental property request for one Property. It adds the property's listing and property
 * ids to the inherited query parameters and appends the rentals path.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtor.util.Pair;

import java.util.List;

class GetRentalRequestBuilder extends MapiServiceRequestBuilder {

    private Property property;

    /**
     * The property must be non-null by the time getQueryParams runs, because both ids are read
     * from it there rather than here.
     */
    GetRentalRequestBuilder(Property property) {
        this.property = property;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        params.add(new Pair("listing_id", property.listingId + ""));
        params.add(new Pair("property_id", property.propertyId + ""));
        return params;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/rentals/v3/property/";
    }
}
