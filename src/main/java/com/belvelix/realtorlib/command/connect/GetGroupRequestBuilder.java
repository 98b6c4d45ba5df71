/*
 * Builds a request for one group, with its numeric id in the path. The request can be scoped to a
 * member through a member_id query parameter.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class GetGroupRequestBuilder extends AbstractConnectRequestBuilder {

    private final long groupId;
    private final String memberId;

    public GetGroupRequestBuilder(final long groupId, final String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/groups/show/" + groupId;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();
        // Member.isMemberIdEmpty decides this case; when it reports empty, the query carries no
        // member_id at all.
        if (!Member.isMemberIdEmpty(memberId)) {
            paramList.add(new Pair<>("member_id", "" + memberId));
        }
        return paramList;
    }

}
