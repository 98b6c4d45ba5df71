/*
 * Builds the request that removes one saved listing for a member, adding the member and listing
 * ids as path parameters after the ones from the base builder.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class DeleteSavedListingRequestBuilder extends ApiRequestBuilder {

	private long memberId;

	private long listingId;

	public DeleteSavedListingRequestBuilder(AppInfo appInfo, long memberId, long listingId) {
		super(appInfo);
		this.memberId = memberId;
		this.listingId = listingId;
	}

	@Override
	protected String getBasePath() {
		return "http://services.homesearch.example/nsi/deletesavedlisting.svc/json";
	}

	@Override
	protected List<Pair<String, String>> getPathParams() {
		List<Pair<String, String>> params = super.getPathParams();
		// Both ids go in as decimal strings, member before listing, appended to the inherited list
		// so its parameters come first.
		params.add(Pair.of("member", String.valueOf(memberId)));
		params.add(Pair.of("listing", String.valueOf(listingId)));
		return params;
	}

}
