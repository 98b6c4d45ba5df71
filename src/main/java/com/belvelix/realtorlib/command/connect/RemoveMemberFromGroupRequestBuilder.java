/*
 * Builds a DELETE with an empty body that removes a member from a group. The group id goes in the
 * path, and the member id goes in the member[id] query parameter.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class RemoveMemberFromGroupRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;
    private final long groupId;

    public RemoveMemberFromGroupRequestBuilder(final String memberId, final long groupId) {
        this.memberId = memberId;
        this.groupId = groupId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/groups/remove/" + groupId;
    }

    @Override
    public String getDeleteBody() throws BuildException {
        return "";
    }

    @Override
    protected List<Pair<String, String>> getSafeQueryParams() {
        List<Pair<String, String>> safeParams = super.getSafeQueryParams();
        // Placed in the safe parameter list alongside api_key rather than in getQueryParams.
        safeParams.add(new Pair<>("member[id]", "" + memberId));

        return safeParams;
    }

}
