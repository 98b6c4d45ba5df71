/*
 * Builds the API-token request that fetches one school district by its identifier; the response is
 * expected to carry a meta section, and no client-info path parameters are added.
 */
package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.command.ApiRequestBuilder;

public class GetSchoolDistrictRequestBuilder extends ApiRequestBuilder implements ApiRequestBuilder.RequireApiToken, ApiRequestBuilder.ExpectMetaResponse {
	private String uuid;
	
	public GetSchoolDistrictRequestBuilder(String uuid) {
		this.uuid = uuid;
	}
	
	@Override
	protected String getBasePath() {
		// The identifier is appended as is, so a null value yields the text "null".
		return  getServiceBaseUrl() + "/school_districts/show/" + uuid;
	}

	@Override
	protected boolean includeClientInfoPathParams() {
		return false;
	}
}
