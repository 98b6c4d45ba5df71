/*
 * List row for one activity-feed conversation. It binds the conversation into the activity layout
 * and tags the row with it. On click, it opens the listing details page for the conversation's
 * master listing and connect group.
 */
package com.belvelix.realtorlib.realestate;

import android.content.Context;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.util.ListingDetailsPageLauncher;
import com.belvelix.realtorlib.util.ViewUtil;

class RecentActivityItem extends SectionArrayAdapter.Item implements SectionArrayAdapter.Clickable {

	MyRealEstateArrayAdapter arrayAdapter;
	Content.Base latestConversation;

	RecentActivityItem(MyRealEstateArrayAdapter arrayAdapter, Content.Base latestConversation) {
		this.arrayAdapter = arrayAdapter;
		this.latestConversation = latestConversation;
	}

	@Override
	public void onClick(SectionArrayAdapter.Item item) {

		// The launcher takes the adapter's owner as its `Context` and is given both ids before
		// `go()` runs.
		ListingDetailsPageLauncher launcher = new ListingDetailsPageLauncher((Context) arrayAdapter.owner, "");
		launcher.setMasterListingId(latestConversation.getMasterListingId());
		launcher.setConnectGroupId(latestConversation.getGroupId());
		launcher.go();

	}

	@Override
	protected int getLayout() {
		return R.layout.listing_client_activity;
	}

	@Override
	protected void initView(View view) {
		ViewUtil.populateActivityView(latestConversation, view, arrayAdapter.getActivity());
		// Hides the line break that `populateActivityView`'s layout would otherwise show between
		// rows.
		view.findViewById(R.id.line_break).setVisibility(View.GONE);
	}

	@Override
	protected String getText() {
		return null;
	}

	@Override
	public Object getTag() {
		return latestConversation;
	}

}
