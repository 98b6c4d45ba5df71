/*
 * Builds a request that lists the invites received at an email address, sent as the email query
 * parameter on /invites/received.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class GetInvitesReceivedRequestBuilder extends  AbstractConnectRequestBuilder {

    private final String memberEmail;

    public GetInvitesReceivedRequestBuilder(final String memberEmail) {
        this.memberEmail = memberEmail;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/invites/received";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        // Added with no empty check, unlike member_id in the group request.
        params.add(new Pair<>("email", memberEmail));
        return params;
    }

}
