/*
 * Describes a listing-detail view event for the Firebase consumer, named by the listing's type;
 * getBundle always returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;
import com.belvelix.javalib.model.ListingDetail;

public class ListingDetailViewEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "ldp_view";

    private ListingDetail mListingDetail;

    public ListingDetailViewEvent(ListingDetail listingDetail) {
        mListingDetail = listingDetail;
    }

    @Override
    public String getName() {
        // The name is built on each call, so the ListingDetail given must be non-null and must
        // have a non-null listing type.
        return EVENT_BASE_NAME + "_" + mListingDetail.getListingType().toString();
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
