/*
 * Display wrapper for a listing detail; its standard description comes from the property detail
 * when one existed at construction, otherwise from the listing detail itself.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.PropertyDetail;

public class ListingDetailDisplay extends AbstractListingDisplay {

    private ListingDetail mListingDetail;
    private PropertyDetail mPropertyDetail;

    public ListingDetailDisplay(ListingDetail listingDetail) {
        super(listingDetail);
        this.mListingDetail = listingDetail;
        // Captured once, so a property detail attached later is not seen.
        this.mPropertyDetail = listingDetail.getPropertyDetail();
    }

    public String getStandardDescription() {
        return hasProperty() ? mPropertyDetail.description : mListingDetail.getStandardDescription();
    }

    private boolean hasProperty() {
        return mPropertyDetail != null;
    }

}
