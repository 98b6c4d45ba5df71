/*
 * Handles a tap that should bring the user to the lead form after clearing field focus, switching
 * to the overview tab first when another tab is showing.
 */
package com.belvelix.realtorlib.listing;

import android.view.View;

class LeadFormClickListener implements View.OnClickListener{

    final ListingDetailActivity activity;
    LeadFormClickListener(ListingDetailActivity activity){
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		
		// clear the fields focus and show contact us form.
		activity.clearFocus();
       final int currentItem = activity.mTabViewPager.getCurrentItem();
        if (currentItem != LdpTabType.OVERVIEW.ordinal()) {
            activity.mTabViewPager.setCurrentItem(LdpTabType.OVERVIEW.ordinal());
            // The scroll is deferred through this flag rather than done now.
            activity.mDoPlannedScrollToLeadForm = true;
		} else {
            activity.scrollToLeadForm();
        }
	
	}}
