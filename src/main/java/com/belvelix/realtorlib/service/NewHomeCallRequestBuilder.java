/*
 * Builds the tracking POST request that records a phone call placed about a new-home plan.
 * getPostBody wraps one NewHomePlanCallEvent, made from the plan, the number and the parent's
 * environment label, in an Input whose events list Gson serializes as the body.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.core.app.AppController;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.PlanDetail;

class NewHomeCallRequestBuilder extends MapiServiceRequestBuilder {
    private static final String LOG_TAG = AppController.class.getSimpleName();

    protected PlanDetail plan;
    String phoneNumber;



    NewHomeCallRequestBuilder(PlanDetail plan, String phoneNumber) {
        this.plan = plan;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected String getBasePath() {
        // Appends the tracking endpoint, so a parent base path "B" becomes "B/tracking/v1/track/".
        return super.getBasePath() + "/tracking/v1/track/";
    }


    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
        NewHomePlanCallEvent event = new NewHomePlanCallEvent(plan, phoneNumber, getBasePathEnvLabel());
        NewHomePlanCallEvent.Input input = new NewHomePlanCallEvent.Input();
        // The endpoint takes a list of events; this request sends exactly one.
        input.events.add(event);

        String postBodyText = new Gson().toJson(input);
        Logger.d(LOG_TAG, postBodyText);
        return postBodyText;
    }
}
