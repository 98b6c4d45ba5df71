/*
 * Builds a DELETE to /qa/members/delete/ for one member id, with an empty body; the id is appended
 * to the path unencoded.
 */
package com.belvelix.realtorlib.command.connect;

public class DeleteMemberRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;

    public DeleteMemberRequestBuilder(final String memberId) {
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/qa/members/delete/" + memberId;
    }

    @Override
    public String getDeleteBody() throws BuildException {
        return "";
    }

}
