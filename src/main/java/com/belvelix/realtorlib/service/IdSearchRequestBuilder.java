/*
 * Builds the id-search POST request. Each IdItem becomes an IdSearchEntry, and the collection is
 * serialized with Gson and logged at debug level. The response is wrapped in an ApiResponse that
 * IdSearchCallbacks later reads both as a strict JSON object and as a raw string.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;

class IdSearchRequestBuilder extends MapiServiceRequestBuilder {

    static final String LOG_TAG = IdSearchService.class.getSimpleName();

    private List<IdItem> idItems;

    IdSearchRequestBuilder(List<IdItem> idItems) {
        this.idItems = idItems;
    }

    @Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {

        IdSearchInput input = new IdSearchInput();
        // idItems must be non-null when the body is built. An empty list posts an empty search_ids
        // array.
        for (IdItem item : idItems) {
            input.search_ids.add(new IdSearchEntry(item));
        }

        String s = new Gson().toJson(input);
        Logger.d(LOG_TAG, s);
        return s;

    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/property/v2/idssearch/";
    }

    @Override
    public ApiResponse makeApiResponse(String responseContent,
            String requestUrlString,
            ApiRequestBuilder requestBuilder) throws JsonException {
        ApiResponse result;
        // Built from the response text and the URL only; the requestBuilder argument is not used.
        result = new ApiResponse(
                responseContent,
                requestUrlString,
                true);
        return result;
    }

}
