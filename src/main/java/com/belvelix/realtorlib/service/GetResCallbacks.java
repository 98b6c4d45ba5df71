/*
 * Parses the saved-resources list response into normalized SrsResource objects for the wrapped
 * callbacks. Gson fills a GetResOutput, and each resource is normalized in place. A missing list
 * is replaced by an empty one only when the server reported zero matching rows. A null parse
 * result, a syntax error (which is logged), or a missing list with any other row count yields
 * null.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.service.SavedListingsService.SrsResource;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.ArrayList;
import java.util.List;

class GetResCallbacks extends ResponseCallbacks.Wrapper<List<SrsResource>> {

    GetResCallbacks(Callbacks<List<SrsResource>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<SrsResource> parseResponse(ApiResponse responseObject) throws Exception {

        String jsonString = responseObject.getRawResponseString();

        // Gson can barf or throw a runtime exception while parsing
        try {
            GetResOutput data = new Gson().fromJson(jsonString, GetResOutput.class);
            if (data != null) {
                if (data.saved_resources != null) {
                    for(SrsResource r : data.saved_resources) {
                        r.normalize();
                    }
                } else if (data.matching_rows == 0) {
                    data.saved_resources = new ArrayList<>();
                }
                return data.saved_resources;
            }
        } catch (JsonSyntaxException e) {
            RealtorLog.e(SavedListingsService.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }
        return null;
    }

}
