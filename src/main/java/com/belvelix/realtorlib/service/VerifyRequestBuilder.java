/*
 * Request that looks up one MLS member. The board id and the member id given to the constructor
 * are added as query parameters after those the parent supplies, and the path is the find
 * mlsmember endpoint under the parent's base path.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

/**
 * Looks a member up on an MLS board by the board's id and the member's id there.
 */
class VerifyRequestBuilder extends MapiServiceRequestBuilder {

    private long boardId;
    private String memberId;

    VerifyRequestBuilder(long boardId, String memberId) {
        this.boardId = boardId;
        this.memberId = memberId;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        // The two parameters are appended to the list the parent returns, so the parent's
        // parameters come first.
        List<Pair<String, String>> queryParams = super.getQueryParams();
        // The board id goes as decimal text, so boardId 42 gives mls_id=42. The memberId is passed
        // on as it is.
        queryParams.add(new Pair<String, String>("mls_id", "" + boardId));
        queryParams.add(new Pair<String, String>("mls_member_id", memberId));
        return queryParams;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/find/v1/mlsmember/";
    }
}
