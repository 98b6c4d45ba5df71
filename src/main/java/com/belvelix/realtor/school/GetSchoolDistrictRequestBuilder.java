/*
 * Builds the request for one school district: the district id is added to the base URL after
 * "/school_districts/show/" exactly as given, so a null id becomes the text "null", and isSecure
 * returns false.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtorlib.command.ApiRequestBuilder;

public class  GetSchoolDistrictRequestBuilder extends ApiRequestBuilder
    implements ApiRequestBuilder.ExpectMetaResponse, ApiRequestBuilder.RequireApiToken {

    private String districtId;

    public GetSchoolDistrictRequestBuilder(String districtId) {
        this.districtId = districtId;
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/school_districts/show/" + districtId;
    }

    @Override
    protected boolean isSecure() {
        return false;
    }

}
