/*
 * Turns the address response into a ForSaleAddressService.Listing. It reads the raw body and has
 * Gson map it onto GetAddressOutput, then returns that object's listing field. When the JSON is
 * malformed, it logs the text and passes on null instead of throwing.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class GetAddressCallbacks extends ResponseCallbacks.Wrapper<ForSaleAddressService.Listing> {
    public GetAddressCallbacks(Callbacks<ForSaleAddressService.Listing, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public ForSaleAddressService.Listing parseResponse(ApiResponse responseObject) throws Exception {
        GetAddressOutput data = null;

        String jsonString = responseObject.getRawResponseString();
        // Only JsonSyntaxException is caught; the raw text goes into the log so a failed parse can
        // be inspected.
        try {
            data = GsonInstrumentation.fromJson(new Gson(), jsonString, GetAddressOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(ForSaleAddressService.LOG_TAG, "JSON Parse failed on text [" + jsonString + "]", e);
        }

        // Gives null when the parse failed or the body was empty, since Gson returns null for an
        // empty string.
        return  data != null ? data.listing : null;
    }
}
