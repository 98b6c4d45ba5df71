/*
 * Builds the request for all photos of a list of properties. It targets the service base URL plus
 * "/properties/get_all_photos", with an "ids" query parameter and no client-info path parameters.
 * It declares the RequireApiToken and ExpectMetaResponse markers, and it wraps the raw reply in an
 * ApiResponse for GetAllPhotosRequestCallbacks to parse.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;

class GetAllPhotosRequestBuilder extends ApiRequestBuilder
        implements ApiRequestBuilder.RequireApiToken, ApiRequestBuilder.ExpectMetaResponse, ApiResponse.Maker {

    private List<Long> propertyIds;

    public GetAllPhotosRequestBuilder(List<Long> propertyIds) {
        super();
        this.propertyIds = propertyIds;
    }

    @Override
    protected String getBasePath() {
        return getServiceBaseUrl() + "/properties/get_all_photos";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> qsParams = super.getQueryParams();
        // The whole id list goes into a single "ids" parameter, joined with the "," separator.
        qsParams.add(new Pair("ids", Join.join(",", propertyIds)));
        return qsParams;
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

    @Override
    public ApiResponse makeApiResponse(String responseContent, String requestUrlString, ApiRequestBuilder requestBuilder) throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, false);
    }
}
