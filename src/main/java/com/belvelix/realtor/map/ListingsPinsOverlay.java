/*
 * Shows real-estate listings as tappable pins on a Google Maps MapView, using one pin for all
 * listings that share exact coordinates. Single-listing pins show a price badge made by
 * snapshotting a shared layout view, and group pins use fixed group drawables; either kind
 * switches to a "checked" look once any of its listings is in the recent-listings store. Tapping a
 * pin fills and places a caption. If the caption would spill past the map edge, the map first
 * animates to the pin. Group captions page through their listings, and clicking a caption can open
 * the listing detail screen, with impressions and clicks sent to the analytics tracker.
 * setListings or setSearch rebuild overlayItems and call populate so the base ItemizedOverlay
 * reads size() and createItem(). Any change of zoom or map center hides the caption.
 */
package com.belvelix.realtor.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.google.inject.internal.Maps;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listing.ListingDetailActivity;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.search.Search;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.ListingClickTrackingEvent;
import com.belvelix.realtor.tracking.ListingViewTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.Sets;
import com.belvelix.realtor.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles displaying icons for listings on the map.
 */
public class ListingsPinsOverlay extends ItemizedOverlay<OverlayItem>
{
	/**
	 * Holder for the caption, location-caption and price-badge views that every pin of the overlay
	 * shares. Child views are looked up by id on first use and then cached, so the parent views
	 * must be set before any lookup, and cached children stay as they are if a parent is replaced
	 * later.
	 */
	public static class Views
	{

		private View	pricePinViewWrapper;

		private View	pricePinCheckedViewWrapper;

		private View	currentLocationCaptionView;

		private View	captionView;

		/**
		 * Container whose padding positions whichever caption is shown; hiding it hides both
		 * captions.
		 */
		private View	captionViewWrapper;

		private TextView	priceTextView;

		private TextView	priceCheckedTextView;

		private TextView	captionViewFirstLine;

		private TextView	captionViewSecondLine;

		private View		captionClickableView;

		private TextView	captionViewCity;

		private View		streetViewButton;

		public View getPricePinViewWrapper()
		{
			return pricePinViewWrapper;
		}

		public void setPricePinViewWrapper(View pricePinViewWrapper)
		{
			this.pricePinViewWrapper = pricePinViewWrapper;
		}

		public View getPricePinCheckedViewWrapper()
		{
			return pricePinCheckedViewWrapper;
		}

		public void setPricePinCheckedViewWrapper(View pricePinCheckedViewWrapper)
		{
			this.pricePinCheckedViewWrapper = pricePinCheckedViewWrapper;
		}

		public View getCaptionViewWrapper()
		{
			return captionViewWrapper;
		}

		public void setCaptionViewWrapper(View captionViewWrapper)
		{
			this.captionViewWrapper = captionViewWrapper;
		}

		public View getCaptionView()
		{
			return captionView;
		}

		public void setCaptionView(View captionView)
		{
			this.captionView = captionView;
		}

		public View getCurrentLocationCaptionView()
		{
			return currentLocationCaptionView;
		}

		public void setCurrentLocationCaptionView(View currentLocationCaptionView)
		{
			this.currentLocationCaptionView = currentLocationCaptionView;
		}

		/**
		 * Lazy lookup inside captionView; if captionView is not set yet, the lookup dereferences
		 * null.
		 */
		private View getCaptionClickableView()
		{
			if (captionClickableView == null)
				captionClickableView = captionView.findViewById(R.id.map_caption_clickable);
			return captionClickableView;
		}

		private TextView getCaptionViewFirstLine()
		{
			if (captionViewFirstLine == null)
				captionViewFirstLine = (TextView) captionView.findViewById(R.id.map_caption_line1);
			return captionViewFirstLine;
		}

		private TextView getCaptionViewSecondLine()
		{
			if (captionViewSecondLine == null)
				captionViewSecondLine = (TextView) captionView.findViewById(R.id.map_caption_line2);
			return captionViewSecondLine;
		}

		private TextView getCaptionViewCity()
		{
			if (captionViewCity == null)
				captionViewCity = (TextView) captionView.findViewById(R.id.map_caption_city);
			return captionViewCity;
		}

		private View getStreetViewButton()
		{
			if (streetViewButton == null)
				streetViewButton = captionView.findViewById(R.id.street_view);
			return streetViewButton;
		}

		/**
		 * Looked up inside the price pin wrapper, so setPricePinViewWrapper must be called first;
		 * the checked variant below works the same way with its own wrapper.
		 */
		private TextView getPriceTextView()
		{
			if (priceTextView == null)
				priceTextView = (TextView) pricePinViewWrapper.findViewById(R.id.price_text);
			return priceTextView;
		}

		private TextView getPriceCheckedTextView()
		{
			if (priceCheckedTextView == null)
				priceCheckedTextView = (TextView) pricePinCheckedViewWrapper.findViewById(R.id.price_checked_text);
			return priceCheckedTextView;
		}
	}

	/**
	 * The four marker drawables used by pins; the overlay works on a clone that it bounds
	 * center-bottom.
	 */
	public static class Drawables
	{

		private Drawable	defaultPinDrawable;

		private Drawable	groupPinCheckedDrawable;

		private Drawable	groupPinDrawable;

		private Drawable	pricePinDrawable;

		/**
		 * Shallow clone: the new holder points at the same Drawable objects, so any bounds set
		 * through the clone also apply to the caller's drawables.
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			Drawables clonedDrawable = new Drawables();
			clonedDrawable.setDefaultPinDrawable(this.defaultPinDrawable);
			clonedDrawable.setGroupPinDrawable(this.groupPinDrawable);
			clonedDrawable.setGroupPinCheckedDrawable(this.groupPinCheckedDrawable);
			clonedDrawable.setPricePinDrawable(this.pricePinDrawable);
			return clonedDrawable;
		}

		public Drawable getDefaultPinDrawable()
		{
			return defaultPinDrawable;
		}

		public void setDefaultPinDrawable(Drawable defaultPinDrawable)
		{
			this.defaultPinDrawable = defaultPinDrawable;
		}

		public Drawable getGroupPinDrawable()
		{
			return groupPinDrawable;
		}

		public void setGroupPinDrawable(Drawable groupPinDrawable)
		{
			this.groupPinDrawable = groupPinDrawable;
		}

		public Drawable getGroupPinCheckedDrawable()
		{
			return groupPinCheckedDrawable;
		}

		public void setGroupPinCheckedDrawable(Drawable groupPinCheckedDrawable)
		{
			this.groupPinCheckedDrawable = groupPinCheckedDrawable;
		}

		public Drawable getPricePinDrawable()
		{
			return pricePinDrawable;
		}

		public void setPricePinDrawable(Drawable pricePinDrawable)
		{
			this.pricePinDrawable = pricePinDrawable;
		}

		/**
		 * Replaces each drawable with its center-bottom-bounded form, so a pin's bottom-center
		 * sits on its GeoPoint.
		 */
		private void doBoundCenterBottom(ListingsPinsOverlay overlay)
		{
			this.defaultPinDrawable = ListingsPinsOverlay.boundCenterBottom(defaultPinDrawable);
			this.groupPinDrawable = ListingsPinsOverlay.boundCenterBottom(groupPinDrawable);
			this.groupPinCheckedDrawable = ListingsPinsOverlay.boundCenterBottom(groupPinCheckedDrawable);
			this.pricePinDrawable = ListingsPinsOverlay.boundCenterBottom(pricePinDrawable);

		}
	}

	/**
	 * State for one opened caption. A new factory is made on each pin tap, so the position
	 * restarts at 0 and impressions are counted again for each caption opening.
	 */
	private class CaptionButtonListenerFactory
	{

		/**
		 * Index into listings of the listing shown now; both arrow listeners and the detail
		 * listener read and change this shared value.
		 */
		private int						lastViewedListingPosition	= 0;

		/**
		 * Listings already reported as impressions during this caption opening, so paging back and
		 * forth reports each one only once.
		 */
		private Set<ListingSummary>		trackedImpressions			= Sets.newHashSet();

		private List<ListingSummary>	listings;

		private CaptionButtonListenerFactory(List<ListingSummary> listings)
		{
			this.listings = listings;
		}

		public MultipleListingPinNavigationArrowListener getNavigationArrowListener()
		{
			return new MultipleListingPinNavigationArrowListener();
		}

		public ShowLdpListener getLdpListener()
		{
			return new ShowLdpListener();
		}

		/**
		 * Reports an impression for the current listing unless one was already sent; it is called
		 * when a caption opens and after each arrow click.
		 */
		public void trackImpression()
		{
			ListingSummary listingSummary = listings.get(lastViewedListingPosition);
			if (!trackedImpressions.contains(listingSummary))
			{
				analyticTracker.track(new ListingViewTrackingEvent(listingSummary.getListingId(),
						ListingViewTrackingEvent.ViewLabel.LISTING_IMPRESSION));
				trackedImpressions.add(listingSummary);
			}
		}

		/**
		 * Opens the detail screen for the listing shown in the caption at the moment of the click.
		 */
		private class ShowLdpListener implements View.OnClickListener
		{

			public void onClick(View v)
			{
				ListingSummary listingSummary = listings.get(lastViewedListingPosition);
				listingSummary.updateViewedDate();
				recentListingsStore.store(listingSummary.getListingId());
				// A search passed to setSearch takes priority; without one, the detail screen gets
				// the full list last given to setListings.
				Intent intent = null;
				if (search != null)
					intent = ListingDetailActivity.intentFor(search, listingSummary);
				else
					intent = ListingDetailActivity.intentFor(masterListingSummaries, listingSummary);

				mapView.getContext().startActivity(intent);
				analyticTracker.track(new ListingClickTrackingEvent(listingSummary.getListingId()));
			}
		}

		/**
		 * Both arrow buttons get their own instance, but every instance changes the same position
		 * field of the enclosing factory.
		 */
		private class MultipleListingPinNavigationArrowListener implements View.OnClickListener
		{

			public void onClick(View v)
			{
				// Moves right when the clicked view is the right arrow and left otherwise. For
				// example, position 1 of 3 becomes 2 on a right click, and the right arrow is then
				// disabled by populateListingCaptionText, which keeps the index in range.
				lastViewedListingPosition += v.equals(views.getCaptionView().findViewById(R.id.listing_counter_right_button))
						? 1 : -1;
				populateListingCaptionText(listings, lastViewedListingPosition);
				trackImpression();
			}
		}
	}

	/**
	 * One map pin holding one or more listings at the same point, plus a lazily drawn price badge.
	 */
	private class PinOverlayItem extends OverlayItem
	{

		/**
		 * Recent-store update time this pin last checked; it lets getMarker skip the lookup until
		 * the store changes.
		 */
		private long				updateTimeStamp;

		private List<ListingSummary>	listingsInThisPin;

		private boolean				recentlyViewed;

		private String				price;

		private Drawable			itemPricePinDrawable;

		private Drawable			itemPricePinCheckedDrawable;

		/**
		 * The title and snippet are left empty because the caption text comes from the listings,
		 * not from the item.
		 */
		public PinOverlayItem(GeoPoint pinLocation, List<ListingSummary> listings, boolean recentlyViewed,
				String price, long lastUpdateTime)
		{
			super(pinLocation, "", "");
			this.listingsInThisPin = listings;
			this.recentlyViewed = recentlyViewed;
			this.updateTimeStamp = lastUpdateTime;
			this.price = price;
		}

		/**
		 * Refreshes the viewed flag only while it is false and the store has changed since the
		 * last check. For example, a pin stamped 100 with store time 150 is checked again and
		 * restamped to 150. Once true, the flag never goes back to false.
		 */
		@Override
		public Drawable getMarker(int state)
		{
			long listingsUpdatedTimeStamp = recentListingsStore.getLastUpdateTime();
			if (!this.recentlyViewed && updateTimeStamp < listingsUpdatedTimeStamp)
			{
				updateTimeStamp = listingsUpdatedTimeStamp;
				this.recentlyViewed = containsRecentListing(listingsInThisPin);
			}
			// A group pin (more than one listing) uses a group drawable; a single listing uses its
			// rendered price badge. In both cases the checked form is used when a listing in the
			// pin was viewed recently.
			Drawable pinDrawable = (listingsInThisPin.size() > 1) ? (recentlyViewed ? drawables
					.getGroupPinCheckedDrawable() : drawables.getGroupPinDrawable())
					: (recentlyViewed ? getItemPricePinCheckedDrwable() : getItemPricePinDrwable());
			return pinDrawable;
		}

		public List<ListingSummary> getListings()
		{
			return listingsInThisPin;
		}

		/**
		 * Draws the price into the shared badge view, wraps a bitmap made from its drawing cache,
		 * and keeps it per pin so the layout is rendered only once per pin. The view must be laid
		 * out for the drawing cache to hold content.
		 */
		private Drawable getItemPricePinDrwable()
		{
			if (itemPricePinDrawable == null)
			{
				views.getPriceTextView().setText(price);
				views.getPricePinViewWrapper().buildDrawingCache();
				Bitmap cachedBitmap = views.getPricePinViewWrapper().getDrawingCache();
				Bitmap newBitmap = Bitmap.createBitmap(cachedBitmap);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(mapView.getResources(), newBitmap);
				itemPricePinDrawable = boundCenterBottom(bitmapDrawable);
				// The badge view is shared by every pin, so its text is reset once this pin's
				// bitmap exists.
				views.getPriceTextView().setText("-------");

			}
			return itemPricePinDrawable;
		}

		private Drawable getItemPricePinCheckedDrwable()
		{
			if (itemPricePinCheckedDrawable == null)
			{
				views.getPriceCheckedTextView().setText(price);
				views.getPricePinCheckedViewWrapper().buildDrawingCache();
				Bitmap cachedBitmap = views.getPricePinCheckedViewWrapper().getDrawingCache();
				Bitmap newBitmap = Bitmap.createBitmap(cachedBitmap);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(mapView.getResources(), newBitmap);
				itemPricePinCheckedDrawable = boundCenterBottom(bitmapDrawable);
				views.getPriceCheckedTextView().setText("-------");
				itemPricePinDrawable = null;

			}
			return itemPricePinCheckedDrawable;
		}

	}

	/**
	 * Offset in pixels used in place of a pin height when the caption is placed over the
	 * user-location dot.
	 */
	private static final int	LOCATION_DOT_SIZE			= 10;

	private List<ListingSummary>	masterListingSummaries;

	private static final int	NUBBIE_HEIGHT				= 23;

	/**
	 * Negative, so the caption is moved 6 px down, closer to the pin, instead of adding a gap.
	 */
	private static final int	CAPTION_PADDING_ABOVE_PIN	= -6;

	private final MapView		mapView;

	/**
	 * Map center at the last draw; draw compares against it to detect panning.
	 */
	private GeoPoint			lastCenter;

	/**
	 * Zoom level at the last draw. It starts at 0, so the first draw at any other zoom just hides
	 * the captions.
	 */
	private int			lastZoomLevel;

	private Drawables			drawables;

	private Views				views;

	private RecentListingsStore	recentListingsStore;

	private boolean				shouldLaunchLdp;

	private AnalyticTracker		analyticTracker;

	/**
	 * Pin height in pixels, used to lift the caption above the pin's tip.
	 */
	private int					pricePinHeightPx;

	private Search search;

	/**
	 * Items handed to the base class through createItem and size; their order is the index used by
	 * onTap and getIndexOfPinAtLatLong.
	 */
	List<OverlayItem>			overlayItems	= Lists.newArrayList();

	/**
	 * Count of listings in the last setListings call that had no coordinates and so got no pin.
	 */
	private int unMappableSize;
	
	// whether this layer is hidden from responding to taps or being drawn
	private boolean isHidden = false;

	/**
	 * The views holder must already have the caption, wrapper and location-caption views, because
	 * hideCaptions runs here before any listings are set.
	 */
	public ListingsPinsOverlay(MapView mapView, RecentListingsStore recentListingsStore, Drawables drawables,
			Views views, boolean shouldLaunchLdp)
	{
		// The base class needs a default marker; it is bounded so its bottom-center marks the
		// point.
		super(boundCenterBottom(drawables.getDefaultPinDrawable()));
		this.mapView = mapView;
		this.recentListingsStore = recentListingsStore;
		try
		{
			this.drawables = (Drawables) drawables.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// will never happen
		}
		// Bounds every cloned drawable before any pin asks for a marker.
		this.drawables.doBoundCenterBottom(this);
		this.views = views;
		this.shouldLaunchLdp = shouldLaunchLdp;
		this.analyticTracker = new AnalyticTracker(TrackingEvent.PageId.MAP_SRP);
		// Reads the height from the caller's drawables; if the bounds give zero, it falls back to
		// the dimension resource.
		this.pricePinHeightPx = drawables.getPricePinDrawable().getBounds().height();
		if (pricePinHeightPx == 0)
		{
			pricePinHeightPx = (int) (mapView.getResources().getDimension(R.dimen.map_price_pin_height));
		}
		hideCaptions();
		repopulate();
	}

	@Override
	public OverlayItem createItem(int i)
	{
		return overlayItems.get(i);
	}

	@Override
	public int size()
	{
		return overlayItems.size();
	}

	/**
	 * Returns false while hidden so the tap goes on to other overlays; otherwise it always
	 * consumes the tap.
	 */
	@Override
	public boolean onTap(int index)
	{
		if (isHidden)
		{
			return false;
		}
		OverlayItem lastTappedOverlayItem = overlayItems.get(index);
		// placeCaptionOverPin already fills and positions the caption; it returns true when the
		// caption would cross the map edge, in which case the map is first centered on the pin.
		if (placeCaptionOverPin(lastTappedOverlayItem))
		{
			centerPinOnMapAndShowCaption(lastTappedOverlayItem);
		}
		else
		{
			showCaptionAndSetListener(lastTappedOverlayItem);
		}
		return true;
	}

	public void hideCaption()
	{
		hideCaptions();
	}

	public int getUnMappableSize()
	{
		return this.unMappableSize;
	}

	/**
	 * Sets up listeners for a freshly opened caption. The detail link is wired only when
	 * shouldLaunchLdp is set, while the arrows, impression tracking and street view button are
	 * always wired.
	 */
	private void showCaptionAndSetListener(OverlayItem lastTappedOverlayItem)
	{
		List<ListingSummary> listings = ((PinOverlayItem) lastTappedOverlayItem).getListings();
		ListingSummary firstListingSummary = listings.get(0);
		CaptionButtonListenerFactory listenerFactory = new CaptionButtonListenerFactory(listings);
		if (shouldLaunchLdp)
		{
			views.getCaptionView().findViewById(R.id.map_caption_view_details).setVisibility(View.VISIBLE);
			views.getCaptionClickableView().setOnClickListener(listenerFactory.getLdpListener());
		}
		else
		{
			views.getCaptionView().findViewById(R.id.map_caption_view_details).setVisibility(View.GONE);
		}
		views.getCaptionView().findViewById(R.id.listing_counter_right_button)
				.setOnClickListener(listenerFactory.getNavigationArrowListener());
		views.getCaptionView().findViewById(R.id.listing_counter_left_button)
				.setOnClickListener(listenerFactory.getNavigationArrowListener());
		// Reports the first listing as an impression when the caption opens.
		listenerFactory.trackImpression();
		views.getStreetViewButton().setOnClickListener(
				new StreetViewLaunchingOnClickListener(firstListingSummary.getLatLong()));
		makePinCaptionVisible();
	}

	/**
	 * Fills the caption for the pin's first listing, then places it; the text must come first,
	 * because it sets the caption height that placement uses.
	 */
	private boolean placeCaptionOverPin(OverlayItem overlayItem)
	{
		populateCaptionText(overlayItem, 0);
		boolean hitBorder = placeCaptionAt(overlayItem.getPoint(), pricePinHeightPx);
		return hitBorder;
	}

	/**
	 * Places the caption above the given point, with a bottom alignment offset for the pin height
	 * 
	 * @param pinGeoPoint
	 * @return whether the caption extends past the map bounds
	 */
	private boolean placeCaptionAt(GeoPoint pinGeoPoint, int pinHeight)
	{
		// Converts the pin's GeoPoint to screen pixels with the map's current projection.
		Point pinScreenPoint = new Point();
		mapView.getProjection().toPixels(pinGeoPoint, pinScreenPoint);

		int mapWidth = mapView.getWidth();
		int mapHeight = mapView.getHeight();

		double captionX = pinScreenPoint.x;
		int captionY = pinScreenPoint.y - pinHeight;

		View ownerView = null;
		// Sizes against whichever caption is current. hideCaptions leaves the pin caption VISIBLE,
		// and only makeLocationCaptionVisible hides it, so location callers must switch captions
		// before calling this.
		if (views.getCaptionView().getVisibility() == View.VISIBLE)
		{
			ownerView = views.getCaptionView();
		}
		else
		{
			ownerView = views.getCurrentLocationCaptionView();

		}
		
		// Uses the layout-param width and height as pixel sizes. For example, a pin at (200, 300)
		// with pinHeight 40 and a caption of 220 by 82 gives x = 200 - 110 = 90 and y = 300 - 40 -
		// (82 - 6) = 184.
		int captionWidth = ownerView.getLayoutParams().width;
		captionX -= captionWidth / 2.;
		int captionHeight = ownerView.getLayoutParams().height;
		captionY -= captionHeight + CAPTION_PADDING_ABOVE_PIN;
		views.getCaptionViewWrapper().setPadding((int) captionX, (int) captionY, 0, 0);
		// True if any side lies outside the map. In the example above, 90..310 by 184..266 fits a
		// 480 by 800 map and returns false.
		return captionX < 0 || captionY < 0 || captionY + captionHeight > mapHeight || captionX + captionWidth > mapWidth;
	}

	/**
	 * Animates the map to the pin, then posts placement to a Handler so it runs after the
	 * animation callback returns, with the new projection.
	 */
	private void centerPinOnMapAndShowCaption(final OverlayItem overlayItem)
	{
		mapView.getController().animateTo(overlayItem.getPoint(), new Runnable()
		{
			public void run()
			{
				// place the caption after the animation has finished
				new Handler().post(new Runnable()
				{
					public void run()
					{
						// the item may have been removed while this was queued
						if (overlayItems.contains(overlayItem))
						{
							placeCaptionOverPin(overlayItem);
							showCaptionAndSetListener(overlayItem);
						}

					}
				});
			}
		});
	}

	/**
	 * When the base test reports a miss, the captions are hidden; a tap that does land on a pin
	 * reopens a caption through onTap.
	 */
	@Override
	protected boolean hitTest(OverlayItem overlayItem, Drawable drawable,
			int hitX, int hitY)
	{
		boolean hitTest = super.hitTest(overlayItem, drawable, hitX, hitY);
		if (!hitTest)
		{
			hideCaptions();
		}
		return hitTest;
	}

	/**
	 * Sets the caption height for the pin type before filling the text; multi-listing pins get 112
	 * dip instead of 82 dip, with room for the counter row.
	 */
	private void populateCaptionText(OverlayItem overlayItem, int index)
	{
		PinOverlayItem pushpinOverlayItem = ((PinOverlayItem) overlayItem);
		boolean isMultipleListingPin = pushpinOverlayItem.getListings().size() > 1;
		if (isMultipleListingPin)
		{
			views.getCaptionView().getLayoutParams().height = ViewUtil.convertDipToPx(views.getCaptionView()
					.getResources(), 112);
		}
		else
		{
			views.getCaptionView().getLayoutParams().height = ViewUtil.convertDipToPx(views.getCaptionView()
					.getResources(), 82);
		}
		ViewUtil.setVisibility(isMultipleListingPin,
				views.getCaptionView().findViewById(R.id.listing_counter_container));
		populateListingCaptionText(pushpinOverlayItem.getListings(), index);
	}

	/**
	 * Fills the caption with the listing at index and updates the counter and arrows. For example,
	 * index 1 of 3 shows count 2 of 3, with both arrows enabled.
	 */
	private void populateListingCaptionText(List<ListingSummary> listings, int index)
	{
		ListingSummary listingSummary = listings.get(index);
		String price = listingSummary.formatPrice();
		views.getCaptionViewFirstLine().setText(listingSummary.getAddress());
		views.getCaptionViewSecondLine().setText(price + " " + listingSummary.formatBedBaths(true));
		views.getCaptionViewCity().setText(listingSummary.getCity());
		String listingCount = Join.join(" ", index + 1, "of", listings.size(), "listings");
		((TextView) views.getCaptionView().findViewById(R.id.listing_counter_text)).setText(listingCount);
		// The right arrow is disabled on the last listing and the left arrow on the first, so
		// arrow clicks never move the index outside the list.
		views.getCaptionView().findViewById(R.id.listing_counter_right_button).setEnabled(index + 1 != listings.size());
		views.getCaptionView().findViewById(R.id.listing_counter_left_button).setEnabled(index != 0);
	}

	/**
	 * While hidden, nothing is drawn. Otherwise a change of zoom or center since the last draw
	 * hides the caption, since its pixel position no longer matches the pin.
	 */
	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when)
	{
		if (isHidden)
		{
			return false;
		}

		int currentZoomLevel = mapView.getZoomLevel();
		if (currentZoomLevel != lastZoomLevel)
		{
			this.lastZoomLevel = currentZoomLevel;
			hideCaptions();
		}
		GeoPoint currentCenter = mapView.getMapCenter();
		// lastCenter is null before the first draw, so the first draw never counts as a pan.
		if (this.lastCenter != null && !currentCenter.equals(this.lastCenter))
		{
			hideCaptions();
		}
		this.lastCenter = currentCenter;

		return super.draw(canvas, mapView, shadow, when);
	}

	public void setSearch(Search search)
	{
		this.search = search;
		setListings(search.getSearchResults());
	}

	/**
	 * Rebuilds every pin from scratch. It groups listings by their GeoPoint, counts those without
	 * coordinates, and calls populate once at the end.
	 */
	public void setListings(List<ListingSummary> listingSummaries)
	{
		this.unMappableSize = 0;
		clearListings();
		// One store timestamp for all new pins, taken before building them, so each pin only
		// rechecks its viewed flag after a later store change.
		long upd = recentListingsStore.getLastUpdateTime();
		// GeoPoint compares by its coordinates, so listings with identical coordinates fall into
		// the same list. The HashMap gives no fixed pin order.
		Map<GeoPoint, List<ListingSummary>> pinnedListingsMap = Maps.newHashMap();
		this.masterListingSummaries = listingSummaries;
		for (ListingSummary listingSummary : this.masterListingSummaries)
		{
			if (listingSummary.hasLatLong()) // TODO: have map functionality for those without
			// lat long
			{
				GeoPoint listingGeoPoint = listingSummary.getLatLong().toGeoPoint();
				List<ListingSummary> listingsAtLocation = pinnedListingsMap.get(listingGeoPoint);
				if (listingsAtLocation == null)
				{
					listingsAtLocation = new ArrayList<ListingSummary>();
				}
				listingsAtLocation.add(listingSummary);
				pinnedListingsMap.put(listingGeoPoint, listingsAtLocation);
			}
			else
			{
				this.unMappableSize++;
			}
		}
		for (GeoPoint geoPoint : pinnedListingsMap.keySet())
		{
			List<ListingSummary> listingsAtSameLocation = pinnedListingsMap.get(geoPoint);
			// Only single-listing pins get a formatted price; group pins keep null because they
			// use group drawables instead of a price badge.
			String displayPrice = null;
			if (listingsAtSameLocation.size() == 1)
				displayPrice = Formatters.formatPinListingPrice(listingsAtSameLocation.get(0).getPrice());
			// The pin is placed at the first listing's E6 coordinates and keeps the whole list for
			// paging in the caption.
			OverlayItem pushPin = new PinOverlayItem(toGeoPoint(listingsAtSameLocation.get(0)), listingsAtSameLocation,
					containsRecentListing(listingsAtSameLocation), displayPrice, upd);
			overlayItems.add(pushPin);
		}
		repopulate();
	}

	public void setHidden(boolean hidden)
	{
		this.isHidden = hidden;
		// tell the mapview to repaint
		repopulate();
	}
	
	public boolean isHidden()
	{
		return isHidden;
	}
	
	public void clear()
	{
		overlayItems.clear();
	}
	
	public void clearListings()
	{
		overlayItems.clear();
		repopulate();
	}
	
	/**
	 * Shows the location caption first so placeCaptionAt sizes against it, then lifts it by the
	 * dot size instead of a pin height.
	 */
	public void onUserLocationTapped(GeoPoint userGeoPoint)
	{
		makeLocationCaptionVisible();
		this.placeCaptionAt(userGeoPoint, LOCATION_DOT_SIZE);
	}

	/**
	 * Hides the caption only when the overlay has no pins.
	 */
	public void onTappedOffUserLocation()
	{
		if (this.overlayItems.size() == 0)
		{
			hideCaptions();
		}
	}

	/**
	 * Clears the base class's focused index before populate, so a stale index cannot point past a
	 * shorter or rebuilt item list.
	 */
	private void repopulate()
	{
		setLastFocusedIndex(-1);
		populate();
	}

	private GeoPoint toGeoPoint(ListingSummary listingSummary)
	{
		return new GeoPoint(listingSummary.getLatitudeE6(), listingSummary.getLongitudeE6());
	}

	/**
	 * Hides both captions through the wrapper, but leaves the pin caption VISIBLE so later
	 * placement sizes against it by default.
	 */
	private void hideCaptions()
	{
		views.getCaptionViewWrapper().setVisibility(View.GONE);
		views.getCaptionView().setVisibility(View.VISIBLE);
		views.getCurrentLocationCaptionView().setVisibility(View.GONE);
	}

	private void makePinCaptionVisible()
	{
		views.getCaptionViewWrapper().setVisibility(View.VISIBLE);
		views.getCurrentLocationCaptionView().setVisibility(View.GONE);
		views.getCaptionView().setVisibility(View.VISIBLE);
	}

	private void makeLocationCaptionVisible()
	{
		views.getCaptionViewWrapper().setVisibility(View.VISIBLE);
		views.getCurrentLocationCaptionView().setVisibility(View.VISIBLE);
		views.getCaptionView().setVisibility(View.GONE);
	}

	// TODO make an efficient lookup
	private boolean containsRecentListing(Collection<ListingSummary> listingSummaries)
	{
		// Linear scan; it returns true on the first listing whose id is in the store and false for
		// an empty collection.
		Set<Long> recentlyViewedListingIds = this.recentListingsStore.getListingIds();
		for (ListingSummary listingSummary : listingSummaries)
		{
			if (recentlyViewedListingIds.contains(listingSummary.getListingId()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the first pin whose point equals the given degrees converted to E6, by exact equality;
	 * a caller must pass coordinates that match a pin.
	 */
	public int getIndexOfPinAtLatLong(double latitude, double longitude)
	{
		GeoPoint geoPoint = new GeoPoint(MapUtil.toE6(latitude), MapUtil.toE6(longitude));
		for (int index = 0; index < overlayItems.size(); index++)
		{
			OverlayItem overlayItem = overlayItems.get(index);
			if (overlayItem.getPoint().equals(geoPoint))
			{
				return index;
			}
		}
		// No pin at exactly that point is treated as a caller error, not reported with a sentinel
		// index.
		throw new IllegalStateException("No pin found at point " + geoPoint);
	}
}
