/*
 * Builds a PUT that adds or removes one device token for a member. The adding flag picks the
 * endpoint, and the body is {"device_token":token} either way.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class EditDeviceTokenRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;
    private final String token;
    /**
     * True selects /members/add_token/ and false selects /members/remove_token/; the member id
     * follows in both cases.
     */
    private final boolean adding;

    public EditDeviceTokenRequestBuilder(final String memberId,
                                         final String token,
                                         final boolean adding) {
        this.memberId = memberId;
        this.token = token;
        this.adding = adding;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + (adding ? "/members/add_token/" : "/members/remove_token/") + memberId;
    }

    @Override
    public String getPutBody() throws BuildException {
        try {
            StrictJsonObject bodyJson = new StrictJsonObject();
            bodyJson.put("device_token", token);

            return bodyJson.toString();

        } catch (JsonException e) {
            // Removal reports the same error message as adding.
            throw new BuildException("fail to construct add device token request body", e);
        }
    }

}
