/*
 * Builds the POST that creates a member from an id, an email and an optional device token, wrapped
 * as {"member":{...}}. Two setters add an agent advertiser id and control the real_time_alert
 * flag, and they must be called before the body is built. The endpoint comes from getSubPath, so a
 * subclass can send the same body to another endpoint.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class CreateMemberRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;
    private final String email;
    private final String deviceToken;
    /**
     * Zero, the default, means no agent; only a non-zero id adds the nested agent object.
     */
    private long agentAdvertiserId;
    /**
     * True by default, which sends real_time_alert as the string "true"; false leaves the key out
     * entirely.
     */
    private boolean defaultSetting = true;

    public CreateMemberRequestBuilder(final String memberId,
                                      final String email,
                                      final String deviceToken) {
        this.memberId = memberId;
        this.email = email;
        this.deviceToken = deviceToken;
    }

    public void setAgentAdvertiserId(final long agentAdvertiserId) {
        this.agentAdvertiserId = agentAdvertiserId;
    }

    public void setDefaultSetting(final boolean defaultSetting) {
        this.defaultSetting = defaultSetting;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + getSubPath();
    }

    /**
     * Overridden by subclasses to target a different endpoint with the same body.
     */
    protected String getSubPath() {
        return "/members/create";
    }

    @Override
    public String getPostBody() throws BuildException {
        try {
            StrictJsonObject memberJson = new StrictJsonObject();
            memberJson.put("id", memberId);
            memberJson.put("email", email);

            memberJson.putOpt("device_token", deviceToken);

            if (defaultSetting) {
                memberJson.put("real_time_alert", Boolean.TRUE.toString());
            }

            if (agentAdvertiserId != 0) {
                StrictJsonObject agentJson = new StrictJsonObject();
                agentJson.put("advertiser_id", agentAdvertiserId);
                memberJson.put("agent", agentJson);
            }

            StrictJsonObject bodyJson = new StrictJsonObject();
            bodyJson.put("member", memberJson);

            return bodyJson.toString();

        } catch (JsonException e) {
            throw new BuildException("fail to construct member request body", e);
        }
    }

}
