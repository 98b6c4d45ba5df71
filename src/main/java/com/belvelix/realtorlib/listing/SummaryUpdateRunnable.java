/*
 * Defers a summary update to the listing detail activity, passing the summary, raw detail and
 * false; the selected listing index is read when run executes, not when the runnable is built.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.search.ListingSummary;

class SummaryUpdateRunnable implements Runnable {

    final ListingDetailActivity activity;
    final ListingSummary listingSummary;
    final ListingDetail rawListing;

    SummaryUpdateRunnable(ListingDetailActivity activity, ListingSummary summary,
                          ListingDetail detail) {
        this.activity = activity;
        this.listingSummary = summary;
        this.rawListing = detail;
    }


    @Override
    public void run() {
        activity.onSummaryUpdate(listingSummary, rawListing, false, activity._this().mSelectedListingIndex);
    }

}
