/*
 * Sends the community rental call event to the tracking path, which is added onto the inherited
 * base path. getPostBody builds a CommunityRentalCallEvent that reads listing and the environment
 * label back from this builder. It places the event as the only entry of Input.events and
 * serializes the Input with a default Gson through the New Relic instrumentation wrapper.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.search.AbstractListing;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

/**
 * Tracks a community rental call action.
 * See the payload in {@link CommunityRentalCallEvent}.
 */
class CommunityRentalCallRequestBuilder extends MapiServiceRequestBuilder {
    protected AbstractListing listing;

    CommunityRentalCallRequestBuilder(AbstractListing listing) {
        this.listing = listing;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/tracking/v1/track/";
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        // The event reads this builder's listing while it is built, so listing must be set before
        // the body is requested.
        CommunityRentalCallEvent event = new CommunityRentalCallEvent(this);
        CommunityRentalCallEvent.Input input = new CommunityRentalCallEvent.Input();
        input.events = new ArrayList<>();
        input.events.add(event);
        return GsonInstrumentation.toJson(new Gson(), input);
    }
}
