/*
 * Builds the POST for adding an agent check-in. The constructor fills one input object with the
 * advertiser id, the listing's master id, the check-in type, the user's coordinates and a single
 * agent_check_in tracking event for the LDP page. getPostBody serializes that object with Gson on
 * each call, and the path appends the check-in add endpoint to the base path.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.tracking.Edw;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

class AgentCheckInRequestBuilder extends MapiServiceRequestBuilder {

    static final String LOG_TAG = SocialBiosService.class.getSimpleName();
    AgentCheckInInput mInput = new AgentCheckInInput();

    AgentCheckInRequestBuilder(ListingDetail listing, long advertiserId, LatLong userLatLong, SocialBiosService.AgentCheckInType checkInType) {
        mInput.advertiser_id = advertiserId;
        mInput.listing_id = listing.getMasterListingId();
        mInput.type = checkInType;
        // The coordinates are sent as one comma-joined string; userLatLong must not be null.
        mInput.ll = userLatLong.getLongitude() + "," + userLatLong.getLatitude();
        AgentCheckInEvent.AgentCheckInEventPayLoad payLoad = new AgentCheckInEvent.AgentCheckInEventPayLoad(Edw.PageName.LDP, listing, getBasePathEnvLabel());
        mInput.events.add(new AgentCheckInEvent("agent_check_in", payLoad));

    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, mInput);

    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/socialbios/v1/checkinadd/";

    }


    /**
     * Gson writes these field names as the JSON keys.
     */
    class AgentCheckInInput {
        long advertiser_id;
        long listing_id;
        SocialBiosService.AgentCheckInType type;
        String ll;
        List<AgentCheckInEvent> events = new ArrayList<>();
    }
}
