/*
 * Builds the request that withdraws a shared content item from one member: the content id goes
 * into the path and the member id into a member[id] query parameter, with an empty delete body.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

/**
 * UNSHARE CONTENT
 * /content/unshare/{content_id}?member[id]={member_id}
 */
public class UnshareContentRequestBuilder extends AbstractConnectRequestBuilder {

	private final long contentId;
	private final String memberId;

	public UnshareContentRequestBuilder(final long contentId, final String memberId) {
		this.contentId = contentId;
		this.memberId = memberId;
	}

	@Override
	protected String getBasePath() {
		return super.getBasePath() + "/content/unshare/" + contentId;
	}

	@Override
	public String getDeleteBody() throws ApiRequestBuilder.BuildException {
		return "";
	}

	@Override
	protected List<Pair<String, String>> getSafeQueryParams() {
		final List<Pair<String, String>> paramList = super.getSafeQueryParams();
		// Appends to the list the superclass returns, so any base parameters stay ahead of
		// member[id].
		paramList.add(new Pair<String, String>("member[id]", ""+memberId));

		return paramList;
	}
}
