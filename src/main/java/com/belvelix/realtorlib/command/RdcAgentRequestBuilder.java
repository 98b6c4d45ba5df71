/*
 * Builds an agent search request against the service base URL, keyed either by an MLS id with a
 * member id or by an advertiser id.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtor.util.Pair;

import java.util.List;

/**
 * Constructs a request to get details about agent(s)
 */
public class RdcAgentRequestBuilder extends ApiRequestBuilder
        implements
            ApiRequestBuilder.RequireApiToken,
            ApiRequestBuilder.ExpectMetaResponse {

    private String mlsId;
    private String mlsMemberId;
    private long advertiserId;

    public RdcAgentRequestBuilder(String mlsId, String mlsMemberId) {
        this.mlsId = mlsId;
        this.mlsMemberId = mlsMemberId;
    }

    /**
     * Leaves both MLS fields null, which makes getQueryParams send advertiser_id.
     */
    public RdcAgentRequestBuilder(long advertiserId) {
        this.advertiserId = advertiserId;
    }

    @Override
    protected String getBasePath() {
        return getServiceBaseUrl() + "/agents/search";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();
        // The MLS pair is sent only when both values are set; otherwise advertiser_id goes out,
        // and it is 0 when the two-string constructor got a null, e.g. ("X", null) yields
        // advertiser_id=0.
        if (mlsId != null && mlsMemberId != null) {
            paramList.add(new Pair<String, String>("mls_id", mlsId));
            paramList.add(new Pair<String, String>("mls_member_id", mlsMemberId));
        } else {
            paramList.add(new Pair<String, String>("advertiser_id", "" + advertiserId));
        }
        return paramList;
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

}
