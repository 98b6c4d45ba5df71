/*
 * Turns the raw body of a check-in response into its inner CheckInResponse. The whole body is
 * logged at debug level and parsed by Gson as a CheckInFullResponse, and its response field is
 * returned.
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

import java.util.Locale;

/**
 * Parses the response of an agent check-in request.
 */
class AgentCheckInCallBacks extends ResponseCallbacks.Wrapper<SocialBiosService.CheckInFullResponse.CheckInResponse> {

    static final String LOG_TAG = SocialBiosService.class.getSimpleName();

    AgentCheckInCallBacks(Callbacks<SocialBiosService.CheckInFullResponse.CheckInResponse, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public SocialBiosService.CheckInFullResponse.CheckInResponse parseResponse(ApiResponse response) throws Exception {
        // Decode JSON and return object.
        Logger.d(LOG_TAG, response.getRawResponseString());
        try {
            String jsonString = response.getRawResponseString();
            Gson gson = new Gson();
            SocialBiosService.CheckInFullResponse data = GsonInstrumentation.fromJson(gson, jsonString,
                    SocialBiosService.CheckInFullResponse.class);
            return data.response;
        } catch (JsonSyntaxException e) {
            reportJsonParsingError(response, e);
            return null;
        }

    }

    void reportJsonParsingError(ApiResponse response, Exception e) {
        // Locale.US keeps the message format independent of the device locale; the request URL and
        // the full raw body are included.
        String msg = String.format(Locale.US, "10:Exception parsing response JSON. Url: [%s] Response: [%s]",
                response.getRequestUrlString(), response.getRawResponseString());
        Log.e(LOG_TAG, msg, e);
    }
}
