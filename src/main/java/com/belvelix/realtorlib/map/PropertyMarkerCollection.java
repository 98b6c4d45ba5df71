/*
 * Builds and runs the property-pin layer of a Google map: it groups listing summaries by location
 * into markers, renders each single-listing pin as a bitmap of a price label, and shows a caption
 * bubble over the tapped pin. addListings or setListings fill mMarkerDataList in the same order as
 * the markers added through the inherited addMarker, so a marker's index doubles as its MarkerData
 * index. A marker tap either places the caption at once or first animates the camera and then
 * places it. Map clicks, drags and camera moves hide the caption, except in scout mode, where it
 * is moved to follow its pin. Caption buttons page through listings that share a pin, open the
 * listing detail screen or flip the caption to a details face.
 */
package com.belvelix.realtorlib.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.search.AbstractListingDisplay;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.tekle.oss.android.animation.AnimationFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Relies on the parent MarkerCollection for mIsHidden, contains, indexOf, size, addMarker and
 * clear; every marker it adds must have a matching MarkerData appended at the same position.
 */
public class PropertyMarkerCollection extends MarkerCollection {
	private static final String LOG_TAG = PropertyMarkerCollection.class.getSimpleName();
	private static final long serialVersionUID = 1;
	/**
	 * Pixel height handed to placeCaptionAt as the pin height for the user-location dot, so that
	 * caption's bottom sits this far above the dot's screen point.
	 */
	private final static int LOCATION_DOT_SIZE = 10;

	/**
	 * SINGLE opens the detail screen with only the tapped listing, MULTIPLE with the whole search
	 * or master list, and DISABLED attaches no detail or flip click listeners.
	 */
	public static enum LdpLaunchMode { DISABLED, MULTIPLE, SINGLE };

	/**
	 * Every listing added so far, including unmappable ones in the setListings path;
	 * addListings(list) uses it to skip duplicates and the detail screen gets it when no Search is
	 * set.
	 */
	List<ListingSummary> mMasterListingSummaries;
	/**
	 * Parallel to the inherited marker list: entry i describes marker i, which onMarkerClick
	 * relies on when it turns indexOf(marker) into a data lookup.
	 */
	List<MarkerData> mMarkerDataList = CollectionUtil.newArrayList();
	Search mSearch;
	/**
	 * Both are null whenever no property caption is open; hideCaption and clearListings reset them
	 * together.
	 */
	private Marker mLastClickedMarker = null;
	private MarkerData mLastClickedMarkerData = null;
	/**
	 * True while centerPinOnMapAndShowCaption animates the camera, so onCameraChange does not hide
	 * the caption the animation is about to show.
	 */
	boolean mIgnoreCameraChange;
	CurrentUserStore mCurrentUserStore = CurrentUserStore.getInstance();
	RecentListingsStore mRecentListingsStore = RecentListingsStore.getInstance();
	/**
	 * Vertical pixel distance from a pin's anchor point to its top, used to lift the caption above
	 * the pin.
	 */
	private int mPricePinHeightPx;
	private int mCounterHeighPx;
	private int mCaptionDetailsHeightPx;
	private int mCommunityTextHeightPx;
	private int mJtomTitleHeightPx;
	private int mExtraLandscapePaddingPx;
	private int mExtraTopPaddingPx;
	private int mExtraLeftPaddingPx;
	/**
	 * The zoom as an int and the last camera target; onCameraChange hides the caption when either
	 * differs from the new camera position.
	 */
	private int mLastZoomLevel;
	private LatLng mLastCenter;
	/**
	 * Counts of skipped listings since the last clearListings; an expired listing adds to both
	 * counters.
	 */
	private int mUnMappableSize;
	private int mExpiredCount;
	ContainerComponents mComponents;
	MapView mMapView;
	GoogleMap mGoogleMap;
	Drawables mDrawables;
	Views mViews;
	LdpLaunchMode mLdpLaunchMode;

	/**
	 * Pin images are made once when this is built; BitmapDescriptorFactory needs the Maps API
	 * initialised before then.
	 */
	public static class Drawables {
		private BitmapDescriptor defaultPinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.map_pin);
		private BitmapDescriptor groupPinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple);
		private BitmapDescriptor groupPinSoldDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple_sold);
		private BitmapDescriptor groupPinJtomDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple_delisted);
		private BitmapDescriptor pricePinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.map_price_pin);

		BitmapDescriptor getDefaultPinDrawable() {
			return defaultPinDrawable;
		}

		BitmapDescriptor getGroupPinDrawable() {
			return groupPinDrawable;
		}

		BitmapDescriptor getGroupPinSoldDrawable() {
			return groupPinSoldDrawable;
		}

		BitmapDescriptor getGroupPinJtomDrawable() {
			return groupPinJtomDrawable;
		}

		BitmapDescriptor getPricePinDrawable() {
			return pricePinDrawable;
		}
	}

	/**
	 * Holds the caption views and the off-screen pin template TextViews that MarkerData draws into
	 * bitmaps; the activity layout must contain every view it looks up.
	 */
	public static class Views {
		/**
		 * Caches caption children by resource id, so repeated findViewById calls on the caption
		 * tree happen only once per id.
		 */
		private SparseArray<View> mViewMap = new SparseArray<View>();
		private View mCaptionViewWrapper;
		private View mCaptionView;
		private View mCurrentLocationCaptionView;
		/**
		 * For each pin type, maps a price length in characters to the template TextView used to
		 * render it.
		 */
		private Map<PinType, SparseArray<TextView>> mPinTextViewMap;
		private Map<PinType, Map<RentalPriceType, TextView>> mRentalPinTextViewMap;
		private Activity mActivity;

		public Activity getActivity() {
			return mActivity;
		}

		/**
		 * Each PinType container is searched inside map_pin_container; a container tagged
		 * "map_pin.rental" is indexed by rental price type, any other by text length.
		 */
		public Views(Activity activity) {
			mCaptionViewWrapper = activity.findViewById(R.id.map_caption_wrapper);
			mCaptionView = activity.findViewById(R.id.map_caption);
			mCurrentLocationCaptionView = activity.findViewById(R.id.current_location_caption);
			mPinTextViewMap = new HashMap<>();
			mRentalPinTextViewMap = new HashMap<>();
			ViewGroup allPinContainer = (ViewGroup) activity.findViewById(R.id.map_pin_container);
			for (PinType pinType : PinType.values()) {
				ViewGroup pinContainer = (ViewGroup) allPinContainer.findViewById(pinType.containerId);
				if ("map_pin.rental".equals(pinContainer.getTag())) {
					initRentalPinTextViewMap(pinContainer, pinType);
				} else {
					initPinTextViewMap(pinContainer, pinType);
				}
			}

			mActivity = activity;
		}

		/**
		 * Each child's layout text length marks the widest price it suits, and shorter lengths not
		 * yet taken fall to it. Children of length 4 and 6 give 0 to 4 to the first child and 5 to
		 * 6 to the second, because the fill loop stops at 4 once it is already taken.
		 */
		private void initPinTextViewMap(ViewGroup pinContainer, PinType pinType) {
			SparseArray<TextView> map = new SparseArray<>();
			mPinTextViewMap.put(pinType, map);
			TextView tv = null;
			for (int i = 0; i < pinContainer.getChildCount(); i++) {
				tv = (TextView) pinContainer.getChildAt(i);
				int charCount = tv.getText().length();
				map.put(charCount, tv);
				tv.setDrawingCacheEnabled(true);
				for (int j = charCount - 1; j >= 0 && map.get(j) == null; j--)
					map.put(j, tv);
			}
			// Key -1 is the fallback that getPinTextView uses for any length not seen in the
			// layout.
			if (tv != null)
				map.put(-1, tv); // set default to the last one
		}

		/**
		 * Rental containers hold one TextView per RentalPriceType, found by that type's view id.
		 */
		private void initRentalPinTextViewMap(ViewGroup pinContainer, PinType pinType) {
			Map<RentalPriceType, TextView> map = new HashMap<>();
			mRentalPinTextViewMap.put(pinType, map);
			for (RentalPriceType type : RentalPriceType.values()) {
				TextView tv = (TextView) pinContainer.findViewById(type.textViewId);
				map.put(type, tv);
			}
		}

		View getCaptionViewWrapper() {
			return mCaptionViewWrapper;
		}

		View getCaptionView() {
			return mCaptionView;
		}

		Resources getCaptionViewResources() {
			return mCaptionView.getResources();
		}

		View getCurrentLocationCaptionView() {
			return mCurrentLocationCaptionView;
		}

		/**
		 * Looks up the template by the price string's length; an unseen length, for example 9
		 * characters, gets the -1 default, and that is stored under 9 so the next lookup hits the
		 * map directly.
		 */
		TextView getPinTextView(String price, PinType pinType) {
			SparseArray<TextView> map = mPinTextViewMap.get(pinType);
			int len = price.length();
			TextView tv = map.get(len);
			if (tv == null) {
				// Add missing pin views for this length for next time
				tv = map.get(-1);
				map.put(len, tv);
			}

			return tv;
		}

		TextView getRentalPinTextView(RentalPriceType priceType, PinType pinType) {
			Map<RentalPriceType, TextView> map = mRentalPinTextViewMap.get(pinType);
			TextView tv = map.get(priceType);
			return tv;
		}

		/**
		 * A null result is cached too, but a cached null misses the get check and triggers a fresh
		 * search.
		 */
		private View getView(int viewResId) {
			View view = mViewMap.get(viewResId);
			if (view == null) {
				view = mCaptionView.findViewById(viewResId);
				mViewMap.put(viewResId, view);
			}

			return view;
		}

		TextView getJtomTitle1() {
			return (TextView) getView(R.id.map_jtom_title_1);
		}

		TextView getJtomTitle2() {
			return (TextView) getView(R.id.map_jtom_title_2);
		}

		View getJtomTitleDevider1() {
			return getView(R.id.map_jtom_title_devider_1);
		}

		View getJtomTitleDevider2() {
			return getView(R.id.map_jtom_title_devider_2);
		}

		View getCaptionListingView() {
			return getView(R.id.map_caption_listing);
		}

		View getCaptionJtomView() {
			return getView(R.id.map_caption_jtom);
		}

		View getListingDetails() {
			return getView(R.id.map_listing_details);
		}

		View getJtomDetails() {
			return getView(R.id.map_jtom_details);
		}

		TextView getCaptionViewAddress() {
			return (TextView) getView(R.id.map_caption_address);
		}

		TextView getCaptionViewCommunity() {
			return (TextView) getView(R.id.map_caption_community);
		}

		TextView getCaptionViewSecondLine() {
			return (TextView) getView(R.id.map_caption_line2);
		}

		TextView getCaptionViewThirdLine1() {
			return (TextView) getView(R.id.map_caption_line3_1);
		}

		TextView getCaptionViewThirdLine2() {
			return (TextView) getView(R.id.map_caption_line3_2);
		}

		TextView getCaptionViewPrice() {
			return (TextView) getView(R.id.map_caption_price);
		}

		TextView getCaptionViewPriceNa() {
			return (TextView) getView(R.id.map_caption_price_na);
		}

		View getNewHomePlanForeclosureBankOwnedView() {
			return getView(R.id.newplan_foreclosure_bankowned_line);
		}

		TextView getSoldDate() {
			return (TextView) getView(R.id.sold_date);
		}

		ImageView getListingIconReduced() {
			return (ImageView) getView(R.id.listing_icon_reduced);
		}

		View getListingImageFrame() {
			return getView(R.id.map_bubble_image_frame);
		}

		TextView getListingPhotoCount() {
			return (TextView) getView(R.id.map_bubble_photo_count);
		}

		ImageView getListingThumbnailPhoto() {
			return (ImageView) getView(R.id.map_bubble_image);
		}

		ImageView getListingPhotoBadge() {
			return (ImageView) getView(R.id.map_bubble_listing_badge);
		}

		ImageView getEarmarkImage() {
			return (ImageView) getView(R.id.map_earmark_image);
		}

		View getGoIcon() {
			return getView(R.id.map_go_icon);
		}

		View getInfoIcon() {
			return getView(R.id.map_info_icon);
		}

		ViewFlipper getViewFlipper() {
			return (ViewFlipper) getView(R.id.map_caption_view_flipper);
		}
	}

	/**
	 * One instance is made per shown caption, so all its listeners share
	 * lastViewedListingPosition, which starts at 0 to match the first listing shown by
	 * placeCaptionOverMarker.
	 */
	private class CaptionButtonListenerFactory {
		int lastViewedListingPosition = 0;
		List<ListingSummary> listings;

		CaptionButtonListenerFactory(List<ListingSummary> listings) {
			this.listings = listings;
		}

		public MultipleListingPinNavigationArrowListener getNavigationArrowListener() {
			return new MultipleListingPinNavigationArrowListener();
		}

		public ShowLdpListener getLdpListener() {
			return new ShowLdpListener();
		}

		public FlipJtomDetailsListener getFlipJtomDetailsListener() {
			return new FlipJtomDetailsListener();
		}

		/**
		 * Logs an impression event for the listing currently shown in the caption.
		 */
		public void trackImpression() {
			ListingSummary listingSummary = listings.get(lastViewedListingPosition);
			// A sold listing never counts as showcase, here or in the caption's photo frame.
			boolean isShowcase = listingSummary.isShowcase() && !listingSummary.isSold();

			// Without a Search, as when only setListings or addListings was used, the result count
			// is reported as 1.
			String edwContent = new StringBuilder()
					.append(Edw.genListingIdKV(listingSummary))
					.append(Edw.genKV(Edw.Parameter.AD_TYPE,
							Edw.AdType.getAdType(isShowcase, false, false, false)))
					.append(Edw.genKV(Edw.Parameter.RESULT_COUNT,
							(mSearch != null ? mSearch.getSearchResults().getSearchTotal() :
									1)))
					.toString();
			String eventString = Edw.makeEdwEvent(Edw.PageName.SRP_MAP, Edw.Action.LISTING_IMPRESSION, null,
					EdwPatternId.LISTING_MAP_POPUP, edwContent);
			Edw.getInstance().loadEvent(eventString, Edw.EventPriority.NORMAL);
		}

		class ShowLdpListener implements View.OnClickListener {
			public ShowLdpListener() {
			}

			public void onClick(View v) {
				ListingSummary listingSummary = listings.get(lastViewedListingPosition);
				// A listing removed from MLS has no detail page to open; the tap flips the caption
				// to its details face instead.
				if (listingSummary.isRemovedFromMls()) {
					initCaption(true, true, true);
				} else {
					ContainerComponents components = mComponents;
					Intent intent;
					// In SINGLE mode the detail screen gets a one-item list, so it cannot page to
					// other listings.
					if (mLdpLaunchMode == LdpLaunchMode.SINGLE) {
						List<ListingSummary> singleList = new ArrayList<ListingSummary>();
						singleList.add(listingSummary);
						intent = ListingDetailActivity.intentFor(singleList, listingSummary);
					} else {
						intent = mSearch != null
								? ListingDetailActivity.intentFor(mSearch, listingSummary)
								: ListingDetailActivity.intentFor(mMasterListingSummaries, listingSummary);
					}
					// The progress indicator is shown before the activity starts so it covers the
					// launch delay.
					components.showLoadingProgress();
					mMapView.getContext().startActivity(intent);
				}
			}
		}

		class FlipJtomDetailsListener implements View.OnClickListener {
			public void onClick(View v) {
				// Because animated is true, initCaption runs the flip animation toward the other
				// face; showJtomDetails is ignored on that path.
				initCaption(true, false, true);
			}
		}

		private class MultipleListingPinNavigationArrowListener implements View.OnClickListener {
			public MultipleListingPinNavigationArrowListener() {
			}

			public void onClick(View v) {
				// The same listener class serves both arrows; the clicked view is compared with
				// the right button, and anything else counts as the left arrow.
				int incr = v.equals(mViews.getCaptionView().findViewById(
						R.id.listing_counter_right_button)) ? +1 : -1;
				int newPos = lastViewedListingPosition + incr;
				// Out-of-range steps are ignored, though populateListingCaption also disables the
				// arrow at either end.
				if (newPos >= 0 && newPos < listings.size()) {
					lastViewedListingPosition = newPos;
					populateListingCaption(listings, lastViewedListingPosition);
					trackImpression();
				}
			}
		}
	}

	public PropertyMarkerCollection(Drawables drawables, ContainerComponents components,
			Views views, LdpLaunchMode ldpLaunchMode) {
		// The map, its resources and the view holders must all be ready before construction, since
		// pixel sizes are read here once.
		this.mComponents = components;
		mMapView = components.getMapWrapper().getMapView();
		mGoogleMap = mMapView.getMap();
		mDrawables = drawables;
		mViews = views;
		mLdpLaunchMode = ldpLaunchMode;
		Resources res = mMapView.getResources();
		// The pin drawable's own height is preferred; a drawable that reports 0 falls back to the
		// dimension resource.
		mPricePinHeightPx = res.getDrawable(R.drawable.map_pin).getIntrinsicHeight();
		if (mPricePinHeightPx == 0) {
			mPricePinHeightPx = res.getDimensionPixelSize(R.dimen.map_price_pin_height);
		}
		mCounterHeighPx = res.getDimensionPixelSize(R.dimen.map_caption_counter_height);
		mCaptionDetailsHeightPx = res.getDimensionPixelSize(R.dimen.map_caption_details_height);
		mCommunityTextHeightPx = res.getDimensionPixelSize(R.dimen.map_caption_community_height);
		// The title height and its divider height together form the extra space a removed-from-MLS
		// caption needs above the pin.
		mJtomTitleHeightPx = res.getDimensionPixelSize(R.dimen.map_caption_jtom_title_height) +
				res.getDimensionPixelSize(R.dimen.map_caption_jtom_title_devider_height);
		mExtraLandscapePaddingPx = res.getDimensionPixelSize(R.dimen.map_caption_extra_landscape_padding);
		mExtraTopPaddingPx = res.getDimensionPixelSize(R.dimen.map_caption_extra_top_padding);
		mExtraLeftPaddingPx = res.getDimensionPixelSize(R.dimen.map_caption_extra_left_padding);
		// Starts with the caption hidden and no selected marker.
		hideCaption();
	}

	@Override
	public boolean onMarkerClick(Marker clickedMarker) {
		boolean iConsumedEvent = false;
		// Only an unhidden marker of this collection counts, and tapping the marker already
		// selected returns false so the map's default handling runs.
		if (!mIsHidden && contains(clickedMarker) && (mLastClickedMarker != clickedMarker)) {
			iConsumedEvent = true;
			final boolean inScoutMode = inScoutMode();
			// Clears the old selection and bubble before the new marker's data is filled in.
			if (mLastClickedMarker != null) {
				hideCaption();
			}
			mLastClickedMarker = clickedMarker;
			// Relies on mMarkerDataList holding entries in the same order as the markers.
			int i = indexOf(clickedMarker);
			mLastClickedMarkerData = mMarkerDataList.get(i);
			// placeCaptionOverMarker returns true when the bubble would not fit on screen. A
			// fitting bubble, or any bubble in scout mode, is shown in place; otherwise the camera
			// is first moved so the pin lands where the bubble fits.
			if (!placeCaptionOverMarker(mLastClickedMarkerData) || inScoutMode) {
				showCaptionAndSetListener(mLastClickedMarkerData);
			} else {
				centerPinOnMapAndShowCaption(mLastClickedMarkerData);
			}
		}
		return iConsumedEvent;
	}

	@Override
	public void onMapClick(com.google.android.gms.maps.model.LatLng clickedLatLng) {
		hideCaption();
	}

	@Override
	public void onCameraChange(com.google.android.gms.maps.model.CameraPosition cameraPosition) {
		// Camera moves caused by centerPinOnMapAndShowCaption are skipped entirely, and the stored
		// zoom and center are not updated then.
		if (!mIgnoreCameraChange) {
			final boolean inScoutMode = inScoutMode();
			// The zoom is truncated, so a change from 14.2 to 14.8 keeps the caption but 14.8 to
			// 15.1 hides it.
			int newZoomLevel = (int) cameraPosition.zoom;
			if (!inScoutMode && newZoomLevel != mLastZoomLevel)
				hideCaption();
			mLastZoomLevel = newZoomLevel;
			LatLng newCenter = cameraPosition.target;
			if (!inScoutMode && mLastCenter != null && !newCenter.equals(mLastCenter))
				hideCaption();
			mLastCenter = newCenter;
			// In scout mode the camera move does not hide the caption; an open bubble is
			// repositioned over its pin instead.
			MarkerData lastItem = inScoutMode ? getLastMakerData() : null;
			if (inScoutMode && lastItem != null) {
				if (mViews.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
					placeCaptionOverMarker(lastItem);
				}
			}
		}
	}

	/**
	 * Screen coordinates change after rotation, so an open caption is re-placed over the same
	 * marker.
	 */
	public void showCaptionOnOrientationChanged() {
		MarkerData lastItem = getLastMakerData();
		if (lastItem != null) {
			if (mViews.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
				placeCaptionOverMarker(lastItem);
			}
		}
	}

	public int getUnMappableSize() {
		return mUnMappableSize;
	}

	public int getExpiredCount() {
		return mExpiredCount;
	}

	/**
	 * Gives no data once the selection is cleared, even if mLastClickedMarkerData were still set.
	 */
	private MarkerData getLastMakerData() {
		return mLastClickedMarker == null ? null : mLastClickedMarkerData;
	}

	/**
	 * Rewires the caption buttons for this pin's listings, reports the first listing's impression
	 * and makes the caption visible. The caption must already be filled and placed.
	 */
	void showCaptionAndSetListener(MarkerData markerData) {
		List<ListingSummary> listingSummaries = markerData.getListings();
		CaptionButtonListenerFactory listenerFactory =
				new CaptionButtonListenerFactory(listingSummaries);

		// When launching is DISABLED the detail views get no new listeners from this call.
		if (mLdpLaunchMode != LdpLaunchMode.DISABLED) {
			mViews.getListingDetails().setOnClickListener(listenerFactory.getLdpListener());
			mViews.getJtomDetails().setOnClickListener(listenerFactory.getFlipJtomDetailsListener());
		}
		mViews.getCaptionView().findViewById(R.id.listing_counter_right_button)
				.setOnClickListener(listenerFactory.getNavigationArrowListener());
		mViews.getCaptionView().findViewById(R.id.listing_counter_left_button)
				.setOnClickListener(listenerFactory.getNavigationArrowListener());
		listenerFactory.trackImpression();
		showCaption();
	}

	/**
	 * Fills the caption with the pin's first listing, then positions it; returns true when the
	 * bubble would fall off screen, in which case nothing is moved.
	 */
	boolean placeCaptionOverMarker(MarkerData markerData) {
		populateCaption(markerData, 0);
		boolean isSingleListing = markerData.getListings().size() == 1;
		// A single-listing pin gets the extra left padding in placeCaptionAt, a group pin does
		// not.
		return placeCaptionAt(markerData.getPinLocation(), mPricePinHeightPx, isSingleListing);
	}

	private boolean placeCaptionAt(LatLong pinLatLong, int pinHeight,
			boolean singleListing) {
		// Places the bubble by padding its wrapper. For a pin at screen (200, 500), pin height 40,
		// caption 300 by 150, left extra 10, top extra 5 on a 480 by 800 map: x is 200 minus 150
		// plus 10, which is 60. y is 500 minus 40 minus 150 plus 5, which is 315. Bottom padding
		// is 800 minus 500 plus 40, which is 340.
		Point pinPoint = mGoogleMap.getProjection().toScreenLocation(pinLatLong.toLatLng());
		int mapWidthPx = mMapView.getWidth();
		int mapHeightPx = mMapView.getHeight();
		double captionX = (pinPoint.x);
		int captionY = (pinPoint.y) - pinHeight;
		// The property caption is measured when visible, otherwise the user-location caption;
		// hideCaption leaves the property caption VISIBLE inside the hidden wrapper so it is the
		// one chosen for pin taps.
		View caption = mViews.getCaptionView().getVisibility() == View.VISIBLE ?
						mViews.getCaptionView() :
						mViews.getCurrentLocationCaptionView();
		// The width comes from the layout params rather than a measurement, and the height from
		// the last measure pass.
		int captionWidth = caption.getLayoutParams().width;
		captionX = captionX - (captionWidth / 2.0)
				+ (singleListing ? mExtraLeftPaddingPx : 0);
		int captionHeight = caption.getMeasuredHeight();
		captionY = captionY - captionHeight + mExtraTopPaddingPx;
		// Any edge past the map's bounds marks the bubble as off screen, and the wrapper padding
		// is then left as it was.
		boolean isOffscreen = captionX < 0
				|| captionY < 0
				|| captionY + captionHeight > mapHeightPx
				|| captionX + captionWidth > mapWidthPx;
		if (!isOffscreen) {
			int padLeft = (int) captionX;
			int padTop = 0;
			int padRight = 0;
			// The bottom padding puts the caption's bottom edge at the pin's top, pinHeight pixels
			// above the anchor point.
			int padBottom = mapHeightPx - (pinPoint.y) + pinHeight;
			mViews.getCaptionViewWrapper().setPadding(padLeft, padTop, padRight, padBottom);
		}
		return isOffscreen;
	}

	/**
	 * Works out the camera target that leaves room above the pin for the taller caption variants.
	 * A removed-from-MLS pin with three listings adds the title height and the counter height;
	 * landscape adds its own padding.
	 */
	private LatLong getNewGeopointForAnimation(MarkerData markerData) {
		int newYOffset = markerData.mIsRemovedFromMls ? mJtomTitleHeightPx : 0;
		if (markerData.getListings().size() > 1) {
			newYOffset += mCounterHeighPx;
		}

		if (AndroidPhoneInfo.isInLandscapeOrientation(mComponents.getMapWrapper().getMapView()
				.getContext())) {
			newYOffset += mExtraLandscapePaddingPx;
		}

		Projection p = mComponents.getMapWrapper().getMapView().getMap().getProjection();
		// The pin's screen point is moved up by the offset and converted back to a LatLong, so
		// centering on it puts the pin that many pixels below the center; with no offset the pin
		// itself is the target.
		LatLong geoPoint = newYOffset > 0
				? LatLong.fromLatLng(
				p.fromScreenLocation(new Point(p.toScreenLocation(markerData.getPinLocation().toLatLng()).x,
						p.toScreenLocation(markerData.getPinLocation().toLatLng()).y - newYOffset)))
				: markerData.getPinLocation();
		return geoPoint;
	}

	private void centerPinOnMapAndShowCaption(final MarkerData markerData) {
		// Set before the animation starts so the camera callbacks it triggers do not hide the
		// caption.
		mIgnoreCameraChange = true;
		mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(
				getNewGeopointForAnimation(markerData).toLatLng()), new GoogleMap.CancelableCallback() {
			@Override
			public void onFinish() {// animation complete
				// Posting defers the placement to a later pass of the main loop, after the camera
				// callback has returned.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						// The listings may have been replaced while the camera moved; a pin no
						// longer in the list gets no caption, but the flag is still cleared.
						if (mMarkerDataList.contains(markerData)) {
							placeCaptionOverMarker(markerData);
							showCaptionAndSetListener(markerData);
						}
						mIgnoreCameraChange = false;
					}
				});
			}

			@Override
			public void onCancel() {
				// A cancelled animation shows no caption and re-enables camera-change handling.
				mIgnoreCameraChange = false;
			}
		});
	}

	private static boolean hasCommunity(ListingSummary listingSummary) {
		return Strings.isNonEmpty(listingSummary.getName());
	}

	/**
	 * Height of the caption's details area; it grows by the community text height when the first
	 * listing has a non-empty name.
	 */
	int getCaptionDetailsHeightPx(MarkerData markerData) {
		ListingSummary firstListing = markerData.getListings().get(0);
		boolean hasCommunity = hasCommunity(firstListing);
		return hasCommunity ? mCaptionDetailsHeightPx + mCommunityTextHeightPx :
				mCaptionDetailsHeightPx;
	}

	/**
	 * Sizes the details area and shows the counter row only for pins with more than one listing,
	 * before filling the chosen listing.
	 */
	private void populateCaption(MarkerData markerData, int listingIndex) {
		boolean visible = markerData.getListings().size() > 1;

		mViews.getListingDetails().getLayoutParams().height = getCaptionDetailsHeightPx(markerData);
		ViewUtil.setVisibility(visible,
				mViews.getCaptionView().findViewById(R.id.listing_counter_container));
		populateListingCaption(markerData.getListings(), listingIndex);
	}

	/**
	 * Fills the caption for one listing of a pin and updates the counter and arrows; the
	 * navigation arrows call this directly with the new index.
	 */
	void populateListingCaption(List<ListingSummary> listingSummaries, int listingIndex) {
		ListingSummary listingSummary = listingSummaries.get(listingIndex);
		boolean isJtom = listingSummary.isRemovedFromMls();

		populateListingCaptionText(listingSummary);

		if (isJtom) { // Populate JTOM title
			Resources res = mViews.getCaptionView().getResources();
			// Both title views get the same bold title, with the removal date appended when one is
			// known.
			String titleHtml = "<b>" + res.getString(R.string.map_jtom_title) + "</b>";
			Date removedDate = listingSummary.getRemovedFromMlsDate();
			if (removedDate != null) {
				String dateString = res.getString(R.string.map_jtom_title_date,
						Dates.asMonthDayYearString(removedDate));
				titleHtml += " " + dateString;
			}
			mViews.getJtomTitle1().setText(Html.fromHtml(titleHtml));
			mViews.getJtomTitle2().setText(Html.fromHtml(titleHtml));
		}

		// Not animated, so the flipper jumps to its first face for every newly shown listing.
		initCaption(isJtom, false, false);

		// Index 1 of a 3-listing pin reads "2 of 3 listings for this address"; both arrows are
		// enabled, while at index 2 the right one is disabled.
		String listingCounterText = Join.join(" ", listingIndex + 1, "of", listingSummaries.size(),
				"listings for this address");
		TextView listingCounterTextView = (TextView) mViews.getCaptionView()
				.findViewById(R.id.listing_counter_text);
		listingCounterTextView.setText(listingCounterText);
		mViews.getCaptionView().findViewById(R.id.listing_counter_right_button)
				.setEnabled(listingIndex + 1 < listingSummaries.size());
		mViews.getCaptionView().findViewById(R.id.listing_counter_left_button).
				setEnabled(listingIndex > 0);
	}

	/**
	 * Fills the text, badges and thumbnail of the caption from one listing; views that may be
	 * absent from the layout are null-checked and skipped.
	 */
	private void populateListingCaptionText(ListingSummary listingSummary) {
		mViews.getCaptionViewAddress().setText(listingSummary.getAddressLineLong());

		Resources res = mMapView.getContext().getResources();

		String naText = null;
		int price = listingSummary.getPrice();
		// A price of zero or less shows a not-disclosed text for listings removed from MLS and a
		// not-available text for sold ones; any other listing still shows its formatted price.
		if (price <= 0) {
			if (listingSummary.isRemovedFromMls()) {
				naText = res.getString(R.string.price_not_disclosed);
			} else if (listingSummary.isSold()) {
				naText = res.getString(R.string.price_not_available);
			}
		}
		AbstractListingDisplay d = listingSummary.getDisplay();
		boolean usePriceTextView = naText == null;
		if (usePriceTextView) {
			// Listings with a property record use the short price format, others the long one.
			String priceStr = listingSummary.hasProperty()
					? d.getPriceShort()
					: d.getPriceLong();
			mViews.getCaptionViewPrice().setText(Formatters.superscriptPlusSign(priceStr));
		} else {
			mViews.getCaptionViewPriceNa().setText(naText);
		}
		mViews.getCaptionViewPrice().setVisibility(usePriceTextView ? View.VISIBLE : View.GONE);
		mViews.getCaptionViewPriceNa().setVisibility(usePriceTextView ? View.GONE : View.VISIBLE);
		String bed = d.getBedShort();
		String sqft = d.getSqftLong(false);
		mViews.getCaptionViewSecondLine().setText(res.getString(
				R.string.map_caption_format_line, bed, sqft));
		String bath = d.getBaths();
		// The third line pairs baths with the pet policy when there is a property record, and with
		// lot square feet otherwise.
		String petPolicy = listingSummary.hasProperty()
				? listingSummary.getProperty().clientDisplayText.petPolicy
				: Formatters.formatLotSquareFeet(listingSummary.getLotSquareFeet(), false);
		String thirdLine = res.getString(R.string.map_caption_format_line, bath, petPolicy);

		// Foreclosures use the second third-line view and hide the first; other listings do the
		// reverse.
		if (listingSummary.isForeclosure()) {
			mViews.getCaptionViewThirdLine2().setText(thirdLine);
		} else {
			mViews.getCaptionViewThirdLine1().setText(thirdLine);
		}

		mViews.getCaptionViewThirdLine1().setVisibility(listingSummary.isForeclosure() ? View.GONE :
				View.VISIBLE);
		mViews.getCaptionViewThirdLine2().setVisibility(listingSummary.isForeclosure() ? View.VISIBLE :
				View.GONE);

		// Populate sold date
		TextView soldDateTextView = mViews.getSoldDate();
		// The sold date is shown only for a sold listing with a non-empty date, prefixed with " on
		// ".
		if (soldDateTextView != null) {
			if (listingSummary.isSold()) {
				Date soldDate = listingSummary.getSoldDate();
				if (!Dates.isEmpty(soldDate)) {
					soldDateTextView.setVisibility(View.VISIBLE);
					soldDateTextView.setText(" on " + Dates.asMonthDayYearString(soldDate));
				} else {
					soldDateTextView.setVisibility(View.GONE);
				}
			} else {
				soldDateTextView.setVisibility(View.GONE);
			}
		}

		// Populate photo info
		boolean isShowCase = listingSummary.isShowcase() && !listingSummary.isSold();
		// The photo frame border marks showcase listings.
		View photoFrame = mViews.getListingImageFrame();
		if (photoFrame != null) {
			photoFrame.setBackgroundResource(
					isShowCase ? R.drawable.showcase_property_border : R.drawable.normal_property_border);
		}
		TextView photoCountView = mViews.getListingPhotoCount();
		if (photoCountView != null) {
			photoCountView.setVisibility(listingSummary.getPhotoCount() < 1 ? View.GONE :
					View.VISIBLE);
			photoCountView.setBackgroundResource(
					isShowCase ? R.color.map_bubble_showcase_photocount_background : R.color.grey);
			photoCountView.setTextColor(isShowCase ? Color.BLACK : Color.WHITE);
			// A count of 1 reads "1 PHOTO" and larger counts use "PHOTOS"; a count of 0 hides the
			// view.
			photoCountView.setText(String.valueOf(listingSummary.getPhotoCount() > 1 ?
					listingSummary.getPhotoCount() + " PHOTOS" :
					listingSummary.getPhotoCount() + " PHOTO"));
		}
		ImageView listingBadgeImageView = mViews.getListingPhotoBadge();
		if (listingBadgeImageView != null) {
			// A badge id of 0 means no badge applies, and the badge view is hidden.
			int badgeDrawableId = ViewUtil.getSmallListingBadgeDrawableId(listingSummary);
			if (badgeDrawableId != 0) {
				listingBadgeImageView.setBackgroundResource(badgeDrawableId);
				listingBadgeImageView.setVisibility(View.VISIBLE);
			} else {
				listingBadgeImageView.setVisibility(View.GONE);
			}
		}
		ImageView photoImageView = mViews.getListingThumbnailPhoto();
		if (photoImageView != null) {
			// With no photos or a blank URL a local placeholder is shown, with a separate one for
			// listings removed from MLS; otherwise Glide loads the small thumbnail URL.
			if (listingSummary.getPhotoCount() < 1 ||
					Strings.isEmptyOrWhiteSpace(listingSummary.getPhotoUrl())) {
				photoImageView.setImageResource(listingSummary.isRemovedFromMls() ?
						R.drawable.no_photo_jtom_small : R.drawable.no_house_photo_sm);
			} else {
				Glide.with(mViews.getActivity()).
						load(ListingImageInfo.makeSmallUrl(
								ListingImageInfo.makeThumbUrl(listingSummary.getPhotoUrl()))).
						into(photoImageView);
			}
		}

		// Populate reduced price icon
		View priceReducedIcon = mViews.getListingIconReduced();
		if (priceReducedIcon != null) {
			if (listingSummary.isPriceReduced()) {
				priceReducedIcon.setVisibility(View.VISIBLE);
			} else {
				priceReducedIcon.setVisibility(View.GONE);
			}
		}

		// Populate earmark
		ImageView earmarkImage = mViews.getEarmarkImage();
		// A drawable id of 0 means no earmark, and the earmark view is hidden.
		int earmarkId = ViewUtil.getListingEarmarkDrawableId(listingSummary);
		if (earmarkId != 0) {
			earmarkImage.setImageResource(earmarkId);
			earmarkImage.setVisibility(View.VISIBLE);
		} else {
			earmarkImage.setVisibility(View.GONE);
		}

		// Populate new home plan, foreclosure and bank owned
		View newHomePlanForeclosureBankOwnedView = mViews.getNewHomePlanForeclosureBankOwnedView();
		// The row shows when the listing is a foreclosure or a new plan; a foreclosure shows both
		// the bank-owned and foreclosure badges.
		if (newHomePlanForeclosureBankOwnedView != null) {
			boolean isForeclosure = listingSummary.isForeclosure();
			boolean isNewPlan = listingSummary.isNewPlan();
			newHomePlanForeclosureBankOwnedView.setVisibility(
					isForeclosure || isNewPlan ? View.VISIBLE : View.GONE);
			newHomePlanForeclosureBankOwnedView.findViewById(R.id.new_home_badge).
					setVisibility(isNewPlan ? View.VISIBLE : View.GONE);
			newHomePlanForeclosureBankOwnedView.findViewById(R.id.bank_owned_bagde).
					setVisibility(isForeclosure ? View.VISIBLE : View.GONE);
			newHomePlanForeclosureBankOwnedView.findViewById(R.id.foreclosure_badge).
					setVisibility(isForeclosure ? View.VISIBLE : View.GONE);
		}

		// Populate community name
		TextView communityNameView = mViews.getCaptionViewCommunity();
		// The community line appears only for a non-empty name, which matches the extra height
		// from getCaptionDetailsHeightPx.
		if (communityNameView != null) {
			String communityName = listingSummary.getName();
			if (Strings.isNonEmpty(communityName)) {
				communityNameView.setText(communityName);
				communityNameView.setVisibility(View.VISIBLE);
			} else {
				communityNameView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets which title, divider and icon views show for a removed-from-MLS listing or a normal
	 * one, and which flipper face is displayed.
	 */
	void initCaption(boolean isJtom, boolean showJtomDetails, boolean animated) {
		// Listing/JTOM element visibility
		mViews.getJtomTitle1().setVisibility(isJtom ? View.VISIBLE : View.GONE);
		mViews.getJtomTitle2().setVisibility(isJtom ? View.VISIBLE : View.GONE);
		mViews.getJtomTitleDevider1().setVisibility(isJtom ? View.VISIBLE : View.GONE);
		mViews.getJtomTitleDevider2().setVisibility(isJtom ? View.VISIBLE : View.GONE);
		mViews.getGoIcon().setVisibility(isJtom ? View.GONE : View.VISIBLE);
		mViews.getInfoIcon().setVisibility(isJtom ? View.VISIBLE : View.GONE);
		ViewFlipper flipper = mViews.getViewFlipper();
		// The animated path flips to the flipper's other face from whichever is showing now.
		if (isJtom && animated) {
			AnimationFactory.flipTransition(flipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
		} else {
			// Clearing the flipper animations makes the child change below take effect instantly.
			flipper.setInAnimation(null);
			flipper.setOutAnimation(null);
			if (!isJtom) {
				flipper.setDisplayedChild(0);
			} else if (!animated) {
				flipper.setDisplayedChild(showJtomDetails ? 1 : 0);
			}
			flipper.invalidate();
		}
	}

	/**
	 * Keeps the search for detail launches and impression counts, then replaces all markers with
	 * its results.
	 */
	public void setSearch(Search search) {
		mSearch = search;
		setListings(search.getSearchResults());
	}

	/**
	 * Hides the caption and clears every marker before adding the new set.
	 */
	public void setListings(List<ListingSummary> listings) {
		hideCaption();
		clearListings();
		// The copy becomes the master list up front, so the private addListings is told not to add
		// to it again.
		mMasterListingSummaries = new ArrayList<>(listings);
		addListings(mMasterListingSummaries, false);
	}

	/**
	 * Adds to the markers already shown; listings already in the master list are skipped, so the
	 * same listings can be passed twice without duplicate pins.
	 */
	public void addListings(List<ListingSummary> listings) {
		if (mMasterListingSummaries == null) {
			mMasterListingSummaries = new ArrayList<>();
		}
		addListings(listings, true);
	}

	/**
	 * Groups mappable listings by location key, then makes one marker per location. Each marker
	 * carries the recent-viewed timestamp read at the start.
	 */
	private void addListings(List<ListingSummary> listings, boolean shouldSyncMasterListing) {
		final long updateTimeStamp = RecentListingsStore.getLastUpdateTime();
		Map<LatLongKey, List<ListingSummary>> locationToListingsMap = new HashMap<LatLongKey, List<ListingSummary>>();
		for (ListingSummary listingSummary : listings) {
			// Expired listings count as both expired and unmappable and get no marker.
			if (listingSummary.isExpired()) {
				mExpiredCount++;
				mUnMappableSize++;
				continue;
			}
			if (!listingSummary.isLatLongValid()) {
				mUnMappableSize++;
				continue;
			}
			// Duplicates are checked only against the master list, not against other listings in
			// the same call.
			if (shouldSyncMasterListing) {
				// Skip listings that are already in the master list
				if (mMasterListingSummaries.contains(listingSummary)) {
					continue;
				}
				mMasterListingSummaries.add(listingSummary);
			}

			// Listings whose locations give equal keys share one list and therefore one marker.
			LatLongKey key = new LatLongKey(listingSummary);
			List<ListingSummary> listingList = locationToListingsMap.get(key);
			if (listingList == null) {
				listingList = new ArrayList<>();
			}
			listingList.add(listingSummary);
			locationToListingsMap.put(key, listingList);
		}

		for (LatLongKey latLongKey : locationToListingsMap.keySet()) {
			final List<ListingSummary> listingsAtSameLocation = locationToListingsMap.get(latLongKey);
			ListingSummary listingSummary = listingsAtSameLocation.get(0);
			String price = null;
			// Only a single-listing pin gets a label; a removed listing with a known date is
			// labelled with that short date, and group pins keep a null label.
			if (listingsAtSameLocation.size() == 1) {
				if (listingSummary.isRemovedFromMls() && listingSummary.getRemovedFromMlsDate() != null) {
					price = Dates.asShortMonthDayString(listingSummary.getRemovedFromMlsDate());
				} else {
					price = listingSummary.getDisplay().getPriceShort();
				}
			}

			MarkerData item = new MarkerData(listingsAtSameLocation, price, updateTimeStamp);
			// getIcon must run before getIconLeftRatio, because rendering the price pin is what
			// computes the anchor ratio; group pins never render one, so their ratio stays 0.
			BitmapDescriptor icon = item.getIcon();
			float iconXRatio = item.getIconLeftRatio();
			MarkerOptions options = new MarkerOptions()
					.position(item.getPinLocation().toLatLng())
					.anchor(iconXRatio, 1.0f)
					.icon(icon)
					.visible(!mIsHidden);
			addMarker(mGoogleMap, options);
			mMarkerDataList.add(item);
			// Adding stops once 300 markers exist, and the rest of this call's locations get none.
			// Which locations are kept follows the HashMap's iteration order, not the input order.
			if (mMarkerDataList.size() >= 300) {
				return;
			}
		}

	}

	/**
	 * Resets the selection, counters, master list and marker data, then removes the markers
	 * through the parent clear.
	 */
	public void clearListings() {
		mLastClickedMarker = null;
		mLastClickedMarkerData = null;
		mUnMappableSize = 0;
		mExpiredCount = 0;
		if (mMasterListingSummaries != null) {
			mMasterListingSummaries.clear();
		}
		if (mMarkerDataList.size() > 0) {
			mMarkerDataList.clear();
		}
		clear();
	}

	/**
	 * Switches the wrapper to the location caption and positions it above the dot; the off-screen
	 * result is ignored.
	 */
	public void onUserLocationTapped(LatLong userLoc) {
		showLocationCaption();
		placeCaptionAt(userLoc, LOCATION_DOT_SIZE, false);
	}

	public void onTappedOffUserLocation() {
		// The caption is hidden only when the collection holds no markers.
		if (size() == 0) hideCaption();
	}

	/**
	 * Leaves the property caption VISIBLE inside the hidden wrapper, which is what placeCaptionAt
	 * checks to choose the property caption.
	 */
	public void hideCaption() {
		mLastClickedMarker = null;
		mLastClickedMarkerData = null;
		mViews.getCaptionViewWrapper().setVisibility(View.GONE);
		mViews.getCaptionView().setVisibility(View.VISIBLE);
		mViews.getCurrentLocationCaptionView().setVisibility(View.GONE);
	}

	/**
	 * Returns true only when the wrapper was visible and has now been hidden.
	 */
	public boolean hideCaptionIfVisible() {
		boolean hidden = false;
		if (mViews.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
			hideCaption();
			hidden = true;
		}
		return hidden;
	}

	@Override
	public void startDrag() {
		hideCaptionIfVisible();
	}

	private void showCaption() {
		mViews.getCaptionViewWrapper().setVisibility(View.VISIBLE);
		mViews.getCurrentLocationCaptionView().setVisibility(View.GONE);
		mViews.getCaptionView().setVisibility(View.VISIBLE);
		// Brings the wrapper to the front so it draws above its sibling views.
		mViews.getCaptionViewWrapper().bringToFront();
	}

	private void showLocationCaption() {
		mViews.getCaptionViewWrapper().setVisibility(View.VISIBLE);
		mViews.getCurrentLocationCaptionView().setVisibility(View.VISIBLE);
		mViews.getCaptionView().setVisibility(View.GONE);
	}

	/**
	 * True when any of the given listings has its id in the recent-listings store.
	 */
	boolean containsRecentListing(Collection<ListingSummary> listingSummaries) {
		Set<IdItem> recentListingIds = mRecentListingsStore.getIdItems();
		for (ListingSummary listingSummary : listingSummaries) {
			if (recentListingIds.contains(listingSummary.getIdItem())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts the coordinates to E6 integer values and scans the marker data linearly; no match
	 * throws IllegalStateException.
	 */
	public int getIndexOfPinAtLatLong(double latitude, double longitude) {
		GeoPoint point = new GeoPoint(MapUtil.toE6(latitude), MapUtil.toE6(longitude));
		for (int i = 0; i < mMarkerDataList.size(); i++) {
			MarkerData data = mMarkerDataList.get(i);
			if (data.getPinLocation().equals(point)) {
				return i;
			}
		}
		throw new IllegalStateException("No pin found at point " + point);
	}

	/**
	 * Without a display manager the map is never in scout mode.
	 */
	private boolean inScoutMode() {
		return mComponents.getDisplayManager() != null
				&& mComponents.getDisplayManager().getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT;
	}

	/**
	 * Describes one marker: its listings, location, label and the status flags that choose its pin
	 * image. All flags come from the first listing only.
	 */
	private class MarkerData {
		private List<ListingSummary> mListingsInThisPin;
		LatLong mPinLocation;
		private long mUpdateTimeStamp;
		private String mPrice;
		private BitmapDescriptor mPricePinDrawable;
		private float mIconXRatio;

		boolean mIsSold;
		boolean mIsPriceReduced;
		boolean mIsSaved;
		boolean mIsRecentViewed;
		boolean mIsRemovedFromMls;
		boolean mIsRental;
		RentalPriceType mRentalPriceType;

		/**
		 * The list must hold at least one listing; the pin is placed at the first listing's
		 * location and the label is trimmed.
		 */
		public MarkerData(List<ListingSummary> listingsInThisPin, String price, long updateTimeStamp) {
			ListingSummary firstListing = listingsInThisPin.get(0);
			mPinLocation = firstListing.getLatLong();
			mListingsInThisPin = listingsInThisPin;
			mUpdateTimeStamp = updateTimeStamp;
			mPrice = price != null ? price.trim() : null;
			mIsRecentViewed = containsRecentListing(listingsInThisPin);
			mIsPriceReduced = firstListing.isPriceReduced();
			mIsSold = firstListing.isSold();
			// A listing counts as saved only while a user is signed in.
			mIsSaved = CurrentUserStore.getInstance().isSignedIn() &&
					SavedListings.getInstance().isSavedListing(firstListing.getIdItem());
			mIsRemovedFromMls = firstListing.isRemovedFromMls();
			mIsRental = firstListing.hasProperty();
			if (mIsRental) {
				// Only listings with a property record get a rental price type, which then picks
				// the rental template in _getIcon.
				mRentalPriceType = RentalPriceType.fromProperty(firstListing.getProperty());
			}
		}

		public LatLong getPinLocation() {
			return mPinLocation;
		}

		public BitmapDescriptor getIcon() {
			final long lastUpdateTime = RecentListingsStore.getLastUpdateTime();
			// The recent-viewed status may have changed since this item was created; it only ever changes from false to true
			if (!mIsRecentViewed && mUpdateTimeStamp < lastUpdateTime) {
				//These data will be in sync, let's update the time
				mUpdateTimeStamp = lastUpdateTime;
				//Reload the recent-viewed status
				mIsRecentViewed = containsRecentListing(mListingsInThisPin);
			}
			// Group pins use fixed images. Any listing that is neither sold nor removed gives the
			// normal group image; otherwise a sold one gives the sold image, and only removed
			// listings give the delisted image. For example, one sold plus one removed gives the
			// sold image.
			Drawables ds = mDrawables;
			if (mListingsInThisPin.size() > 1) {
				boolean hasSoldinGroup = false;
				for (final ListingSummary listingSummary : mListingsInThisPin) {
					final boolean isSold = listingSummary.isSold();
					if (!isSold && !listingSummary.isRemovedFromMls()) {
						return ds.getGroupPinDrawable();
					} else if(isSold) {
						hasSoldinGroup = true;
					}
				}
				return hasSoldinGroup ? ds.getGroupPinSoldDrawable() : ds.getGroupPinJtomDrawable();
			}
			return _getIcon();
		}

		public List<ListingSummary> getListings() {
			return mListingsInThisPin;
		}

		/**
		 * Renders the pin image once and caches it, so later status changes do not change a pin
		 * that was already drawn.
		 */
		@SuppressLint("NewApi")
		private BitmapDescriptor _getIcon() {
			if (mPricePinDrawable != null) {
				return mPricePinDrawable;
			}
			Views vws = mViews;
			// Sold comes before removed, which comes before price-reduced, which comes before
			// normal. Within reduced and normal, saved comes before viewed; sold, removed and
			// delisted pins have no rental variant.
			PinType pinType;
			if (mIsSold) {
				pinType = mIsRecentViewed ? PinType.SOLD_VIEWED : PinType.SOLD;
			} else if (mIsRemovedFromMls) {
				pinType = PinType.DELISTED;
			} else if (mIsPriceReduced) {
				if (mIsSaved) {
					pinType = mIsRental ? PinType.RENTAL_REDUCED_SAVED : PinType.REDUCED_SAVED;
				} else {
					if (mIsRecentViewed) {
						pinType = mIsRental ? PinType.RENTAL_REDUCED_VIEWED : PinType.REDUCED_VIEWED;
					} else {
						pinType = mIsRental ? PinType.RENTAL_REDUCED : PinType.REDUCED;
					}
				}
			} else {
				if (mIsSaved) {
					pinType = mIsRental ? PinType.RENTAL_SAVED : PinType.SAVED;
				} else {
					if (mIsRecentViewed) {
						pinType = mIsRental ? PinType.RENTAL_VIEWED : PinType.VIEWED;
					} else {
						pinType =  mIsRental ? PinType.RENTAL_BASIC : PinType.BASIC;
					}
				}
			}
			// Rental pins pick the template by rental price type, other pins by the label's
			// length.
			TextView pinTextView;
			if (mRentalPriceType != null) {
				pinTextView = vws.getRentalPinTextView(mRentalPriceType, pinType);
			} else {
				pinTextView = vws.getPinTextView(mPrice, pinType);
			}
			// The template's layout text is restored after drawing, so the shared view is
			// unchanged for the next pin using it.
			CharSequence origText = pinTextView.getText();
			pinTextView.setText(mPrice);
			// The anchor ratio is taken after the label is set, so it reflects this pin's text.
			mIconXRatio = MarkerAnchorRatio.getLeftRatio(pinTextView);
			int width = pinTextView.getWidth();
			int height = pinTextView.getHeight();
			// A template that has not been laid out reports 0 size, so it is measured with
			// unspecified specs to get its natural size.
			if (width <= 0 || height <= 0) {
				pinTextView.measure(0, 0);
				width = pinTextView.getMeasuredWidth();
				height = pinTextView.getMeasuredHeight();
			}
			Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newBitmap);
			pinTextView.draw(canvas);
			mPricePinDrawable = BitmapDescriptorFactory.fromBitmap(newBitmap);
			pinTextView.setText(origText);
			return mPricePinDrawable;
		}

		float getIconLeftRatio() {
			return mIconXRatio;
		}

		/**
		 * Compares every field, including the timestamp and recent-viewed flag that getIcon may
		 * change; the identity check makes a MarkerData still in mMarkerDataList match itself in
		 * centerPinOnMapAndShowCaption.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof MarkerData)) return false;

			MarkerData that = (MarkerData) o;

			if (Float.compare(that.mIconXRatio, mIconXRatio) != 0)
				return false;
			if (mIsPriceReduced != that.mIsPriceReduced)
				return false;
			if (mIsRecentViewed != that.mIsRecentViewed)
				return false;
			if (mIsRemovedFromMls != that.mIsRemovedFromMls)
				return false;
			if (mIsRental != that.mIsRental)
				return false;
			if (mIsSaved != that.mIsSaved)
				return false;
			if (mIsSold != that.mIsSold)
				return false;
			if (mUpdateTimeStamp != that.mUpdateTimeStamp)
				return false;
			if (mListingsInThisPin != null ? !mListingsInThisPin.equals(that.mListingsInThisPin) : that.mListingsInThisPin != null)
				return false;
			if (mPinLocation != null ? !mPinLocation.equals(that.mPinLocation) : that.mPinLocation != null)
				return false;
			if (mPrice != null ? !mPrice.equals(that.mPrice) : that.mPrice != null)
				return false;
			if (mPricePinDrawable != null ? !mPricePinDrawable.equals(that.mPricePinDrawable) : that.mPricePinDrawable != null)
				return false;
			if (mRentalPriceType != that.mRentalPriceType)
				return false;

			return true;
		}

		/**
		 * Combines the same fields as equals in the usual 31-multiplier manner, so equal instances
		 * give equal hashes.
		 */
		@Override
		public int hashCode() {
			int result = mListingsInThisPin != null ? mListingsInThisPin.hashCode() : 0;
			result = 31 * result + (int) (mUpdateTimeStamp ^ (mUpdateTimeStamp >>> 32));
			result = 31 * result + (mPrice != null ? mPrice.hashCode() : 0);
			result = 31 * result + (mPricePinDrawable != null ? mPricePinDrawable.hashCode() : 0);
			result = 31 * result + (mIconXRatio != +0.0f ? Float.floatToIntBits(mIconXRatio) : 0);
			result = 31 * result + (mPinLocation != null ? mPinLocation.hashCode() : 0);
			result = 31 * result + (mIsSold ? 1 : 0);
			result = 31 * result + (mIsPriceReduced ? 1 : 0);
			result = 31 * result + (mIsSaved ? 1 : 0);
			result = 31 * result + (mIsRecentViewed ? 1 : 0);
			result = 31 * result + (mIsRemovedFromMls ? 1 : 0);
			result = 31 * result + (mIsRental ? 1 : 0);
			result = 31 * result + (mRentalPriceType != null ? mRentalPriceType.hashCode() : 0);
			return result;
		}
	}
}
