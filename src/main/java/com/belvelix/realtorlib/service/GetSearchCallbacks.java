/*
 * Parses the saved-searches list response into normalized SavedSearch objects for the wrapped
 * callbacks. Gson fills a GetSearchOutput, and a syntax error is logged, leaving it null. A
 * missing saved_searches list is not replaced by an empty one.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.service.SavedSearchesService.SavedSearch;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.List;

class GetSearchCallbacks extends ResponseCallbacks.Wrapper<List<SavedSearch>> {

    GetSearchCallbacks(Callbacks<List<SavedSearch>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<SavedSearch> parseResponse(ApiResponse responseObject) throws Exception {

        String jsonString = responseObject.getRawResponseString();

        // Gson can barf or throw a runtime exception while parsing
        GetSearchOutput data = null;
        try {
            data = new Gson().fromJson(jsonString, GetSearchOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(SavedSearchesService.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }

        if (data != null && data.saved_searches != null) {
            for(SavedSearch r : data.saved_searches) {
                r.normalize();
            }
        }

        // Both a failed parse and a body without saved_searches come back as null, so callers
        // cannot tell them apart here.
        return data == null ? null : data.saved_searches;
    }

}
