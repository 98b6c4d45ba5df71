/*
 * Builds the request for a member's saved listings, identified by the numeric member id.
 */
package com.belvelix.realtor.account;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class SavedListingsRequestBuilder extends ApiRequestBuilder {
	private long memberId;

	public SavedListingsRequestBuilder(AppInfo appInfo, long memberId) {
		super(appInfo);
		this.memberId = memberId;
	}

	@Override
	protected String getBasePath() {
		return "http://services.homelistings.example/nsi/savedlisting.svc/json";
	}

	@Override
	protected List<Pair<String, String>> getPathParams() {
		// Unlike the other builders, this returns a new list and skips super.getPathParams();
		// member id 42 gives the single pair member=42.
		return Lists.newArrayList(Pair.of("member", String.valueOf(memberId)));
	}
}
