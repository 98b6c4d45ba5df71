/*
 * Turns a raw property-detail response into a normalized PropertyDetail for the wrapped caller
 * callbacks. Gson reads the JSON into a holder whose single field mirrors the response's top-level
 * "listing" key. A syntax error is logged and yields null instead of being thrown.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

class GetPropertyCallbacks extends ResponseCallbacks.Wrapper<PropertyDetail> {

    GetPropertyCallbacks(Callbacks<PropertyDetail, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public PropertyDetail parseResponse(ApiResponse responseObject) throws Exception {

        String jsonString = responseObject.getRawResponseString();

        // Gson can barf or throw a runtime exception while parsing
        GetPropertyOutput data = null;
        try {
            data = new Gson().fromJson(jsonString, GetPropertyOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(PropertyService.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }

        PropertyDetail listing = null;
        // Null comes back when parsing failed, when Gson produced no object, or when the listing
        // key was absent. normalize runs only on a real listing, before it is handed on.
        if (data != null && data.listing != null) {
            data.listing.normalize();
            listing = data.listing;
        }

        return listing;
    }

    class GetPropertyOutput {
        PropertyDetail listing;
    }

}
