/*
 * Builds a PUT that downgrades one member from agent; the member id is the last path segment and
 * the body is an empty string.
 */
package com.belvelix.realtorlib.command.connect;

public class DowngradeFromAgentRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;

    public DowngradeFromAgentRequestBuilder(final String memberId) {
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/members/downgrade_from_agent/" + memberId;
    }

    @Override
    public String getPutBody() throws BuildException {
        return "";
    }

}
