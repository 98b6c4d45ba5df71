/*
 * Configures request builders for the for-sale search endpoint. It appends the search path to the
 * base path, leaves out the client-info path segments, builds every response with the
 * three-argument ApiResponse constructor, and keeps a properties-search flag for subclasses.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.json.JsonException;

public class AbstractSearchRequestBuilder extends MapiServiceRequestBuilder {

	private boolean _isPropertiesSearch;

	@Override
	protected boolean includeClientInfoPathParams() {
		return false;
	}

	@Override
	protected String getBasePath() {
		return super.getBasePath() + "/forsale/v1/search/";
	}

	protected void setPropertiesSearch(boolean isProperties) {
		_isPropertiesSearch = isProperties;
	}
	
	protected boolean isPropertiesSearch() {
		return _isPropertiesSearch;
	}

	@Override
	public ApiResponse makeApiResponse(String jsonString, String requestUrl, ApiRequestBuilder builder) throws JsonException {
		return new ApiResponse(jsonString, requestUrl, true);
	}
}
