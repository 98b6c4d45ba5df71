/*
 * Placeholder activity-feed row shown when there are no conversations; it inflates its layout and
 * supplies no text, tag or view binding.
 */
package com.belvelix.realtorlib.realestate;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;

class NoRecentActivityItem extends SectionArrayAdapter.Item {

	MyRealEstateArrayAdapter arrayAdapter;

	NoRecentActivityItem(MyRealEstateArrayAdapter arrayAdapter) {
		this.arrayAdapter = arrayAdapter;
	}

	@Override
	protected int getLayout() {
		return R.layout.real_estate_no_recent_activity;
	}

	@Override
	protected void initView(View view) {


	}

	@Override
	protected String getText() {
		return null;
	}

	@Override
	public Object getTag() {
		return null;
	}
}
