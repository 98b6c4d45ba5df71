/*
 * Builds the request for one school: the school id is added to the base URL after "/schools/show/"
 * exactly as given, so a null id becomes the text "null", and isSecure returns false.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtorlib.command.ApiRequestBuilder;

public class GetSchoolRequestBuilder extends ApiRequestBuilder
    implements ApiRequestBuilder.ExpectMetaResponse, ApiRequestBuilder.RequireApiToken {

    private String schoolId;

    public GetSchoolRequestBuilder(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/schools/show/" + schoolId;
    }

    @Override
    protected boolean isSecure() {
        return false;
    }
}
