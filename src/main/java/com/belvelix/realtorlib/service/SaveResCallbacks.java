/*
 * Turns a saved-resources response into a list of SrsResource, normalizing each so its transient
 * type and date fields are filled from the raw strings. A JsonSyntaxException is logged with the
 * raw text and swallowed, so malformed JSON yields null instead of an error. Any other exception
 * thrown here propagates to the wrapper.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.List;

class SaveResCallbacks extends ResponseCallbacks.Wrapper<List<SavedListingsService.SrsResource>> {
    SaveResCallbacks(Callbacks<List<SavedListingsService.SrsResource>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<SavedListingsService.SrsResource> parseResponse(ApiResponse responseObject) throws Exception {
        String jsonString = responseObject.getRawResponseString();
        SaveResOutput data = null;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(jsonString, SaveResOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(SavedListingsService.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }
        if (data != null && data.saved_resources != null) {
            for (SavedListingsService.SrsResource r : data.saved_resources) {
                r.normalize();
            }
        }
        // Returns null both when parsing failed and when the JSON had no saved_resources.
        return data == null ? null : data.saved_resources;
    }

}
