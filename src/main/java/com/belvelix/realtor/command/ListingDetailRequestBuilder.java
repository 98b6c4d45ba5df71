/*
 * Builds a request for one listing's details, and its only path parameter is the listing id.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

import static com.belvelix.realtor.util.Lists.newArrayList;

public class ListingDetailRequestBuilder extends ApiRequestBuilder {
    private long listingId;

    public ListingDetailRequestBuilder(AppInfo appInfo, long listingId) {
        super(appInfo);
        this.listingId = listingId;
    }

    @Override
    protected List<Pair<String,String>> getPathParams() {
        // Returns a new list instead of extending super.getPathParams(), so any default path
        // parameters from the parent are dropped.
        return newArrayList(Pair.of("listing", String.valueOf(listingId)));
    }



    @Override protected String getBasePath() {
        return "http://services.listings.example/listing/udbdetail.svc/json";
    }

}
