/*
 * Builds the tracking POST request for an ask-a-question email lead on a new-home plan. The
 * constructor keeps the plan, submitter, subject, message and customMessage flag in
 * package-visible fields, which NewHomePlanEmailEvent's payload reads straight from this builder.
 * The body is a single event inside an Input list, serialized with Gson.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.core.app.AppController;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.PlanDetail;

class NewHomeEmailRequestBuilder extends MapiServiceRequestBuilder {
    private static final String LOG_TAG = AppController.class.getSimpleName();

    protected PlanDetail plan;
    LeadService.Submitter submitter;
    String subject;
    String message;
    /**
     * Whether the user edited the message; it is passed on as the lead's from-message-modified
     * flag.
     */
    boolean customMessage;

    NewHomeEmailRequestBuilder(PlanDetail plan, LeadService.Submitter submitter, String subject, String message, boolean customMessage) {
        this.plan = plan;
        this.submitter = submitter;
        this.subject = subject;
        this.message = message;
        this.customMessage = customMessage;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/tracking/v1/track/";
    }


    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        // The whole builder is handed over, and the payload dereferences plan and submitter, so a
        // null in either ends in a NullPointerException here.
        NewHomePlanEmailEvent event = new NewHomePlanEmailEvent(this, getBasePathEnvLabel());
        NewHomePlanEmailEvent.Input input = new NewHomePlanEmailEvent.Input();
        input.events.add(event);

        String postBodyText = new Gson().toJson(input);
        Logger.d(LOG_TAG, postBodyText);
        return postBodyText;
    }
}
