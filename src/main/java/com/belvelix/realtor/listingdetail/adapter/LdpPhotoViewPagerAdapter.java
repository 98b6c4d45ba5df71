/*
 * Pager adapter for the photo carousel on the listing detail screen: one page per listing photo
 * plus a trailing ad page, or a single placeholder page when the listing has no photos. The
 * constructor reads the photos, primary photo URL and ad handler from the listing. It also
 * installs a page-change listener that updates the photo indicator, sends swipe analytics, toggles
 * the separate gallery ad and stops the enclosing scroll view from intercepting touches while the
 * user drags. instantiateItem builds either the ad view through Ads.Handler or a Glide-loaded
 * photo page whose click opens FullScreenGalleryActivity. currentPage holds the previously
 * selected position for the listener's direction and visibility checks.
 */
package com.belvelix.realtor.listingdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor.image.ViewHideRequestListener;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.FullScreenGalleryActivity;
import com.belvelix.realtor.listingdetail.activity.listingdetail.LdpPhotoGallery;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.Ads;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.CastRemoteDisplayHelper;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.view.PhotoIndexIndicator;
import com.belvelix.realtor.view.ldp.HideKeyboardNestedScrollView;

import java.util.List;

public class LdpPhotoViewPagerAdapter extends PagerAdapter
{

  RealtorActivity activity;
  PhotoIndexIndicator indicator;
  HideKeyboardNestedScrollView scrollView;
  /**
   * Photo count fixed at construction; when nonzero it is also the position of the ad page.
   */
  int imageCount;

  LdpPhotoGallery.GalleryAdViewListener adListener;
  ImageView photoView;
  String defaultImageUrl;
  Ads.Handler adHandler;
  /**
   * Ad view shown on the last page of the pager.
   */

  PublisherAdView adView;
  /**
   * Set by the ad listener when an ad arrives and cleared by releaseAd.
   */
  boolean adLoaded = false;

  RealtyEntityDetail entity;
  List<ListingImageInfo> images;
  /**
   * Large photo URL last sent to the cast display by updatePage.
   */
  String lastImageUrl;

  /**
   * Last selected position; onPageSelected compares the new position against it before overwriting
   * it.
   */
  int currentPage;
  boolean isLargeScreen;

  public int getCurrentPage()
  {
    return currentPage;
  }

  public LdpPhotoViewPagerAdapter(RealtorActivity activity,
                                  ViewPager viewPager,
                                  PhotoIndexIndicator indicator,
                                  HideKeyboardNestedScrollView scrollView,
                                  RealtyEntityDetail entity,
                                  LdpPhotoGallery.GalleryAdViewListener adListener)
  {
    this.activity = activity;
    this.indicator = indicator;
    this.entity = entity;
    this.defaultImageUrl = ListingImageInfo.formatPhotoUrl(entity.getPrimaryPhotoUrl());
    this.scrollView = scrollView;
    this.adListener = adListener;
    this.images = entity.getPhotos();
    this.imageCount = images.size();
    // A width above 600dp counts as a large screen, which makes getImageUrl pick the large photo
    // URL.
    isLargeScreen = AndroidPhoneInfo.getScreenWidthDp(scrollView.getContext()) > 600;
    adHandler = Ads.getHandler(this.entity);

    // setOnPageChangeListener replaces any listener already set on this pager, so only this
    // listener receives its page changes.
    viewPager.setOnPageChangeListener(new ViewPager
      .OnPageChangeListener()
    {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override
      public void onPageSelected(int position)
      {
        updatePage(position);

        final LdpPhotoViewPagerAdapter adapter = LdpPhotoViewPagerAdapter.this;
        final RealtyEntityDetail entity = adapter.entity;
        // Don't record an event if there are no photos;
        // swiping on the Coming Soon one isn't a choice
        if (position < imageCount && position != currentPage && entity != null)
        {
          // The event starts with the right-swipe pattern; the check below switches it to left
          // when the new position is lower, e.g. going from page 3 to page 2.
          AnalyticEventBuilder timeEvent = new AnalyticEventBuilder()
            .setPageName(adapter.activity.getPageName())
            .setAction(Action.PHOTO)
            .setPatternId(EdwPatternId.PHOTO_SWIPE_RIGHT)
            .setAdType(TrackingUtil.getAdTypeFromDetail(entity))
            .setEdwListingId(EdwHelpers.toListingId(entity))
            .setEventType(EventType.CLICK)
            .setTurboCampaignId(entity.getTurboCampaignId());
          // pattern depends on the swipe direction
          if (position < currentPage)
          {
            timeEvent.setPatternId(EdwPatternId.PHOTO_SWIPE_LEFT);
          } else if (position > currentPage)
          {
            timeEvent.setPatternId(EdwPatternId.PHOTO_SWIPE_RIGHT);
          }
          // The advertiser id is attached only when an advertiser exists and its id is nonzero.
          if (entity.getAdvertiser() != null && entity.getAdvertiser().advertiserId != 0L)
          {
            timeEvent.setAdvertiserId(entity.getAdvertiser().advertiserId);
          }
          timeEvent.send();
        }

        // Hide the gallery ad while the carousel ad page is shown
        if (position == getCount() - 1)
        {
          // With no photos getCount() is 1, so the lone placeholder page at position 0 also hides
          // the gallery ad.
          adListener.setAdVisibility(View.GONE);

        } else if (currentPage == getCount() - 1)
        {
          // Reached only when leaving the last page; moving between two photo pages leaves the
          // gallery ad as it is.
          adListener.setAdVisibility(View.VISIBLE);
        }

        // Stored last so that the direction and visibility checks above compare against the
        // previous page.
        currentPage = position;
      }

      @Override
      public void onPageScrollStateChanged(int state)
      {
        // During a drag the scroll view may not intercept touches, so horizontal swipes reach the
        // pager; at idle, interception is allowed again, and the settling state changes nothing.
        if (LdpPhotoViewPagerAdapter.this.scrollView != null)
        {
          if (state == ViewPager.SCROLL_STATE_IDLE)
          {
            LdpPhotoViewPagerAdapter.this.scrollView.requestDisallowInterceptTouchEvent(false);
          } else if (state == ViewPager.SCROLL_STATE_DRAGGING)
          {
            LdpPhotoViewPagerAdapter.this.scrollView.requestDisallowInterceptTouchEvent(true);
          }
        }
      }
    });
  }

  @Override
  public int getCount()
  {
    // Photos plus one ad page, e.g. 5 photos give 6 pages; with no photos there is only the
    // placeholder page and no ad page.
    int count = images.size();
    if (count == 0)
    {
      count = 1;
    } else
    {
      count += 1;
    }
    return count;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    // Each title request refreshes the indicator for that position, and no title text is returned.
    updatePage(position);
    return null;
  }

  public void releaseAd()
  {
    // Clears adLoaded only once an ad view has been created.
    if (adView != null)
    {
      adView.a();
      adLoaded = false;
    }
  }

  @Override
  public Object instantiateItem(ViewGroup collection, final int position)
  {
    final View view;
    // The ad page exists only at position imageCount when there is at least one photo; with no
    // photos, position 0 takes the photo branch.
    if (position == imageCount && imageCount != 0)
    {
      view = adHandler.createAdView(activity, entity, new Ads.ViewListener()
      {
        @Override
        public void onAdLoaded(View view)
        {
          adLoaded = true;
          // Redraws the ad only when ActivityLifecycle does not report the activity as destroyed.
          if (!ActivityLifecycle.isDestroyed(activity, true))
          {
            view.invalidate();
          }
        }

        @Override
        public void onAdOpened(View view)
        {

        }

        @Override
        public void onAdClicked(View view)
        {
          // Besides the tracker call, the click is also sent as a CAROUSEL_AD_CLICK event that
          // carries no page or listing fields.
          HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().a("Listing Detail")
            .b("Click On Ad in LDP Carousel");
          MainApplication.tracker.a(builder.a());

          new AnalyticEventBuilder()
            .setAction(Action.CAROUSEL_AD_CLICK)
            .send();

        }
      });
      // The cast requires the handler to return a PublisherAdView; the reference is kept so
      // releaseAd can reach it.
      adView = (PublisherAdView) view;
      if (collection != null)
      {
        collection.addView(view, 0);
      }

    } else
    {
      // A collection carrying the fixed id is reused as the page itself instead of inflating a new
      // layout.
      if (collection == null || collection.getId() != 2131690002)
        view = View.inflate(activity, 2130968791, null);
      else
        view = collection;

      // photoView always points to the most recently instantiated photo page, which is not
      // necessarily the visible one.
      photoView = (ImageView) view.findViewById(android.support.design.R.id.image);

      // The full-screen gallery opens only when real photos exist and the URL is not blank; the
      // placeholder page gets no click handler.
      boolean showListener = images.size() > 0;
      String url = getImageUrl(position);

      final View loadingView = view.findViewById(2131690003);
      loadingView.setVisibility(View.VISIBLE);

      if (Strings.isBlank(url))
      {
        photoView.setImageResource(com.obdato.android.lib.R.drawable.photo_coming_soon);
        showListener = false;
        loadingView.setVisibility(View.GONE);
      }
      else
      {
        Glide.a(activity).a(url).a(DiskCacheStrategy.SOURCE).a(com.obdato.android.lib.R.drawable.photo_coming_soon).a(new ViewHideRequestListener(loadingView)).a(photoView);
     }

      if (collection != null)
      {
        collection.addView(view, 0);
      }

      if (!showListener)
      {
        photoView.setOnClickListener(null);
      }else
      {
        photoView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            final RealtyEntityDetail entity = LdpPhotoViewPagerAdapter.this.entity;
            if (entity != null)
            {
              final Context context = activity;
              // position is also the photo index in the gallery, because the ad page comes after
              // all photos.
              final Intent intent = FullScreenGalleryActivity.createIntent(
                images, position, EdwHelpers.toListingId(entity),
                entity.isEnhanced(), entity.isCoBroke(),
                entity.getGalleryMode());
              context.startActivity(intent);
            }
          }
        });
      }

    }
    return view;
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view)
  {
    collection.removeView((View) view);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view.equals(object);
  }

  @Override
  public Parcelable saveState()
  {
    return null;
  }

  String getImageUrl(int position)
  {
    // With no photos the primary photo URL is used so the placeholder page can still show an
    // image; otherwise position must be below the list size.
    if (images.size() == 0)
    {
      return defaultImageUrl;
    }

    ListingImageInfo imageInfo = images.get(position);
    return isLargeScreen ? imageInfo.getLargePhotoUrl() : imageInfo.getPhotoUrl();
  }

  public void updatePage(int position)
  {
    // Only photo positions update the indicator, and every other position clears its text; with no
    // photos imageCount is 0, so even position 0 clears it.
    if (position >= 0 && position < imageCount)
    {
      if (Strings.isBlank(getImageUrl(position)))
      {
        indicator.setText("");
      }
      else
      {
        indicator.setCurrentIndex(position);
      }

      // While casting on API 17 or newer, the photo is also sent through ListingDetailActivity, so
      // the cast requires the activity to be that class.
      if (CastRemoteDisplayHelper.isConnected())
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
          try
          {
            ListingImageInfo info = images.get(position);

            ((ListingDetailActivity) activity).castPhoto(info.getPhotoUrl(), info.getLargePhotoUrl(),
              position,
              false);
            lastImageUrl = images.get(position).getLargePhotoUrl();
          } catch (ArrayIndexOutOfBoundsException ex)
          {
            // nop
          }
        }
      }
    } else
    {
      indicator.setText("");
    }
  }
}
