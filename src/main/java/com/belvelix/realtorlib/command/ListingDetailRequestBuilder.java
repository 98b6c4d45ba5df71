/*
 * Builds a MAPI listing-detail GET whose key parameters come from one of three static factories,
 * each filling mKeys on a new builder. getQueryParams appends those keys after the inherited
 * parameters and, for a valid Find member, adds an mls_id taken from the current user store.
 * Responses are wrapped with the ApiResponse flag set to true, unlike the base MAPI builder.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a request for listing details, keyed by plan_id, by property_id, or by
 * property_id together with listing_id.
 */
public class ListingDetailRequestBuilder extends MapiServiceRequestBuilder {

    /**
     * Key pairs in the order the factory added them; they are copied into the query list on every
     * getQueryParams call.
     */
    private List<Pair<String, String>> mKeys = new ArrayList<Pair<String, String>>();

    static public ListingDetailRequestBuilder PlanDetailRequest(long planId) {
        ListingDetailRequestBuilder requestBuilder = new ListingDetailRequestBuilder();
        requestBuilder.mKeys.add(new Pair<String, String>("plan_id", "" + planId));
        return requestBuilder;
    }

    static public ListingDetailRequestBuilder PropertyDetailRequest(long propertyId) {
        ListingDetailRequestBuilder requestBuilder = new ListingDetailRequestBuilder();
        requestBuilder.mKeys.add(new Pair<String, String>("property_id", "" + propertyId));
        return requestBuilder;
    }

    static public ListingDetailRequestBuilder ListingDetailRequest(long propertyId, long listingId) {
        ListingDetailRequestBuilder requestBuilder = new ListingDetailRequestBuilder();
        requestBuilder.mKeys.add(new Pair<String, String>("property_id", "" + propertyId));
        // Both keys are sent together, property_id first; ListingDetailRequest(5, 7) yields
        // property_id=5 and listing_id=7.
        requestBuilder.mKeys.add(new Pair<String, String>("listing_id", "" + listingId));
        return requestBuilder;
    }

    @Override
    protected String getBasePath() {
        // isSsl is not overridden here, so this is the mapi_service_url value followed by
        // /forsale/v1/listing/.
        return super.getBasePath() + "/forsale/v1/listing/";
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        params.addAll(mKeys);

        CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
        if (currentUserStore.isValidFindMember()) {
            // By default the board id of the Find agent's MLS is sent; the check below can replace
            // it.
            String mlsId = currentUserStore.getFindAgentMlsBoardInfo().getId();
            // For this special member id, use the member's own MLS id instead of the board id
            if (currentUserStore.getFindMlsMemberInfo().mls_member_id.equals("FindApp2014!")) {
                mlsId = Long.toString(currentUserStore.getFindMlsMemberInfo().mls_id);
            }
            // Added only for valid Find members, and always after the listing keys.
            params.add(new Pair<String, String>("mls_id", mlsId));
        }

        return params;
    }

    /**
     * Makes ApiResponse from a response for a Api server request.
     */
    @Override
    public ApiResponse makeApiResponse(
            String responseContent,
            String requestUrlString,
            ApiRequestBuilder requestBuilder) throws JsonException {

        return new ApiResponse(responseContent, requestUrlString, true);
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }
}
