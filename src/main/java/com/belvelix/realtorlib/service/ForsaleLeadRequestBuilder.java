/*
 * A tracking request for an email lead; the constructor captures the submitter, listing, message
 * and lead options. getPostBody wraps a single ForsaleLeadEvent, built from this builder, the
 * environment label and leadType, in an Input. It serializes the Input with a Gson that has a
 * fixed date pattern, logs the JSON at debug level and returns it. The response is wrapped
 * straight from the raw content.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.GsonBuilder;
import com.belvelix.core.app.AppController;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.util.json.JsonException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class ForsaleLeadRequestBuilder extends MapiServiceRequestBuilder {
    private static final String LOG_TAG = AppController.class.getSimpleName();


    protected ListingDetail listing;
    LeadService.Submitter submitter;
    String subject;
    String message;
    boolean customMessage;
    String leadType;
    String toEmail;
    Boolean contactLender;
    String creditRange;

    public ForsaleLeadRequestBuilder(LeadService.Submitter submitter, ListingDetail listing,
            String subject, String message,
            boolean customMessage, String toEmail, String leadType, Boolean contactLender,
            String creditRange) {
        this.listing = listing;
        this.submitter = submitter;
        this.subject = subject;
        this.message = message;
        this.customMessage = customMessage;
        this.leadType = leadType;
        this.toEmail = toEmail;
        this.contactLender = contactLender;
        this.creditRange = creditRange;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/tracking/v1/track/";
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        // The environment label is taken from this builder and passed in, not read from it inside
        // the event.
        ForsaleLeadEvent event = new ForsaleLeadEvent(this, getBasePathEnvLabel(), leadType);
        ForsaleLeadEvent.Input input = new ForsaleLeadEvent.Input();
        input.events.add(event);
        // Any Date values in the payload are written in this pattern instead of Gson's default
        // date form.
        GsonBuilder builder = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String str = GsonInstrumentation.toJson(builder.create(), input);
        // Logs the full serialized body, including the submitter's contact fields, before
        // returning it.
        Logger.d(LOG_TAG, str);
        return str;
    }

    /**
     * Overrides the inherited response creation to wrap the raw content and URL with a constant
     * true flag.
     */
    @Override
    public ApiResponse makeApiResponse(String responseContent,
            String requestUrlString, ApiRequestBuilder requestBuilder) throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, true);
    }
}
