/*
 * Builds a search request for a given set of listing ids. The ids from the criteria are sent
 * sorted inside an XML body, with a fixed page size of 15.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.search.SearchByIdSearchCriteria;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.Collections;
import java.util.List;

import static com.belvelix.realtor.util.XmlUtils.xml;

public class SearchByIdRequestBuilder extends AbstractSearchRequestBuilder {
    private List<Long> savedListingIds;

    public SearchByIdRequestBuilder(
            AppInfo appInfo,
            SearchByIdSearchCriteria  searchByIdSearchCriteria
            ) {
        super(appInfo, searchByIdSearchCriteria);
        savedListingIds = searchByIdSearchCriteria.getListingIds();
    }

    @Override protected String getBasePath() {
        return "http://services.listings.example/listing/2stepsearchcompact.svc/json";
    }

    @Override
    protected List<Pair<String,String>> getPathParams() {
        List<Pair<String,String>> pathParams = super.getPathParams();
        // The page size is fixed here and not taken from the criteria.
        pathParams.add(Pair.of("pagesize", "15"));
        return pathParams;
    }

    @Override public String getPostBody() {
        // listings are requested in ascending id order
        Collections.sort(savedListingIds);

        StringBuffer buf = new StringBuffer();
        buf.append("<TwoStepSearch><AllListingIDs>\n");
        for (long listingId : savedListingIds) {
            // Each id becomes its own ListingID element inside AllListingIDs.
            buf.append(xml("ListingID", listingId));
        }
        buf.append("</AllListingIDs></TwoStepSearch>\n");
        return buf.toString();
    }


}
