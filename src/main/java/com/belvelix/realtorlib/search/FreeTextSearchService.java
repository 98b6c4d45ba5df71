/*
 * Sends one piece of text to the free-text parser and reports back to the dialog tab.
 * parseSearchText builds callbacks and sends the request through the shared gateway. On success it
 * turns the reply into a filter by updating the stored existing filter and then calls
 * searchTextParsingFinished; on failure it calls searchTextParsingFailed.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;

public class FreeTextSearchService {

    /**
     * One gateway instance is shared by every instance of this service.
     */
    private static ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.EDW_TRACK);

    private String mSearchText;
    private FreeTextSearchDialogTab mCaller;
    FormSearchCriteria mExistingFilter;

    public FreeTextSearchService(String searchText, FormSearchCriteria existingFilter, FreeTextSearchDialogTab caller) {
        mSearchText = searchText;
        mExistingFilter = existingFilter;
        mCaller = caller;
    }

    public void parseSearchText() {
        ResponseCallbacks cb = new ResponseCallbacks() {

            @Override
            public void onSuccess(ApiResponse responseObject) throws Exception {
                // The result may be null when the reply has no JSON body or no "results";
                // otherwise it is mExistingFilter itself, updated in place.
                FormSearchCriteria searchFilter = FreeTextSearchMap2Criteria.generateFormSearchCriteria(mExistingFilter,
                        responseObject.getJsonObject());
                mCaller.searchTextParsingFinished(searchFilter);
            }

            @Override
            public void onFailure(ApiResponse responseObject) {
                responseObject.getUiErrorMessage();
                mCaller.searchTextParsingFailed();
            }
        };
        callFreeTextParsingService(mSearchText, cb);
    }

    private void callFreeTextParsingService(String search, ResponseCallbacks cb) {
        FreeTextSearchRequestBuilder reqBuilder = new FreeTextSearchRequestBuilder(search);
        apiGateway.makeRequest(reqBuilder, cb);
    }

}
