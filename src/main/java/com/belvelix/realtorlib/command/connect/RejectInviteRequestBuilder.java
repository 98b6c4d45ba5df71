/*
 * Builds a PUT that rejects one invite by its GUID in the /invites/reject/ path. Unlike accepting,
 * it sends an empty body and names no member.
 */
package com.belvelix.realtorlib.command.connect;

public class RejectInviteRequestBuilder extends AbstractConnectRequestBuilder {

    private final String inviteGuid;

    public RejectInviteRequestBuilder(final String inviteGuid) {
        this.inviteGuid = inviteGuid;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/invites/reject/" + inviteGuid;
    }

    @Override
    public String getPutBody() throws BuildException {
        return "";
    }

}
