/*
 * Turns the raw body of a check-in search response into its list of check-ins. The body is logged
 * at debug level, parsed by Gson as a CheckInSearchFullResponse and normalized, and its checkins
 * list is returned.
 */
package com.belvelix.realtorlib.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;
import java.util.Locale;

/**
 * Parses the check-ins returned by a check-in search request.
 */
class AgentGetLastCheckInCallBacks extends ResponseCallbacks.Wrapper<List<SocialBiosService.CheckInSearchFullResponse.CheckIn>> {

    static final String LOG_TAG = SocialBiosService.class.getSimpleName();

    AgentGetLastCheckInCallBacks(Callbacks<List<SocialBiosService.CheckInSearchFullResponse.CheckIn>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<SocialBiosService.CheckInSearchFullResponse.CheckIn> parseResponse(ApiResponse response) throws Exception {
        // Decode JSON and return object.
        Logger.d(LOG_TAG, response.getRawResponseString());
        try {
            String jsonString = response.getRawResponseString();
            Gson gson = new Gson();
            SocialBiosService.CheckInSearchFullResponse data = GsonInstrumentation.fromJson(gson, jsonString,
                    SocialBiosService.CheckInSearchFullResponse.class);
            // normalize runs on the parsed object before checkins is read, so the caller gets the
            // list after that step.
            data.normalize();
            return data.checkins;
        } catch (JsonSyntaxException e) {
            reportJsonParsingError(response, e);
            return null;
        }

    }

    void reportJsonParsingError(ApiResponse response, Exception e) {
        // Locale.US keeps the format independent of the device locale.
        String msg = String.format(Locale.US, "10:Exception parsing response JSON. Url: [%s] Response: [%s]",
                response.getRequestUrlString(), response.getRawResponseString());
        Log.e(LOG_TAG, msg, e);
    }
}
