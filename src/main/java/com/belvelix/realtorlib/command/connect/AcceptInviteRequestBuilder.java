/*
 * Builds the PUT that accepts one invite. The invite GUID goes in the path after /invites/accept/,
 * and the accepting member's id is sent as {"member":{"id":memberId}}. JSON errors are rethrown as
 * BuildException.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class AcceptInviteRequestBuilder extends AbstractConnectRequestBuilder {
    private final String memberId;
    private final String inviteGuid;

    public AcceptInviteRequestBuilder(final String memberId, final String inviteGuid) {
        this.memberId = memberId;
        this.inviteGuid = inviteGuid;
    }

    @Override
    protected String getBasePath() {
        // The GUID is appended as-is with no encoding, and a null GUID becomes the text "null".
        return super.getBasePath() + "/invites/accept/" + inviteGuid;
    }

    @Override
    public String getPutBody() throws BuildException {
        try {
            final StrictJsonObject memberJson = new StrictJsonObject();
            memberJson.put("id", memberId);

            StrictJsonObject bodyJson = new StrictJsonObject();
            bodyJson.put("member", memberJson);

            return bodyJson.toString();

        } catch (JsonException e) {
            throw new BuildException("fail to construct invite request body", e);
        }
    }
}
