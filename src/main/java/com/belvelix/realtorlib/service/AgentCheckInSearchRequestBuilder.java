/*
 * Builds the POST for searching an advertiser's check-ins on one listing, serialized by Gson with
 * a sort and a limit. Unlike the add builder, the input is rebuilt from the fields on every
 * getPostBody call.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class AgentCheckInSearchRequestBuilder extends MapiServiceRequestBuilder {

    static final String LOG_TAG = SocialBiosService.class.getSimpleName();
    /**
     * Static, so sort "date" and limit 1 apply to every instance, and changing either affects all
     * later requests.
     */
    static String mSort = "date";
    static int mLimit = 1;
    long mAdvertiserId;
    /**
     * Boxed, but always set from a long and unboxed again when the input is built.
     */
    Long mListingId;
    private AgentCheckInSearchInput mInput = null;

    AgentCheckInSearchRequestBuilder(long advertiserId, long listingId) {
        mAdvertiserId = advertiserId;
        mListingId = listingId;
    }



    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        mInput = new AgentCheckInSearchInput();
        mInput.advertiser_id = mAdvertiserId;
        mInput.listing_id = mListingId;
        mInput.sort = mSort;
        mInput.limit = mLimit;
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, mInput);
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/socialbios/v1/checkinsearch/";

    }


    class AgentCheckInSearchInput {
        long advertiser_id;
        long listing_id;
        int limit;
        String sort;
    }
}
