/*
 * Tracks the listing detail shown for one activity. The constructor and both callbacks set changed
 * to true. A load error also drops the stored detail, so getDetail returns null afterwards, and it
 * shows the error on the activity through ViewUtil.
 */
package com.belvelix.realtor.search.listener;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.listingdetail.LdpDetailUpdater;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.ViewUtil;

public class ListingDetailChangeListener implements LdpDetailUpdater.ListingDetailListener {

    private RealtyEntityDetail detail;

    private RealtorActivity activity;

    private boolean changed;

    public ListingDetailChangeListener(RealtorActivity activity,
            RealtyEntityDetail detail) {
        this.activity = activity;
        this.detail = detail;
        changed = true;
    }

    public RealtyEntityDetail getDetail() {
        return detail;
    }

    protected RealtorActivity getActivity() {
        return activity;
    }

    @Override
    public void onDetailLoaded(RealtyEntity entity,
            RealtyEntityDetail listingDetail, String url) {
        changed = true;
    }

    @Override
    public void onDetailError(RealtyEntity realtyEntity, ApiResponse error) {
        changed = true;
        detail = null;

        ViewUtil.showError(activity, error, true);
    }
}
