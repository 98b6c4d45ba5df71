/*
 * Drives the photo pager at the top of the listing detail screen. The constructor finds the pager
 * and the photo index indicator in the activity. Each detail update resets the indicator to index
 * 0 with the listing's photo count, builds a new adapter for that listing and attaches it to the
 * pager. For sold listings, the adapter's custom last page is cleared and the next-step view is
 * dropped, so the next-step button getters return null.
 */
package com.belvelix.realtorlib.listing;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.view.ManagedButton;
import com.belvelix.realtorlib.view.PhotoIndexIndicator;

public class LdpPhotoGallery {
    ListingDetailActivity mActivity;
    public ViewPager mPhotoGalleryView;
    PhotoIndexIndicator mPhotoCaptionView;
    View mNextStepView;
    public LdpPhotoViewPagerAdapter mPhotoGalleryAdapter;

    /**
     * Must be created after the activity's layout is set, since both views are looked up from it.
     */
    LdpPhotoGallery(ListingDetailActivity activity) {
        mActivity = activity;
        mPhotoGalleryView = (ViewPager) mActivity.findViewById(R.id.gallery);
        mPhotoCaptionView = (PhotoIndexIndicator) mActivity.findViewById(R.id.photo_gallery_caption);
    }

    /**
     * Lets the inner listener reach the outer instance.
     */
    LdpPhotoGallery _this() {
        return this;
    }

    Activity _activity() {
        return mActivity;
    }

    Resources _resources() {
        return mActivity.getResources();
    }


    void onDetailUpdate(final ListingDetail updatedListing) {
        _onDetailUpdate(updatedListing);
    }

    /**
     * Returns null when no next-step view exists, as after a sold listing update.
     */
    ManagedButton getNextStepContactButton() {
        return mNextStepView == null? null : (ManagedButton) mNextStepView.findViewById(R.id.contact_button);
    }

    ManagedButton getNextStepAskAgentButton() {
        return mNextStepView == null? null : (ManagedButton) mNextStepView.findViewById(R.id.ask_my_agent_button);
    }

    private void initPhotoCaption(final ListingDetail updatedListing) {
        final boolean isShowCase = updatedListing.isShowcase();
        mPhotoCaptionView
                .setShowCase(isShowCase)
                .setTotalCount(updatedListing.getPhotoCount())
                .setCurrentIndex(0);
    }

    /**
     * The adapter is recreated on every update rather than refilled, and notifyDataSetChanged is
     * called on the new adapter after it is attached.
     */
    private void _onDetailUpdate(final ListingDetail updatedListing) {
        initPhotoCaption(updatedListing);
        initPhotoGallery(updatedListing);
        mPhotoGalleryAdapter.notifyDataSetChanged();
    }

    private void initPhotoGallery(ListingDetail updatedListing) {
        // Built before initNextStepView, because that method calls setCustomLastView on the new
        // adapter.
        mPhotoGalleryAdapter = new LdpPhotoViewPagerAdapter(mActivity, mPhotoGalleryView, mPhotoCaptionView, mActivity.mScrollView, updatedListing);
        initNextStepView(updatedListing);
        // Keeps up to two pages on each side of the current one alive.
        mPhotoGalleryView.setOffscreenPageLimit(2);
        mPhotoGalleryView.setAdapter(mPhotoGalleryAdapter);
    }

    /**
     * Only sold listings change state here; for other listings mNextStepView keeps its earlier
     * value.
     */
    private void initNextStepView(final ListingDetail listingDetail) {
        if(listingDetail.isSold()) {
            mNextStepView = null;
            mPhotoGalleryAdapter.setCustomLastView(null, null);
        }
    }

    /**
     * Sends the listing by email. It uses the agent-aware dialog when the current connection is an
     * agent or a connected client, and the general dialog otherwise.
     */
    class ShowEmailAlertDialogClickListener implements View.OnClickListener {
        public final EmailDialogHandler.RequestOrigin requestOrigin;
        private ListingDetail updatedListing;

        ShowEmailAlertDialogClickListener(EmailDialogHandler.RequestOrigin requestOrigin, ListingDetail updatedListing) {
            this.requestOrigin = requestOrigin;
            this.updatedListing=updatedListing;
        }

        @Override
        public void onClick(View v) {
            if(Connection.getInstance().isAgent() || Connection.getInstance().isConnectedClient())
                MyAgentEmailDialog.showSendListingChooser(_this().mActivity, updatedListing, requestOrigin);
            else
                EmailDialog.showSendListingChooser(_this().mActivity, updatedListing, requestOrigin);
        }
    }
}
