/*
 * Builds the request that deletes one saved search by its id, adding that id to the base builder's
 * path parameters.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class DeleteSavedSearchRequestBuilder extends ApiRequestBuilder {

	private int searchId;

	public DeleteSavedSearchRequestBuilder(AppInfo appInfo, int searchId) {
		super(appInfo);
		this.searchId = searchId;
	}

	@Override
	protected String getBasePath() {
		return "http://services.homesearch.example/nsi/deletesavedsearch.svc/json";
	}

	@Override
	protected List<Pair<String, String>> getPathParams() {
		List<Pair<String, String>> params = super.getPathParams();
		// The id goes in as a decimal string after the inherited parameters.
		params.add(Pair.of("id", String.valueOf(searchId)));
		return params;
	}

}
