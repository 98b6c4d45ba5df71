/*
 * Feeds a ViewPager with one page per listing photo, falls back to one page showing the listing
 * thumbnail or a placeholder drawable when the listing has no image infos, and can append one
 * caller-supplied view as the final page. getCount sets the page total and records where the
 * custom page sits, and instantiateItem, getPhotoUrl and setPhotoCaption rely on that recorded
 * index through isCustomLastViewPosition. A page-change listener set up in the constructor updates
 * the caption indicator, fires a tracking event when the user moves forward or back among photos,
 * and keeps the enclosing ScrollView from taking touches during a drag. Tapping a real photo opens
 * a full-screen gallery at that index.
 */
package com.belvelix.realtorlib.listing;

import android.graphics.Point;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.image.ViewHideRequestListener;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwListingId;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.PhotoIndexIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class LdpPhotoViewPagerAdapter extends PagerAdapter {

    /**
     * Index of the appended custom page, or -1 when there is none; it is assigned only inside
     * getCount, so it stays -1 until the pager first asks for the count.
     */
    private int mCustomViewPosition = -1;

    private View mCustomLastView;
    private String mCustomLastViewLabel;
    RealtorActivity mLda;

    /**
     * Page selected last time, used to work out the swipe direction; it starts at 0, the pager's
     * first page.
     */
    int mLastPosition;
    List<ListingImageInfo> mImageInfos = new ArrayList<>();
    /**
     * Fixed at construction; setPhotoCaption uses it as the upper bound, so with no image infos
     * the placeholder page at position 0 gets an empty caption because 0 < 0 is false.
     */
    int mPhotoCount;

    /**
     * Maps each page's ImageView, or the custom view, to its page index; weak keys let an entry
     * drop once its view is collected.
     */
    public WeakHashMap<View, Integer> galleryImageViews = new WeakHashMap<>();

    Point mImageViewSize;
    PhotoIndexIndicator mPhotoCaptionView;
    ListingDetail mUpdatedListing;
    String mThumbnailUrl;
    ScrollView mContainerScrollView;

    public LdpPhotoViewPagerAdapter(RealtorActivity lda, ViewPager photoGalleryView, PhotoIndexIndicator photoCaptionView,
            ScrollView scrollView, ListingDetail updatedListing) {
        mLda = lda;
        mPhotoCaptionView = photoCaptionView;
        mUpdatedListing = updatedListing;
        // Computed up front because getPhotoUrl returns it for every page when the listing has no
        // image infos.
        mThumbnailUrl = ListingImageInfo.makeThumbUrl(updatedListing.getPhotoUrl());
        mContainerScrollView = scrollView;
        mImageInfos = updatedListing.getListingImageInfos();
        mPhotoCount = mImageInfos.size();
        final int X_DIMN = photoGalleryView.getResources().getDimensionPixelSize(R.dimen.ldp_gallery_image_width);
        final int Y_DIMN = photoGalleryView.getResources().getDimensionPixelSize(R.dimen.ldp_gallery_image_height);
        mImageViewSize = new Point(X_DIMN, Y_DIMN);

        photoGalleryView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setPhotoCaption(position);
                ListingDetail l = mUpdatedListing;
                String direction = "nochange";
                if (position < mLastPosition) {
                    direction = "previous";
                } else if (position > mLastPosition) {
                    direction = "next";
                }
                // With 3 photos and a custom page at 3, swiping from 2 to 3 counts as next, but 3
                // < 3 fails, so the custom page fires no photo event; reselecting the same page is
                // nochange and fires nothing either.
                if (position < mPhotoCount && !"nochange".equals(direction)) {
                    if (l != null) {
                        Edw.getInstance().fireEvent231NextPhoto(l.isShowcase(),
                            l.isCobrokered(), EdwListingId.make(l),
                            mLda.getEdwPageName());
                    }
                }
                // Stored after the comparison so the next selection is measured against this page.
                mLastPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // This method is intentionally empty.
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mContainerScrollView != null) {
                    // While the user drags, the ScrollView is told not to intercept touches so it
                    // cannot take over the swipe; back at idle it may intercept again, and the
                    // settling state leaves the setting as it was.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mContainerScrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mContainerScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        // With 0 images and a custom view this yields one placeholder page plus the custom page at
        // index 1, so count 2; with 4 images and none it yields 4 and position -1.
        int count = mImageInfos.size();
        // to show generic image if no images are available
        if (count == 0) {
            count = 1;
        }

        if (mCustomLastView != null) {
            mCustomViewPosition = count;
            ++count;
        } else {
            mCustomViewPosition = -1;
        }

        return count;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so identity with the
        // view is the match.
        return arg0.equals(arg1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Used only to refresh the caption as a side effect; no title text is supplied.
        setPhotoCaption(position);
        return null;
    }

    @Override
    public Object instantiateItem(View collection, final int position) {
        ImageView iv;
        View layout;
        boolean displayFullscreenEnabled;

        if (isCustomLastViewPosition(position)) {
            if (collection != null) {
                ((ViewPager) collection).addView(mCustomLastView, 0);
            }
            galleryImageViews.put(mCustomLastView, position);
            return mCustomLastView;
        }
        else {
            // When the container is itself the gallery layout, that view is used as the page
            // instead of inflating a new one.
            if (collection != null && collection.getId() == R.id.photo_gallery_layout) {
                layout = collection;
            }
            else {
                layout = View.inflate(mLda.getActivity(), R.layout.photo_gallery_image, null);
            }
            iv = (ImageView) layout.findViewById(R.id.image);

            // Only real image infos can be opened full screen; the thumbnail or placeholder page
            // for an empty listing stays untappable.
            displayFullscreenEnabled = mImageInfos.size() > 0;

            final String remoteUrl = getPhotoUrl(position);
            View progressBar = layout.findViewById(R.id.gallery_progress);
            // Shown until the load settles; it is handed to a ViewHideRequestListener with the
            // Glide request, or hidden at once when there is no URL.
            progressBar.setVisibility(View.VISIBLE);
            if (Strings.isEmptyOrWhiteSpace(remoteUrl)) {
                displayFullscreenEnabled = false;
                iv.setImageResource(R.drawable.no_house_photo_medium);
                progressBar.setVisibility(View.GONE);
            }
            else {
                Glide.with(mLda.getActivity())
                        .load(remoteUrl)
                        .error(R.drawable.no_house_photo_medium)
                        .listener(new ViewHideRequestListener(progressBar))
                        .into(iv);
            }

            if (collection != null) {
                ((ViewPager) collection).addView(layout, 0);
            }
            // Cleared explicitly because the layout may be a reused view that still holds a
            // handler from an earlier page.
            if (!displayFullscreenEnabled) {
                iv.setOnClickListener(null);
            }
            else {
                iv.setOnClickListener(v -> {
                    ListingDetail l = mUpdatedListing;
                    if (l != null) {
                        // Passes the full image list and this page's index so the gallery opens on
                        // the photo that was tapped.
                        mLda.getActivity().startActivity(
                            FullScreenGalleryActivity.intentFor(
                                mImageInfos,
                                position,
                                EdwListingId.make(l),
                                l.isShowcase(),
                                l.isCobrokered()));
                    }
                });
            }

            galleryImageViews.put(iv, position);
        }
        return layout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept; pages are rebuilt from the listing each time.
        return null;
    }

    /**
     * The view is placed only when getCount next runs, since that is where mCustomViewPosition is
     * set.
     */
    public void setCustomLastView(View view, String label) {
        mCustomLastView = view;
        mCustomLastViewLabel = label;
    }

    boolean isCustomLastViewPosition(int pos) {
        return mCustomLastView != null && pos == mCustomViewPosition;
    }


    /**
     * Returns the thumbnail for any position when there are no image infos, the medium URL for a
     * photo index, and null for the custom page; a non-custom position past the list makes
     * List.get throw.
     */
    String getPhotoUrl(int position) {
        String imageUrl = null;
        if (mImageInfos.size() == 0) {
            imageUrl = mThumbnailUrl;
        }
        else if (!isCustomLastViewPosition(position)) {
            ListingImageInfo imageInfo = mImageInfos.get(position);
            imageUrl = imageInfo.getMediumUrl();
        }
        return imageUrl;
    }

    public void setPhotoCaption(int position) {
        // Custom page shows its label; a photo page with a usable URL shows its index; blank URLs
        // and out-of-range positions clear the text.
        if (isCustomLastViewPosition(position)) {
            mPhotoCaptionView.setText(mCustomLastViewLabel);
        }
        else if (position >= 0 && position < mPhotoCount) {
            final String remoteUrl = getPhotoUrl(position);
            if (Strings.isEmptyOrWhiteSpace(remoteUrl)) {
                mPhotoCaptionView.setText("");
            }
            else {
                mPhotoCaptionView.setCurrentIndex(position);
            }
        }
        else {
            mPhotoCaptionView.setText("");
        }
    }
}
