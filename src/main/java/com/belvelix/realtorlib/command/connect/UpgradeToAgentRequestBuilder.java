/*
 * Builds the PUT request that turns a member into an agent: the member id is appended to the path
 * and the advertiser id is sent as a JSON number under agent. For member abc and advertiser 42 the
 * path ends upgrade_to_agent/abc and the body is {"agent":{"advertiser_id":42}}.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * UPGRADE A MEMBER TO AN AGENT
 * /members/upgrade_to_agent/{member_id}
 * Method: PUT 
 * Parameters: { "agent": { "advertiser_id": {advertiser_id} } } 
 */
public class UpgradeToAgentRequestBuilder extends AbstractConnectRequestBuilder {
	
	private final String memberId;
	private final long agentAdvertiserId;

	public UpgradeToAgentRequestBuilder(final String memberId, final long agentAdvertiserId) {
		super();
		this.memberId = memberId;
		this.agentAdvertiserId = agentAdvertiserId;
	}

	@Override
	protected String getBasePath() {
		return super.getBasePath() + "/members/upgrade_to_agent/" + memberId;
	}

	@Override
	public String getPutBody() throws ApiRequestBuilder.BuildException {
		StrictJsonObject agentJson;
		try {
			agentJson = new StrictJsonObject();
			agentJson.put("advertiser_id", agentAdvertiserId);
			final StrictJsonObject bodyJson = new StrictJsonObject();
			bodyJson.put("agent", agentJson);
			return bodyJson.toString();
		} catch (JsonException e) {
			// JSON failures are rethrown as BuildException with the original as cause.
			throw new ApiRequestBuilder.BuildException("fail to construct upgrade to agent request body", e);
		}
	}
}
