/*
 * Builds the request to the free-text parsing service from the inherited query parameters plus the
 * user's text. The raw reply is wrapped in an ApiResponse, which FreeTextSearchService later hands
 * to FreeTextSearchMap2Criteria.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;

public class FreeTextSearchRequestBuilder extends MapiServiceRequestBuilder {

    private String mSearchText;

    @Override
    protected String getBasePath() {
        return "http://dev2.mapi.listings.example/find/v1/freetextparser/";
    }

    public FreeTextSearchRequestBuilder(String searchText) {
        mSearchText = searchText;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();

        // Null or empty text adds no "text" parameter, so the request carries only the inherited
        // parameters.
        if ((mSearchText != null) && (mSearchText.length() > 0)) {
            paramList.add(Pair.of("text", mSearchText));
        }
        return paramList;
    }

    @Override
    public ApiResponse makeApiResponse(String responseContent, String requestUrlString, ApiRequestBuilder requestBuilder)
            throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, true);
    }
}
