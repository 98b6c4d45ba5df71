/*
 * Pager adapter for a full-screen photo gallery that loads each listing image by URL with Glide.
 * setImages supplies the list, and getCount reports at least one page, so an empty list still
 * shows a single placeholder page. getPageTitle formats "N of M" from the pageCount stored by the
 * latest getCount or setImages call. instantiateItem inflates a page, or reuses the collection
 * itself when its id matches, shows a loading view and hides it when the Glide request succeeds or
 * fails.
 */
package com.belvelix.realtor.listingdetail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.util.ViewUtil;

import java.util.ArrayList;

public class FullScreenPagerAdapter extends PagerAdapter
{
    /**
     * Images shown by this adapter.
     */
    ArrayList<ListingImageInfo> images = new ArrayList<>();
    /**
     * Page total read by getPageTitle; refreshed by setImages and by each getCount call, so after
     * setImages with an empty list it is 0 until getCount raises it to 1.
     */
    private int pageCount;

    /**
     * Screen size in landscape orientation, taken when the adapter is created.
     */
    Point screenSize;

    /**
     * Viewpager this adapter belongs to.
     */
    ViewPager viewPager;

    /**
     * Used for inflating views and loading images.
     */
    Context context;
    /**
     * Set through setBackgroundColor and passed to getColor; it is applied only when greater than
     * zero, so the default 0 leaves the image background unchanged.
     */
    int backgroundColor;

    public FullScreenPagerAdapter(Context context, ViewPager viewPager)
    {
        this.context = context;
        this.viewPager = viewPager;
        // get the current screen size
        final Point point = new Point();
        final Display display = ViewUtil.getDisplay(viewPager.getContext());
        display.getSize(point);

        // The longer side becomes the width and the shorter the height, so the size is landscape
        // in any rotation: a 1080x1920 portrait display yields 1920x1080.
        final int screenWidth = point.x > point.y ? point.x : point.y;
        final int screenHeight = point.x < point.y ? point.x : point.y;
        screenSize = new Point(screenWidth, screenHeight);
    }

    @Override
    public int getCount()
    {
        int count = images.size();
        if (count == 0)
        {
            // An empty list still reports one page, so the pager has a page on which to show the
            // placeholder image.
            count = 1;
        }
        pageCount = count;
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // pageCount comes from the latest getCount or setImages call, so position 2 with 5 images
        // gives "3 of 5".
        return (position + 1) + " of " + pageCount;
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null means the adapter contributes no saved state of its own.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position)
    {
        View view;
        // When the collection itself carries the fixed id, it serves as the page view instead of a
        // newly inflated layout, and it is then not added to itself further down.
        if (collection == null || collection.getId() != 2131690002)
        {
            view = View.inflate(context, 2130968703, null);
        } else
        {
            view = collection;
        }

        ImageView imageView = (ImageView) view.findViewById(android.support.design.R.id.image);
        if (backgroundColor > 0)
        {
            imageView.setBackgroundColor(view.getContext().getResources().getColor(backgroundColor));
        }
        final View loadingView = view.findViewById(2131690003);
        loadingView.setVisibility(View.VISIBLE);

        final String imageUrl = getImageUrl(position);
        // Positions past the image list, including the single page of an empty list, get a null
        // URL and show the photo_coming_soon drawable instead of starting a load.
        if (Strings.isBlank(imageUrl))
        {
            imageView.setImageResource(com.obdato.android.lib.R.drawable.photo_coming_soon);
        } else
        {
            // keep Glide's memory use low
            Glide.a(context).a(MemoryCategory.LOW);

            // Both callbacks only hide the loading view and return false, which leaves Glide to
            // set the loaded or fallback image on the target itself.
            RequestListener<String, Bitmap> requestListener = new RequestListener<String, Bitmap>()
            {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean
                        isFirstResource)
                {
                    loadingView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean
                        isFromMemoryCache, boolean isFirstResource)
                {
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
            };
            Glide.b(context)
                    .a(imageUrl)
                    .h()
                    .a(com.obdato.android.lib.R.drawable.photo_coming_soon)
                    .a(true)
                    .a(DiskCacheStrategy.SOURCE)
                    .a()
                    .a(requestListener)
                    .a(imageView);
            }
        // Only a newly inflated view is added, at index 0; a reused collection is already in the
        // view hierarchy.
        if (collection != null && view != collection)
        {
            collection.addView(view, 0);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view)
    {
        collection.removeView((View) view);
    }

    private String getImageUrl(int position)
    {
        // Covers both an empty list and the extra placeholder position; the caller handles a null
        // or blank result.
        if (position >= images.size())
        {
            return null;
        }
        final ListingImageInfo imageInfo = images.get(position);
        return imageInfo.getLargePhotoUrl();
    }

    /**
     * The list reference is replaced without calling notifyDataSetChanged, so the pager only sees
     * the new count once that call is made.
     */
    public void setImages(ArrayList<ListingImageInfo> images)
    {
        this.images = images;
        pageCount = images.size();
    }

    public void setBackgroundColor(int background)
    {
        this.backgroundColor = background;
    }
}
