/*
 * A tracking request for a phone lead, built from a listing, an optional advertiser, a form type
 * and an event type. getPostBody wraps one ForsaleCallEvent in an Input and serializes it with a
 * default Gson. makeApiResponse wraps the raw response content and URL with a constant true flag.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.json.JsonException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

public class ForsalePhoneLeadRequestBuilder extends MapiServiceRequestBuilder {
    AbstractListing listing;
    Advertiser advertiser;
    String fromType;
    String eventType;

    /**
     * Package-private, so only classes in this package can create it.
     */
    ForsalePhoneLeadRequestBuilder(AbstractListing listing, Advertiser advertiser, String fromType, String eventType) {
        this.listing = listing;
        this.advertiser = advertiser;
        this.fromType = fromType;
        this.eventType = eventType;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/tracking/v1/track/";
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        ForsaleCallEvent event = new ForsaleCallEvent(this);
        ForsaleCallEvent.Input input = new ForsaleCallEvent.Input();
        // ForsaleCallEvent.Input does not create its list, so it must be set here before the add.
        input.events = new ArrayList<>();
        input.events.add(event);
        return GsonInstrumentation.toJson(new Gson(), input);
    }

    @Override
    public ApiResponse makeApiResponse(String responseContent,
            String requestUrlString, ApiRequestBuilder requestBuilder) throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, true);
    }


}
