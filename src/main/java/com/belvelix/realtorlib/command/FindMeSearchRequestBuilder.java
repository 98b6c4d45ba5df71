/*
 * Builds the query for a find-me search: the shared search parameters from the superclass,
 * followed by location parameters that the location criteria's search method adds. Requests go to
 * the findme endpoint under the SSL or plain service URL, depending on isSsl().
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.search.FindMeSearchCriteria;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class FindMeSearchRequestBuilder extends AbstractSearchRequestBuilder {

    private boolean inSavingMode;

    private FindMeSearchCriteria mSearchCriteria;

    public FindMeSearchRequestBuilder(FindMeSearchCriteria searchCriteria) {
        this.mSearchCriteria = searchCriteria;
    }

    @Override
    protected String getBasePath() {
        String baseUrl = isSsl() ?
                MAPI_SERVICE_SSL_URL.getValue() :
                MAPI_SERVICE_URL.getValue();

        return baseUrl + "/find/v1/findme/";
    }

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();

        LocationCriteria locationCriteria = mSearchCriteria.getLocationCriteria();
        // The search method writes its own location parameters into the list; inSavingMode is
        // passed along so that it can vary them when a search is being saved.
        locationCriteria.getSearchMethod().addQueryParams(locationCriteria, paramList, inSavingMode);

        return paramList;
    }

    /**
     * Appends a comma before the value on every call except the first. Example: on an empty
     * builder, ("a", false) gives "a" and returns true, and a later ("b", true) gives "a,b".
     */
    protected static boolean appendItem(StringBuilder builder, String valueToAdd, boolean addComma) {
        if (addComma) {
            builder.append(",");
        } else {
            addComma = true;
        }
        builder.append(valueToAdd);
        return addComma;
    }

    public boolean isInSavingMode() {
        return inSavingMode;
    }

    public void setInSavingMode(boolean inSavingMode) {
        this.inSavingMode = inSavingMode;
    }
}
