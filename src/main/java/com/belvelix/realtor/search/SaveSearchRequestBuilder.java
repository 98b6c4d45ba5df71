/*
 * Builds the API request that saves one search for a member. The member id goes in as a path
 * parameter, and FormSearchCriteriaXmlSerializer writes the criteria and description into an XML
 * POST body. SavedSearches._store builds a fresh one for each attempt, each with its own
 * description.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;

import java.util.List;
import java.util.Map;

public class SaveSearchRequestBuilder extends ApiRequestBuilder {
	private long memberId;
	private FormSearchCriteria searchCriteria;
	private String description;

	public SaveSearchRequestBuilder(AppInfo appInfo, long memberId,
			FormSearchCriteria searchCriteria, String description) {
		super(appInfo);
		this.memberId = memberId;
		this.searchCriteria = searchCriteria;
		this.description = description;
	}

	@Override
	protected String getBasePath() {
		return "https://services.homesearch.example/nsi/savedsearch.svc/json";
	}

	@Override
	protected List<Pair<String,String>> getPathParams() {
		return Lists.newArrayList(Pair.of("member", String.valueOf(memberId)));
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = super.getHeaders();
		// Added to the map returned by super.getHeaders, so the inherited headers are kept and
		// only this key is set.
		headers.put("content-type", "text/xml; charset=UTF-8");
		return headers;
	}

	@Override
	public String getPostBody() {
		return new FormSearchCriteriaXmlSerializer().serialize(searchCriteria,
				description);
	}
}
