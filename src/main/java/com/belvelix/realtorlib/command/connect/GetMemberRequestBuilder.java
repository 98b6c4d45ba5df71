/*
 * Builds a request that shows one member, whose id is appended to /members/show/ with no encoding
 * or empty check.
 */
package com.belvelix.realtorlib.command.connect;

public class GetMemberRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;

    public GetMemberRequestBuilder(final String memberId) {
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/members/show/" + memberId;
    }

}
