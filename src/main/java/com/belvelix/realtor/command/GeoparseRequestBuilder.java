/*
 * Builds a location-parsing request. It adds a JSON format query parameter and a path segment
 * carrying the free-text location to the parent's lists, and it sends no client-info path
 * parameters.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class GeoparseRequestBuilder extends ApiRequestBuilder {
    private String locationText;

    public GeoparseRequestBuilder(AppInfo appInfo, String locationText) {
        super(appInfo);
        this.locationText = locationText;
    }

    @Override
    protected List<Pair<String,String>> getQueryParams() {
        // The parent's list is extended, not replaced, so its defaults stay in the request.
        List<Pair<String,String>> queryParams = super.getQueryParams();
        queryParams.add(Pair.of("format", "json"));
        return queryParams;
    }

    @Override
    protected List<Pair<String, String>> getPathParams() {
        List<Pair<String, String>> pathParams = super.getPathParams();
        // The raw location text goes in unchanged; any escaping is left to the parent's URI
        // building.
        pathParams.add(Pair.of("ParseLocationAndGeoCoding", locationText));
        return pathParams;
    }

    @Override
    protected String getBasePath() {
        return "http://geo.svc.homes.example/GeoWCFService/LocationParser.svc";
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

}
