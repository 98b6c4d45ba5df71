/*
 * Supplies the parts of the saved-search request for one member. The member id given at
 * construction becomes the single "member" path parameter, and the base path is a fixed constant.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;

import java.util.List;

/**
 * Builder that constructs the request for the saved searches
 */
public class LoadSavedSearchesRequestBuilder extends ApiRequestBuilder {
	private long memberId;
	
	public LoadSavedSearchesRequestBuilder(AppInfo appInfo, long memberId) {
		super(appInfo);
		this.memberId = memberId;
	}
	
	@Override
	protected List<Pair<String, String>> getPathParams() {
		// The id is written in decimal, so a member id of 42 yields the pair member=42.
		return Lists.newArrayList(Pair.of("member", String.valueOf(memberId)));
	}

	@Override
	protected String getBasePath() {
		return "http://services.homesearch.example/nsi/savedsearch.svc/json";
	}
}
