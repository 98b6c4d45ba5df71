/*
 * Builds a geo-service request that parses and geocodes free-text location input, appending the
 * parser endpoint to the inherited base path.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class ParseLocationAndGeoCodingRequestBuilder extends GeoServiceRequestBuilder {

    private String locationText;

    public ParseLocationAndGeoCodingRequestBuilder(String locationText) {
        this.locationText = locationText;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> queryParams = super.getQueryParams();

        // The raw constructor text is sent as inputAddress, after the inherited query parameters.
        queryParams.add(Pair.of("inputAddress", locationText));
        return queryParams;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/LocationParser.svc/ParseLocationAndGeoCoding";
    }
}
