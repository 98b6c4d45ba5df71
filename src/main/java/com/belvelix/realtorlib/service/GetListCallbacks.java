/*
 * Turns the raw body of an MLS board list reply into the list of boards passed to the wrapped
 * callbacks. parseResponse parses the whole body with Gson into GetListOutput and returns its
 * mls_list field. A syntax error is logged with the full text under the find-board service's tag
 * and gives null instead of an exception.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.FindMlsBoard;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.List;

/**
 * Reads the MLS board list; malformed JSON is logged and gives null.
 */
class GetListCallbacks extends ResponseCallbacks.Wrapper<List<FindMlsBoard>> {
    GetListCallbacks(Callbacks<List<FindMlsBoard>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<FindMlsBoard> parseResponse(ApiResponse responseObject) throws Exception {
        String jsonString = responseObject.getRawResponseString();
        GetListOutput data = null;
        try {
            // Gson returns null for an empty body, so data stays null and the method returns null
            // without logging.
            data = new Gson().fromJson(jsonString, GetListOutput.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(FindMlsBoardService.LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
        }
        // A body that parses but has no mls_list also gives null, so callers see null for a
        // malformed body and for a missing list alike.
        return data == null ? null : data.mls_list;
    }
}
