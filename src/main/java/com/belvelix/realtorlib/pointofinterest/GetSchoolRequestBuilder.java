/*
 * Builds the API-token request that fetches one school by its identifier, expecting a meta
 * response and adding no client-info path parameters.
 */
package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.command.ApiRequestBuilder;

public class GetSchoolRequestBuilder extends ApiRequestBuilder implements ApiRequestBuilder.RequireApiToken, ApiRequestBuilder.ExpectMetaResponse {
	private String uuid;
	
	public GetSchoolRequestBuilder(String uuid) {
		this.uuid = uuid;
	}
	
	@Override
	protected String getBasePath() {
		// The identifier is appended unencoded; a null becomes the text "null".
		return  getServiceBaseUrl() + "/schools/show/" + uuid;
	}

	@Override
	protected boolean includeClientInfoPathParams() {
		return false;
	}
}
