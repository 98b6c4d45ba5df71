/*
 * Supplies the pages of a full-screen photo ViewPager, where each page is an image view with a
 * progress spinner and shows the large picture of the matching ListingImageInfo, loaded through
 * Glide. setImageInfos replaces the list the pages are built from. getCount reports at least one
 * page, so an empty list still yields a single page showing the no-photo drawable. instantiateItem
 * either reuses the passed container as the page or inflates a new layout and adds it to the
 * pager. It returns that view as the page key, which isViewFromObject and destroyItem rely on.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;

public class FullScreenPagerAdapter extends PagerAdapter
{
    Context mContext;
    ViewPager mPhotoGalleryView;
    ArrayList<ListingImageInfo> mImageInfos = new ArrayList<ListingImageInfo>();
    /**
     * Cached page count read by getPageTitle; it is refreshed by getCount and setImageInfos.
     */
    private int mPhotoCount;
    /**
     * Color resource for the image background. Only positive ids are applied, so the default of 0
     * keeps the view's own background.
     */
    int mBackgroundColorResourceId;
    Point mImageViewSize;

    public FullScreenPagerAdapter(Context context, ViewPager galleryView)
    {
        mContext = context;
        mPhotoGalleryView = galleryView;

        // Landscape size: the longer display side is used as the width
        Point screenDimensions = ViewUtil.getDisplaySize(ViewUtil.getDisplay(galleryView.getContext()));
        // Example: a 1080 by 1920 portrait display gives width 1920 and height 1080, so the stored
        // size is the same in either orientation.
        int width = screenDimensions.x > screenDimensions.y ? screenDimensions.x : screenDimensions.y;
        int height = screenDimensions.x < screenDimensions.y ? screenDimensions.x : screenDimensions.y;
        mImageViewSize = new Point(width, height);
    }

    @Override
    public int getCount()
    {
        // An empty list still reports 1, so the pager shows one placeholder page; position 0 then
        // has no URL in getPhotoUrl.
        mPhotoCount = mImageInfos.size();
        if (mPhotoCount == 0)
        {
            mPhotoCount = 1;
        }
        return mPhotoCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // instantiateItem returns the page view itself as the key object, so the view must equal
        // the key.
        return view.equals(obj);
    }

    @Override
    public Parcelable saveState()
    {
        // No adapter state is kept across a pager save and restore.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int pos)
    {
        // Example: position 0 with 5 photos gives "1 of 5". The count is whatever getCount or
        // setImageInfos last stored.
        return (pos + 1) + " of " + mPhotoCount;
    }

    @Override
    public Object instantiateItem(View collection, int position)
    {
        View view;
        // When the collection is itself the gallery layout, it already holds the image and spinner
        // views and serves as the page; otherwise a fresh page layout is inflated.
        if (collection != null && collection.getId() == R.id.photo_gallery_layout)
        {
            view = collection;
        }
        else
        {
            view = View.inflate(mContext, R.layout.full_screen_photo_image, null);
        }

        final ImageView imageView;
        imageView = (ImageView)view.findViewById(R.id.image);
        if (mBackgroundColorResourceId > 0)
        {
            imageView.setBackgroundColor(view.getContext().getResources().getColor(mBackgroundColorResourceId));
        }
        final View spinner = view.findViewById(R.id.gallery_progress);
        // The spinner starts visible and is hidden by the Glide listener once a load succeeds or
        // fails.
        spinner.setVisibility(View.VISIBLE);

        final String remoteUrl = getPhotoUrl(position);
        if (Strings.isEmptyOrWhiteSpace(remoteUrl))
        {
            imageView.setImageResource(R.drawable.no_house_photo_medium);
        }
        else
        {
            // Glide's memory budget is lowered and this request bypasses the memory cache, so
            // full-size photos are not held in memory between pages.
            Glide.get(mContext).setMemoryCategory(MemoryCategory.LOW);
            DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(remoteUrl);
            drawableTypeRequest.error(R.drawable.no_house_photo_medium);
            drawableTypeRequest.skipMemoryCache(true);

            drawableTypeRequest.listener( new RequestListener<String, GlideDrawable>()
            {
                @Override
                public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource)
                {
                    spinner.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its own failure handling, so the error
                    // drawable is still applied.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String url, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
                {
                    spinner.setVisibility(View.GONE);
                    // Returning false lets Glide set the loaded drawable into the image view
                    // itself.
                    return false;
                }
            }).into(imageView);
        }

        // Only a freshly inflated page is added to the pager, at index 0; a reused collection is
        // not added to itself.
        if (collection != null && view != collection)
        {
            ((ViewPager)collection).addView(view, 0);
        }

        return view;
    }


    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View)object);
    }

    private String getPhotoUrl(int position)
    {
        // The placeholder page shown when there are no photos has no URL
        if (position >= mImageInfos.size())
        {
            // Null makes instantiateItem show the no-photo drawable instead of starting a load.
            return null;
        }
        ListingImageInfo imageInfo = mImageInfos.get(position);
        return imageInfo.getLargeUrl();
    }

    public void setImageInfos(ArrayList<ListingImageInfo> imageInfos)
    {
        // The caller's list is held by reference and becomes the source for getCount and
        // getPhotoUrl.
        mImageInfos = imageInfos;
        mPhotoCount = mImageInfos.size();
    }

    public void setBackgroundColorResourceId(int resourceId)
    {
        mBackgroundColorResourceId = resourceId;
    }
}
