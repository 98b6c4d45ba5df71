/*
 * Holds the views of one search-result cell that has a horizontal photo pager; the cell is bound
 * again whenever the list reuses it for another listing. The pager, its adapter and its page
 * listener are created once. Each bind then loads that listing's photos and restores the photo
 * index the list adapter saved for it. While a swipe is in progress the listener fades the summary
 * overlay, and it keeps the list from stealing horizontal drags. After a page change it writes the
 * new index back. Page views come from a pool on the list adapter and go back to it, so they move
 * between cells.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.image.ViewHideRequestListener;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.PhotoIndexIndicator;

import java.util.List;

class CellHolder {

    View cellView;
    SparseArray<View> views = new SparseArray<View>();

    PhotoViewPagerAdapter photoViewPagerAdapter;
    ViewPagerListener     viewPagerListener;
    Context mContext;
    ViewPager photoViewPager;
    private ListingSummaryPhotosAdapter listAdapter;


    CellHolder(ListingSummaryPhotosAdapter listAdapter, View cellView, Context mContext) {
        this.listAdapter = listAdapter;
        this.cellView = cellView;
        this.mContext = mContext;
    }

    View getCellView() {
        return cellView;
    }

    /**
     * A lookup that finds nothing stores null, which the next call treats as a miss and searches
     * again.
     */
    View findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = cellView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    void initCellPhotoViewPager(List<ListingImageInfo> photoInfos, int listingPosition) {
        // The first bind builds the pager machinery. Later binds on a reused cell only clear the
        // pages left from the previous listing.
        if (photoViewPager == null) {
            photoViewPager = (ViewPager) findViewById(R.id.srp_photo_slider);
            photoViewPager.setPageMargin(listAdapter.mPhotoGapWidthInViewPagerPx);
            photoViewPagerAdapter = new PhotoViewPagerAdapter(listAdapter, this, mContext);
            viewPagerListener = new ViewPagerListener(listAdapter, this);
            photoViewPager.setAdapter(photoViewPagerAdapter);
            // Keeps one page alive on each side of the current one, so a neighbouring photo is
            // ready before the swipe reaches it.
            photoViewPager.setOffscreenPageLimit(1);
            photoViewPager.setOnPageChangeListener(viewPagerListener);
        } else {
            photoViewPager.removeAllViews();
        }
        boolean hasPhotos = photoInfos.size() > 0;
        photoViewPager.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
        findViewById(R.id.no_listing_photo).setVisibility(hasPhotos ? View.GONE : View.VISIBLE);

        if (hasPhotos) {
            // The index the user last viewed for this listing, kept by the list adapter across
            // cell reuse.
            int photoPosition = listAdapter.getPhotoPosition(listingPosition);
            photoViewPagerAdapter.init(photoInfos, listingPosition);
            // A page clamped by the new count must not be stored for the previous listing.
            photoViewPager.setOnPageChangeListener(null);
            photoViewPagerAdapter.notifyDataSetChanged();
            photoViewPager.setOnPageChangeListener(viewPagerListener);
            // The listener is set up before setCurrentItem, so any onPageSelected that call fires
            // already sees the restored index as current. In that case nothing is hidden, no swipe
            // event is sent, and the index is stored under the new listing.
            viewPagerListener.init(listingPosition, photoPosition, photoInfos.size());
            photoViewPager.setCurrentItem(photoPosition);
        }

        // The tooltip is offered only from the first listing's cell, only when that cell has
        // photos, and only if it has never been shown.
        if (listingPosition == 0 && hasPhotos && !listAdapter.mSettingStore.isSrpPhotoSwipeToolTipDisplayed()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the 500 ms delay, because several binds of position 0
                    // can each post this runnable before the first one runs and sets the flag.
                    if (listAdapter.mSettingStore.isSrpPhotoSwipeToolTipDisplayed()) {
                        return;
                    }
                    SrpPhotoSwipeTooltip photoTooltip = new SrpPhotoSwipeTooltip(listAdapter.mContext, null);
                    photoTooltip.show(cellView);
                    listAdapter.mSettingStore.setSrpPhotoSwipeToolTipDisplayed(true);
                }
            }, 500);
        }
    }

     // A single photo view in view pager
    class PhotoViewHolder {
        View photoView;
        SparseArray<View> views = new SparseArray<View>();
        ItemOnClickListener itemOnClickListener;
        ListingSummaryPhotosAdapter listAdapter;

        PhotoViewHolder(ListingSummaryPhotosAdapter listAdapter, View photoView) {
            super();
            this.listAdapter = listAdapter;
            this.photoView = photoView;
        }

        /**
         * Called on every bind, so a pooled view that moved to another listing reports the new
         * position when it is tapped.
         */
        void init(int listingPosition) {
            getItemOnClickListener().init(listingPosition);
        }

        View findViewById(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = photoView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        ItemOnClickListener getItemOnClickListener() {
            if (itemOnClickListener == null) {
                // Created once per holder and attached when the page view is first inflated; later
                // binds only update its position.
                itemOnClickListener = new ItemOnClickListener();
            }
            return itemOnClickListener;
        }

        class ItemOnClickListener implements View.OnClickListener {
            private int listingPosition;

            void init(int listingPosition) {
                this.listingPosition = listingPosition;
            }

            @Override
            public void onClick(View v) {
                // Passes a photo tap to the list view as a tap on the listing's row, with id 0 and
                // the photo view as the clicked view.
                listAdapter.mListView.performItemClick(photoView, listingPosition, 0);
            }
        }
    }

    class ViewPagerListener implements ViewPager.OnPageChangeListener {
        int     mListingPosition;
        int     mPhotoPosition;

        private ListingSummaryPhotosAdapter mListAdapter;
        CellHolder mCellHolder;

        /**
         * Full height of the summary, measured lazily; it stays null until the first swipe frame.
         */
        Integer mSummaryOriginalHeight;
        RelativeLayout mSummaryView;
        ImageView mListingBadge;

        // For PhotoIndexIndicator display
        PhotoIndexIndicator mPhotoIndexIndicator;
        int mPhotoCount;

        // For block touch event when list view scrolling
        boolean mEventBlocked;

        boolean mHasListingBadge;
        Runnable mRestoreSummaryRunnable;

        ViewPagerListener(ListingSummaryPhotosAdapter listAdapter, CellHolder cellHolder) {
            mListAdapter = listAdapter;
            mCellHolder = cellHolder;
            mSummaryView = (RelativeLayout)mCellHolder.findViewById(R.id.photo_cell_summary);
            mListingBadge = (ImageView)mCellHolder.findViewById(R.id.listing_badge);
            mPhotoIndexIndicator = (PhotoIndexIndicator)mCellHolder.findViewById(R.id.photo_index_indicator);
        }

        void init(int listingPosition, int photoPosition, int photoCount) {
            mEventBlocked = false;
            mListingPosition = listingPosition;
            mPhotoPosition   = photoPosition;
            mPhotoCount = photoCount;
            // The badge view's tag must hold a Boolean, because a missing tag fails here when it
            // is unboxed.
            mHasListingBadge = (Boolean)mListingBadge.getTag(R.id.view_tag_id_srp_photo_cell_has_status_badge);
            // Undoes any fading, shrinking or hiding left over from the listing this cell showed
            // before.
            restoreSummaryView();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once a drag that held the touch stream settles, the list may intercept touches
            // again.
            if (mEventBlocked && state == ViewPager.SCROLL_STATE_IDLE) {
                mListAdapter.mListView.requestDisallowInterceptTouchEvent(false);
                mEventBlocked = false;
            }
        }

        @Override
        public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
            if (!mEventBlocked) {
                // ViewPager reports the left one of the two visible pages. If it is below the
                // current page, the drag goes toward the previous photo, and an offset under 0.95
                // means it has moved past 5%. If it equals the current page, an offset over 0.05
                // means a drag past 5% toward the next photo. In either case the list is told not
                // to intercept, so vertical scrolling cannot take over the swipe.
                if (pagePosition < mPhotoPosition && positionOffset < 0.95) {
                    mListAdapter.mListView.requestDisallowInterceptTouchEvent(true);
                    mEventBlocked = true;
                }
                else if (pagePosition == mPhotoPosition && positionOffset > 0.05) {
                    mListAdapter.mListView.requestDisallowInterceptTouchEvent(true);
                    mEventBlocked = true;
                }
            }

            if (mSummaryView.getVisibility() == View.VISIBLE) {
                float pageOffset;
                float alphaOffset;
                // pageOffset is the share of the current page still in view. With the current page
                // at 2, dragging to 3 at offset 0.3 gives 0.7, and dragging back with page 1 at
                // offset 0.8 gives 0.8. At 0.7 the summary is 70% of its height and 70% opaque.
                if (pagePosition < mPhotoPosition) {
                    pageOffset = positionOffset;
                } else {
                    pageOffset = 1 - positionOffset;
                }
                int summaryHeight = (int) (getSummaryOriginalHeight() * pageOffset);
                setSummaryViewHeight(mSummaryView, summaryHeight);
                if (pagePosition < mPhotoPosition) {
                    alphaOffset = positionOffset;
                } else {
                    alphaOffset = 1 - positionOffset;
                }
                ViewUtil.setAlpha(mSummaryView, alphaOffset);

                if (mHasListingBadge) {
                    ViewUtil.setAlpha(mListingBadge, alphaOffset);
                }
            }
        }

        @Override
        public void onPageSelected(int pagePosition) {
            // Sent before mPhotoPosition is updated, so the old index is the page being left.
            sendEDWEvents4PhotoSwiping(mPhotoPosition, pagePosition);

            if (pagePosition != mPhotoPosition) {
                mSummaryView.setVisibility(View.GONE);
                if (mHasListingBadge) {
                    mListingBadge.setVisibility(View.GONE);
                }
                Runnable runnable = getRestoreSummaryRunnable();
                // Removing the same runnable first makes each new swipe restart the two-second
                // wait instead of queueing another restore.
                mSummaryView.removeCallbacks(runnable);
                mSummaryView.postDelayed(runnable, 2000);
            }

            mPhotoPosition = pagePosition;
            mPhotoIndexIndicator.setCurrentIndex(mPhotoPosition);
            // Saved per listing, so a later bind of this listing reopens the same photo.
            mListAdapter.setPhotoPosition(mListingPosition, mPhotoPosition);
        }

        Integer getSummaryOriginalHeight() {
            // Measured on the first scroll frame before that frame shrinks the view, so the cached
            // value is the full height.
            if (mSummaryOriginalHeight == null) {
                mSummaryOriginalHeight = mSummaryView.getMeasuredHeight();
            }
            return mSummaryOriginalHeight;
        }

        Runnable getRestoreSummaryRunnable() {
            // One instance is kept so that removeCallbacks can find and cancel the pending
            // restore.
            if (mRestoreSummaryRunnable == null) {
                mRestoreSummaryRunnable = new Runnable() {

                    @Override
                    public void run() {
                        restoreSummaryView();
                    }
                };
            }
            return mRestoreSummaryRunnable;
        }

        void restoreSummaryView() {
            // Without a cached height no swipe has changed the height, so there is nothing to
            // restore.
            if (mSummaryOriginalHeight != null) {
                setSummaryViewHeight(mSummaryView, mSummaryOriginalHeight);
            }
            ViewUtil.setAlpha(mSummaryView, 1f);
            mSummaryView.setVisibility(View.VISIBLE);
            if (mHasListingBadge)
            {
                ViewUtil.setAlpha(mListingBadge, 1f);
                mListingBadge.setVisibility(View.VISIBLE);
            }
        }

        void setSummaryViewHeight(RelativeLayout summaryView, int newHeight) {
            ViewGroup.LayoutParams layoutParams = summaryView.getLayoutParams();
            // Changes the existing params and sets them back, so the view lays itself out again
            // with the new height.
            layoutParams.height = newHeight;
            summaryView.setLayoutParams(layoutParams);
        }

        /**
         * Send one click event when swiping to a following photo.
         *
         * @param oldPhotoIndex the old index.
         * @param newPhotoIndex the new index.
         */
        void sendEDWEvents4PhotoSwiping(int oldPhotoIndex, int newPhotoIndex) {
            // Only swipes to a higher index send an event; backward swipes and reselecting the
            // same index send nothing. The listing summary is read from the cell view's tag.
            if (newPhotoIndex > oldPhotoIndex) {
                ListingSummary ls = (ListingSummary) mCellHolder.getCellView().getTag(R.id.view_tag_id_srp_photo_cell_listing_summary);
                String base = Edw.genListingIdKV(ls);

                String kvPairs = Edw.makeEdwEvent(Edw.PageName.SRP_PHOTOS, Edw.Action.PHOTO, Edw.LinkElement.PHOTO_SWIPE_NEXT,
                        EdwPatternId.NEXT_PHOTO, base);
                Edw.getInstance().clickEvent(kvPairs, Edw.EventPriority.NORMAL);
            }
        }
    }

    class PhotoViewPagerAdapter extends PagerAdapter {
        List<ListingImageInfo> photoInfos;
        int listingPosition;
        CellHolder cellHolder;
        Context mContext;
        private ListingSummaryPhotosAdapter listAdapter;

        PhotoViewPagerAdapter(ListingSummaryPhotosAdapter listAdapter, CellHolder cellHolder, Context context) {
            this.listAdapter = listAdapter;
            this.cellHolder = cellHolder;
            this.mContext = context;
        }

        void init(List<ListingImageInfo> photoInfos, int listingPosition) {
            this.photoInfos = photoInfos;
            this.listingPosition = listingPosition;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page. A reused
            // cell needs this when it switches to another listing's photos.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return photoInfos == null ? 0 : photoInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int photoPosition) {
            View photoView;
            PhotoViewHolder photoViewHolder;

            // The pool lives on the list adapter and all cells share it. Pooled views already
            // carry a holder tag and click listener, so only freshly inflated views get them here.
            if (listAdapter.mUnusedPagerViews.size() > 0) {
                photoView = listAdapter.mUnusedPagerViews.remove(0);
                photoViewHolder = (PhotoViewHolder) photoView.getTag();
            } else {
                photoView = View.inflate(listAdapter.mContext, R.layout.photo_gallery_image, null);
                photoViewHolder = new PhotoViewHolder(listAdapter, photoView);
                photoView.setOnClickListener(photoViewHolder.getItemOnClickListener());
                photoView.setTag(photoViewHolder);
            }

            photoViewHolder.init(listingPosition);
            ImageView imageView = (ImageView) photoViewHolder.findViewById(R.id.image);
            final View progressBar = photoViewHolder.findViewById(R.id.gallery_progress);
            String imageUrl = photoInfos.get(photoPosition).getMediumUrl();
            // An empty or whitespace-only URL gets the placeholder directly, and no load is
            // started.
            if (Strings.isEmptyOrWhiteSpace(imageUrl)) {
                imageView.setImageResource(R.drawable.no_house_photo_medium);
            } else {
                progressBar.setVisibility(View.VISIBLE);


                // A low-priority, center-cropped load. The progress bar is handed to the request
                // listener, and a failed load shows the same placeholder.
                Glide.with(mContext)
                        .load(imageUrl)
                        .priority(Priority.LOW)
                        .centerCrop()
                        .listener(new ViewHideRequestListener(progressBar))
                        .error(R.drawable.no_house_photo_medium)
                        .crossFade()
                        .into(imageView);
            }

            collection.addView(photoView, 0);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);

            PhotoViewHolder photoViewHolder = (PhotoViewHolder)view.getTag();
            ImageView imageView = (ImageView)photoViewHolder.findViewById(R.id.image);
            // Clearing the request stops a load still in flight from landing in the view after it
            // goes back to the pool for another cell.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            listAdapter.mUnusedPagerViews.add(view);
        }
    }
}
