/*
 * Builds a request that adds a listing to a member's saved listings, sending both ids as path
 * parameters.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

import static com.belvelix.realtor.util.Lists.newArrayList;

public class SaveListingRequestBuilder extends ApiRequestBuilder {

    private long listingId;
    private long memberId;

    public SaveListingRequestBuilder(AppInfo appInfo, long memberId, long listingId) {
        super(appInfo);
        this.listingId = listingId;
        this.memberId = memberId;
    }

    /**
     * Replaces the parent's path parameters, with member before listing. For example, member 5 and
     * listing 9 give the pairs member=5 and listing=9.
     */
    @Override protected List<Pair<String,String>> getPathParams() {
        return newArrayList(
                Pair.of("member" , String.valueOf(memberId)),
                Pair.of("listing", String.valueOf(listingId))
        );
    }

    @Override
    protected String getBasePath() {
        return "http://services.homes.example/nsi/addsavedlisting.svc/json";
    }
}
