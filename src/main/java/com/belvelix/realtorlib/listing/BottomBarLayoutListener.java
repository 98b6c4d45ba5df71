/*
 * Forwards every global layout pass of the observed view tree to the listing detail activity,
 * which handles the bottom bar's layout change.
 */
package com.belvelix.realtorlib.listing;

import android.view.ViewTreeObserver;

class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ListingDetailActivity activity;

    BottomBarLayoutListener(ListingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.HandleBottomBarOnLayoutChange();
    }
}
