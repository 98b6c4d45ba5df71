/*
 * Builds a request that lists the invites sent by a member, passing the member id as the member_id
 * query parameter on /invites/sent.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class GetInvitesSentRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;

    public GetInvitesSentRequestBuilder(final String memberId) {
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/invites/sent";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        // Concatenating with "" turns a null id into the text "null" rather than a null value.
        params.add(new Pair<>("member_id", "" + memberId));
        return params;
    }

}
