/*
 * Builds a local-market lookup under the geo service, keyed either by postal code or by search
 * area id, depending on which constructor was used.
 */
package com.belvelix.realtorlib.command;

public class GetLocalMarketRequestBuilder extends GeoServiceRequestBuilder {
    private String postalCode;
    private int searchAreaId;

    public GetLocalMarketRequestBuilder(final String postalCode) {
        this.postalCode = postalCode;
    }

    public GetLocalMarketRequestBuilder(final int searchAreaId) {
        this.searchAreaId = searchAreaId;
    }

    @Override
    protected String getBasePath() {
        String basePath = super.getBasePath();
        basePath += "/LocalMarketFinder.svc";
        // A builder made with the id constructor has a null postal code and takes the search-area
        // path, for example base + /LocalMarketFinder.svc/GetLocalMarketBySearchAreaIDForDART/42.
        if (postalCode != null) {
            basePath += "/GetLocalMarketByPostalCodeForDART/" + postalCode;
        } else {
            basePath += "/GetLocalMarketBySearchAreaIDForDART/" + searchAreaId;
        }
        return basePath;
    }

}
