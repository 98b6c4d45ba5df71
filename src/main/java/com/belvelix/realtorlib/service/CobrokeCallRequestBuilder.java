/*
 * Builds the POST that reports a cobroke call to the tracking endpoint. getPostBody creates one
 * new CobrokeCallEvent for the stored listing, labelled with the base path's environment, wraps it
 * in an Input list and serializes it with Gson.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

class CobrokeCallRequestBuilder extends MapiServiceRequestBuilder {

    protected ListingDetail listing;


    CobrokeCallRequestBuilder(ListingDetail listing) {
        this.listing = listing;
    }

    @Override
    protected String getBasePath() {
        String base = super.getBasePath() + "/tracking/v1/track/";
        return base;
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        // A fresh event is built on each call, so it reflects the listing's lead data at that
        // moment.
        CobrokeCallEvent event = new CobrokeCallEvent(listing, this.getBasePathEnvLabel());
        CobrokeCallEvent.Input input = new CobrokeCallEvent.Input();
        input.events = new ArrayList<>();
        input.events.add(event);
        Gson gson = new Gson();
        String json = GsonInstrumentation.toJson(gson, input);
        return json;
    }
}
