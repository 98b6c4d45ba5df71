/*
 * Tracks whether a listing detail is ready for a RealtorActivity. Built from a detail, it is ready
 * at once. Built from a summary, it creates a detail from that summary, listens to it and starts
 * an update, becoming ready on the first change or failure. A failure also drops the detail and
 * shows the API error alert.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.ViewUtil;

public class ListingDetailChangeListener implements ListingDetail.ListingDetailListener {

    private RealtorActivity realtorActivity;
    private ListingDetail listingDetail;

    private boolean detailInited;

    public ListingDetailChangeListener(RealtorActivity realtorActivity, ListingDetail listingDetail) {
        this.realtorActivity = realtorActivity;
        this.listingDetail = listingDetail;
        detailInited = true;
    }

    public ListingDetailChangeListener(RealtorActivity realtorActivity, ListingSummary listingSummary) {
        this.realtorActivity = realtorActivity;
        listingDetail = new ListingDetail();
        listingDetail.applySummary(listingSummary);
        // Registered before update so that the result of the update reaches this listener.
        listingDetail.setListingDetailListener(this);
        listingDetail.update(listingSummary);
    }

    public ListingDetail getListingDetail() {
        return listingDetail;
    }

    public boolean isDetailInited() {
        return detailInited;
    }

    protected RealtorActivity getRealtorActivity() {
        return realtorActivity;
    }

    @Override
    public void onChange(ListingDetail listingDetail) {
        detailInited = true;
    }

    @Override
    public void onUpdateFailure(ListingDetail listingDetail, ApiResponse apiResponse) {
        detailInited = true;
        // From here on getListingDetail returns null.
        this.listingDetail = null;

        ViewUtil.showApiResponseErrorAlert(realtorActivity.getActivity(), apiResponse, true);
    }
}
