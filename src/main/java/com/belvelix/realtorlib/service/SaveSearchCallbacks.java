/*
 * Reads the reply of a save-search request and hands the new search's id to the wrapped callbacks.
 * parseResponse parses the body with Gson into SaveSearchOutput and goes down to saved_search.id.
 * A syntax error is logged under the request builder's tag with the full text, and each missing
 * level gives null.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

/**
 * Gives the id of the search just saved; null when the body is malformed or has no saved_search.
 */
class SaveSearchCallbacks extends ResponseCallbacks.Wrapper<String> {
    SaveSearchCallbacks(Callbacks<String, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public String parseResponse(ApiResponse responseObject) throws Exception {
        String jsonString = responseObject.getRawResponseString();
        SaveSearchOutput data = null;
        try {
            data = new Gson().fromJson(jsonString, SaveSearchOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(SaveSearchRequestBuilder.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }
        // The checks run in order: first no parsed body, then no saved_search object. A present
        // object without an id yields null as well.
        return data == null || data.saved_search == null ? null : data.saved_search.id;
    }
}
