/*
 * Wraps the caller's callbacks for the all-photos request and turns the raw reply text into a
 * PropertyPhotoService.Data with Gson before the wrapped callbacks receive it.
 */
package com.belvelix.realtorlib.search;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

class GetAllPhotosRequestCallbacks extends ResponseCallbacks.Wrapper<PropertyPhotoService.Data> {

    public GetAllPhotosRequestCallbacks(Callbacks<PropertyPhotoService.Data,
            ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public PropertyPhotoService.Data parseResponse(ApiResponse responseObject) throws Exception {
        // Malformed JSON is logged together with the full reply text and yields null instead of an
        // exception, so receivers must accept a null Data. Exceptions from reading the reply
        // string still propagate.
        PropertyPhotoService.Data data = null;
        String jsonString = responseObject.getRawResponseString();
        try {
            Gson gson = new Gson();
            data = gson.fromJson(jsonString, PropertyPhotoService.Data.class);
        } catch (JsonSyntaxException exc) {
            RealtorLog.e(PropertyPhotoService.LOG_TAG, "JSON Parse failed on text [" + jsonString + "]", exc);
        }
        return data;
    }

}
