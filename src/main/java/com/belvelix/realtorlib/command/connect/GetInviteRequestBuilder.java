/*
 * Builds a request for one invite, whose GUID is appended to /invites/show/; nothing is added
 * beyond the base settings.
 */
package com.belvelix.realtorlib.command.connect;

public class GetInviteRequestBuilder extends AbstractConnectRequestBuilder {

    private final String inviteGuid;

    public GetInviteRequestBuilder(final String inviteGuid) {
        this.inviteGuid = inviteGuid;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/invites/show/" + inviteGuid;
    }

}
