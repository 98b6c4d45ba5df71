/*
 * Manages the caption bubble shown over a Google map for listing markers, and decides when to hide
 * it on marker clicks, map taps and camera moves. Views looks up the caption and pin template
 * views from the activity once and caches caption children by id, while Drawables builds the pin
 * bitmaps once. The collection's constructor reads pixel sizes from resources and starts with the
 * caption hidden. populateListingCaption fills the caption from one summary in a list, then
 * initCaption sets the title, icon and flipper state. mLastClickedMarker is the shared click
 * state, and hideCaption clears it.
 */
package com.belvelix.realtorlib.map;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.AbstractListingDisplay;
import com.belvelix.realtorlib.search.ClusteredMapPinInfo;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.tekle.oss.android.animation.AnimationFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterMarkerCollection extends MarkerCollection {

    public enum LdpLaunchMode {
        DISABLED, MULTIPLE, SINGLE
    }

    /**
     * Holds the views the caption and pins draw into, all resolved from one activity, so callers
     * never search the layout themselves.
     */
    public static class Views {

        /**
         * For each PinType, maps a text length to the template TextView used for pin labels of
         * that many characters; key -1 holds the fallback for longer text.
         */
        private Map<PinType, SparseArray<TextView>> mPinTextViewMap;

        /**
         * For rental pin containers, maps each RentalPriceType to its own TextView instead of
         * keying by text length.
         */
        private Map<PinType, Map<RentalPriceType, TextView>> mRentalPinTextViewMap;
        
        private View mCaptionViewWrapper;

        private View mCaptionView;

        private View mCurrentLocationCaptionView;

        /**
         * Caches caption child views by resource id so each findViewById runs once per id; a null
         * result is stored, so that id is looked up again on the next call.
         */
        private SparseArray<View> mViewMap = new SparseArray<>();

        private Activity mActivity;

        /**
         * Each PinType's container is found under map_pin_container; a container tagged
         * "map_pin.rental" is indexed by price type, any other by label length.
         */
        public Views(Activity activity) {
            mCaptionViewWrapper = activity.findViewById(R.id.map_caption_wrapper);
            mCaptionView = activity.findViewById(R.id.map_caption);
            mCurrentLocationCaptionView = activity.findViewById(R.id.current_location_caption);
            mPinTextViewMap = new HashMap<>();
            mRentalPinTextViewMap = new HashMap<>();
            final ViewGroup allPinContainer = (ViewGroup) activity.findViewById(R.id.map_pin_container);

            for (PinType type : PinType.values()) {
                ViewGroup viewGroup = (ViewGroup) allPinContainer.findViewById(type.containerId);
                if ("map_pin.rental".equals(viewGroup.getTag())) {
                    initRentalPinTextViewMap(viewGroup, type);
                } else {
                    initPinTextViewMap(viewGroup, type);
                }
            }

            mActivity = activity;
        }

        public Activity getActivity() {
            return mActivity;
        }

        /**
         * Each child TextView is stored under its own text length and also fills every shorter
         * length not yet taken, so a label gets the first template that holds it. Example:
         * children with texts of length 3 and 5 give 0–3 to the first and 4–5 to the second, since
         * filling stops at the taken slot 3. The last child also becomes key -1.
         */
        private void initPinTextViewMap(ViewGroup pinContainer, PinType type) {
            SparseArray<TextView> pinTextViews = new SparseArray<>();
            mPinTextViewMap.put(type, pinTextViews);
            TextView textView = null;
            for (int i = 0; i < pinContainer.getChildCount(); ++i) {
                textView = (TextView) pinContainer.getChildAt(i);
                final int length = textView.getText().length();
                pinTextViews.put(length, textView);
                textView.setDrawingCacheEnabled(true);
                // Fill backwards for size.
                for (int j = length - 1; j >= 0 && pinTextViews.get(j) == null; --j) {
                    pinTextViews.put(j, textView);
                }
            }
            // Only set when the container had at least one child; an empty container leaves no -1
            // fallback.
            if (textView != null) {
                pinTextViews.put(-1, textView);
            }
        }

        private void initRentalPinTextViewMap(ViewGroup pinContainer, PinType type) {
            Map<RentalPriceType, TextView> textViews = new HashMap<>();
            mRentalPinTextViewMap.put(type, textViews);

            for (RentalPriceType rentalPriceType : RentalPriceType.values()) {
                TextView textView = (TextView) pinContainer.findViewById(rentalPriceType.textViewId);
                textViews.put(rentalPriceType, textView);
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
         * A length with no template gets the -1 fallback, which is then stored under that length
         * so later lookups hit directly. Example: with templates up to length 5, a 7-character
         * label gets the last template and 7 is cached to it.
         */
        TextView getPinTextView(String text, PinType type) {
            SparseArray<TextView> pinTextViews = mPinTextViewMap.get(type);
            final int length = text.length();
            TextView itemPinView = pinTextViews.get(length);
            if (itemPinView == null) {
                itemPinView = pinTextViews.get(-1);
                pinTextViews.put(length, itemPinView);
            }
            return itemPinView;
        }

        /**
         * Returns the TextView for the given price type from the rental map of this pin type.
         */
        TextView getRentalPinTextView(RentalPriceType priceType, PinType pinType) {
            Map<RentalPriceType, TextView> rentalPinTextViews = mRentalPinTextViewMap.get(pinType);
            return rentalPinTextViews.get(priceType);
        }

        /**
         * Searches only inside mCaptionView, so every getter below finds views in the listing
         * caption, not in the current location caption.
         */
        private View getView(int resId) {
            View view = mViewMap.get(resId);
            if (view == null) {
                view = mCaptionView.findViewById(resId);
                mViewMap.put(resId, view);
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
     * Builds five pin bitmaps once in the constructor so every marker can reuse the same
     * descriptors.
     */
    public static class Drawables {
        private BitmapDescriptor defaultPinDrawable;

        private BitmapDescriptor groupPinDrawable;

        private BitmapDescriptor groupPinSoldDrawable;

        private BitmapDescriptor groupPinJtomDrawable;

        private BitmapDescriptor pricePinDrawable;

        public Drawables() {
            defaultPinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.map_pin);
            groupPinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple);
            groupPinSoldDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple_sold);
            groupPinJtomDrawable = BitmapDescriptorFactory.fromResource(R.drawable.mappin_multiple_delisted);
            pricePinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.map_price_pin);
        }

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
    
    private static final int LOCATION_DOT_SIZE = 10;

    private static final long serialVersionUID = 1L;

    /**
     * Taken from the shared CurrentUserStore instance when the collection is created.
     */
    CurrentUserStore mCurrentUserStore = CurrentUserStore.getInstance();

    ContainerComponents mComponents;

    MapView mMapView;
    GoogleMap mGoogleMap;

    /**
     * Search context.
     */
    Search mSearch;

    Drawables mDrawables;

    Views mViews;

    /**
     * Last camera zoom, truncated to an int, compared in onCameraChange.
     */
    private int mLastZoomLevel;

    /**
     * Last camera center; null until the first camera change is seen.
     */
    private LatLng mLastCenter;

    private boolean mIsHidden = false;

    /**
     * The marker whose caption is shown; a second click on it is passed on as unhandled, and
     * hideCaption resets it to null.
     */
    private Marker mLastClickedMarker = null;

    private int mUnMappableSize;

    private int mExpiredCount;

    /**
     * Pin height in pixels, added to the caption's bottom padding so the caption sits above the
     * pin.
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
     * While true, onCameraChange returns at once and does not update mLastZoomLevel or
     * mLastCenter, so the next change is compared with the values from before the flag was set.
     */
    boolean mIgnoreCameraChange;

    List<ClusteredMapPinInfo> mClustered;

    /**
     * The map and GoogleMap come from the components' map wrapper, so components must already hold
     * a MapView; all sizes are read here once.
     */
    public ClusterMarkerCollection(Drawables drawables, ContainerComponents components, Views views) {
        mComponents = components;
        mMapView = components.getMapWrapper().getMapView();
        mGoogleMap = mMapView.getMap();
        mDrawables = drawables;
        mViews = views;

        Resources resources = mMapView.getResources();
        // Uses the map_pin drawable's intrinsic height; a drawable with no intrinsic size reports
        // 0, so the dimension resource is used instead.
        mPricePinHeightPx = resources.getDrawable(R.drawable.map_pin).getIntrinsicHeight();
        if (mPricePinHeightPx == 0) {
            mPricePinHeightPx = resources.getDimensionPixelSize(R.dimen.map_price_pin_height);
        }
        mCounterHeighPx = resources.getDimensionPixelSize(R.dimen.map_caption_counter_height);
        mCaptionDetailsHeightPx = resources.getDimensionPixelSize(R.dimen.map_caption_details_height);
        mCommunityTextHeightPx = resources.getDimensionPixelSize(R.dimen.map_caption_community_height);
        // The JTOM title height includes its divider, since both are shown or hidden together in
        // initCaption.
        mJtomTitleHeightPx = resources.getDimensionPixelSize(R.dimen.map_caption_jtom_title_height)
                + resources.getDimensionPixelSize(R.dimen.map_caption_jtom_title_devider_height);

        mExtraLandscapePaddingPx = resources.getDimensionPixelSize(R.dimen.map_caption_extra_landscape_padding);
        mExtraTopPaddingPx = resources.getDimensionPixelSize(R.dimen.map_caption_extra_top_padding);
        mExtraLeftPaddingPx = resources.getDimensionPixelSize(R.dimen.map_caption_extra_left_padding);

        // Starts with the caption wrapper gone and no marker recorded, the same state a map tap
        // gives.
        hideCaption();
    }

    /**
     * Returns false, leaving the click to other handlers, when the collection is hidden, does not
     * contain the marker, or the marker is already the one shown; otherwise records the marker and
     * returns true to consume the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mIsHidden || !contains(marker) || (mLastClickedMarker == marker)) {
            return false;
        }

        inScoutMode();

        // Hide the caption when a new marker is clicked
        // (but not when the displayed caption is clicked again).
        if (mLastClickedMarker != null) {
            // Only needed when some caption was open; hideCaption also clears mLastClickedMarker,
            // which is set again just below.
            hideCaption();
        }

        mLastClickedMarker = marker;
        indexOf(marker);

        return true;
    }

    @Override
    public void onMapClick(LatLng location) {
        // Any tap on empty map closes the caption and forgets the clicked marker.
        hideCaption();
    }

    @Override
    public void startDrag() { }

    /**
     * Outside scout mode the caption is closed when the integer zoom changes or the center moves;
     * in scout mode it stays open. Example: zooming from 14.2 to 14.9 keeps zoom 14 and does not
     * close it, but 14.9 to 15.1 does.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Ignore camera changes while flagged.
        if (mIgnoreCameraChange) {
            return;
        }

        final boolean scoutMode = inScoutMode();

        int currentZoomLevel = (int) cameraPosition.zoom;
        if (!scoutMode && (currentZoomLevel != mLastZoomLevel)) {
            hideCaption();
        }
        // Recorded in every mode, so leaving scout mode compares against the latest camera, not an
        // older one.
        mLastZoomLevel = currentZoomLevel;

        LatLng currentCenter = cameraPosition.target;
        // The null check makes the first camera event only record the center rather than close the
        // caption.
        if (!scoutMode && ((mLastCenter != null) && !currentCenter.equals(mLastCenter))) {
            hideCaption();
        }
        mLastCenter = currentCenter;
    }

    public int getUnMappableSize() {
        return mUnMappableSize;
    }

    public int getExpiredCount() {
        return mExpiredCount;
    }

    ClusterMarkerCollection _this() {
        return this;
    }

    /**
     * Places the caption above a map point and returns true when it would not fit inside the map,
     * in which case padding is left as it was. Example: point at x=300, y=500 with height 40,
     * caption 200 wide and 150 tall: padLeft = 300 - 100 = 200, padTop = 500 - 40 - 150 + extra
     * top padding, padBottom = mapHeight - 500 + pin height.
     */
    private boolean placeCaptionAt(LatLong latLong, int height, boolean isPricePin) {
        Point centerPx = mGoogleMap.getProjection().toScreenLocation(latLong.toLatLng());
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();

        double widthLeft = centerPx.x;
        int heightAbove = centerPx.y - height;

        // Measures whichever caption is currently visible; hideCaption and showCaption leave the
        // listing caption visible, showLocationCaption the location one.
        View view = (mViews.getCaptionView().getVisibility() == View.VISIBLE) ? mViews.getCaptionView()
                : mViews.getCurrentLocationCaptionView();
        // Takes the width from the layout params, so the caption is expected to have a fixed pixel
        // width there.
        int captionWidth = view.getLayoutParams().width;
        double padLeft = widthLeft - (captionWidth / 2.0) + (isPricePin ? mExtraLeftPaddingPx : 0);

        // Uses the last measured height, which is 0 if the view has not yet been measured.
        int captionHeight = view.getMeasuredHeight();
        double padTop = (heightAbove - captionHeight) + mExtraTopPaddingPx;
        int padBottom = (mapHeight - centerPx.y) + mPricePinHeightPx;

        boolean doesNotFit = ((padLeft < 0) || (padTop < 0) || ((padTop + captionHeight) > mapHeight) || ((padLeft + captionWidth) > mapWidth));

        // Only reposition the caption if it fits.
        if (!doesNotFit) {
            // Only left and bottom padding are set: the wrapper positions the caption from the
            // bottom edge, and padTop is used only for the fit check.
            mViews.getCaptionViewWrapper().setPadding((int) padLeft, 0, 0, padBottom);
        }

        return doesNotFit;
    }

    private static boolean hasCommunity(ListingSummary listingSummary) {
        return Strings.isNonEmpty(listingSummary.getName());
    }

    /**
     * Fills the caption from summaries at index, which must be in range of the list. Example:
     * index 1 of 5 gives "2 of 5 listings for this address", with both arrows enabled; index 0
     * disables the left arrow and index 4 the right.
     */
    void populateListingCaption(List<ListingSummary> summaries, int index) {

        ListingSummary summary = summaries.get(index);
        // Listings removed from the MLS get the JTOM title and the info icon instead of the go
        // icon.
        boolean jtomTitleVisible = summary.isRemovedFromMls();

        populateListingCaptionText(summary);

        // Set JTOM title.
        if (jtomTitleVisible) {
            Resources resources = mViews.getCaptionView().getResources();
            // The title is bold HTML; the removal date is appended only when the summary has one.
            String jtomTitleHtml = "<b>" + resources.getString(R.string.map_jtom_title) + "</b>";

            Date removedFromMlsDate = summary.getRemovedFromMlsDate();
            if (removedFromMlsDate != null) {
                String dateString = resources.getString(R.string.map_jtom_title_date,
                        Dates.asMonthDayYearString(removedFromMlsDate));
                jtomTitleHtml += " " + dateString;
            }
            // Both title views get the same text because initCaption shows or hides both together.
            mViews.getJtomTitle1().setText(Html.fromHtml(jtomTitleHtml));
            mViews.getJtomTitle2().setText(Html.fromHtml(jtomTitleHtml));
        }

        // Runs after the text is set so the titles, icons and flipper child match this listing;
        // with both flags false the flipper always shows child 0 without animation.
        initCaption(jtomTitleVisible, false, false);

        String text = Join.join(" ", Integer.valueOf(index + 1), "of", Integer.valueOf(summaries.size()),
                "listings for this address");

        TextView countTextView = (TextView) mViews.getCaptionView().findViewById(R.id.listing_counter_text);
        countTextView.setText(text);

        View rightButton = mViews.getCaptionView().findViewById(R.id.listing_counter_right_button);
        rightButton.setEnabled(index + 1 < summaries.size());

        View leftButton = mViews.getCaptionView().findViewById(R.id.listing_counter_left_button);
        leftButton.setEnabled(index > 0);
    }

    /**
     * Writes every caption field for one listing; fields that depend on flags are always set to
     * shown or gone, so nothing from a previously shown listing remains.
     */
    private void populateListingCaptionText(ListingSummary listingSummary) {
        // Set address
        mViews.getCaptionViewAddress().setText(listingSummary.getAddressLineLong());

        // Set price
        String notAvailableString = null;
        Resources resources = mMapView.getContext().getResources();
        // A price of 0 or less shows "not disclosed" for removed listings and "not available" for
        // sold ones; for any other listing the price text is still shown.
        if ((listingSummary.getPrice() <= 0)) {
          if (listingSummary.isRemovedFromMls()) {
            notAvailableString = resources.getString(R.string.price_not_disclosed);
          } else if (listingSummary.isSold()) {
            notAvailableString = resources.getString(R.string.price_not_available);
          }
        }

        AbstractListingDisplay display = listingSummary.getDisplay();
        boolean isShowingPrice = notAvailableString == null;
        if (isShowingPrice) {
            String priceStr;
            // Listings with a property use the short price format, others the long one.
            if (listingSummary.hasProperty()) {
                priceStr = display.getPriceShort();
            } else {
                priceStr = display.getPriceLong();
            }
            mViews.getCaptionViewPrice().setText(Formatters.superscriptPlusSign(priceStr));
        } else {
            // Only one of the price and price-not-available views is visible at a time, set by the
            // two calls that follow.
            mViews.getCaptionViewPriceNa().setText(notAvailableString);            
        }
        mViews.getCaptionViewPrice().setVisibility(isShowingPrice ? View.VISIBLE : View.GONE);
        mViews.getCaptionViewPriceNa().setVisibility(isShowingPrice ? View.GONE : View.VISIBLE);

        // Set second line
        String bedLine = display.getBedShort();
        String sqftLine = display.getSqftLong(false);
        String secondLine = resources.getString(R.string.map_caption_format_line, bedLine, sqftLine);
        mViews.getCaptionViewSecondLine().setText(secondLine);

        // Set third line
        {
            String thirdLine1 = display.getBaths();
            String thirdLine2;
            // The second half of the third line is the lot size when there is no property, and the
            // property's pet policy when there is one.
            if (!listingSummary.hasProperty()) {
                thirdLine2 = Formatters.formatLotSquareFeet(listingSummary.getLotSquareFeet(), false);
            } else {
                thirdLine2 = listingSummary.getProperty().clientDisplayText.petPolicy;
            }

            String thirdLine = resources.getString(R.string.map_caption_format_line, thirdLine1, thirdLine2);
            // Foreclosures show the third line in line3_2 and hide line3_1, other listings the
            // reverse.
            if (listingSummary.isForeclosure()) {
                mViews.getCaptionViewThirdLine2().setText(thirdLine);
            } else {
                mViews.getCaptionViewThirdLine1().setText(thirdLine);
            }
            mViews.getCaptionViewThirdLine1().setVisibility(listingSummary.isForeclosure() ? View.GONE : View.VISIBLE);
            mViews.getCaptionViewThirdLine2().setVisibility(listingSummary.isForeclosure() ? View.VISIBLE : View.GONE);
        }

        // Sold date
        TextView soldDateView = mViews.getSoldDate();
        if (soldDateView != null) {
            // The sold date is shown only for sold listings with a non-empty date, as " on "
            // followed by month, day and year.
            if (listingSummary.isSold()) {
                Date soldDate = listingSummary.getSoldDate();
                if (!Dates.isEmpty(soldDate)) {
                    soldDateView.setVisibility(View.VISIBLE);
                    soldDateView.setText(" on " + Dates.asMonthDayYearString(soldDate));
                } else {
                    soldDateView.setVisibility(View.GONE);
                }
            } else {
                soldDateView.setVisibility(View.GONE);
            }
        }

        // Showcase styling is dropped once a listing is sold.
        boolean isShowcase = (listingSummary.isShowcase() && !listingSummary.isSold());

        View photoFrameView = mViews.getListingImageFrame();
        if (photoFrameView != null) {
            photoFrameView.setBackgroundResource(isShowcase ? R.drawable.showcase_property_border
                    : R.drawable.normal_property_border);
        }

        TextView photoCountView = mViews.getListingPhotoCount();
        if (photoCountView != null) {
            // Hidden when there are no photos; otherwise reads "1 PHOTO" or, for example, "3
            // PHOTOS", black on a showcase border and white otherwise.
            photoCountView.setVisibility(listingSummary.getPhotoCount() < 1 ? View.GONE : View.VISIBLE);
            photoCountView.setTextColor(isShowcase ? Color.BLACK : Color.WHITE);
            String photoCountStr = String
                    .valueOf((listingSummary.getPhotoCount() > 1) ? (listingSummary.getPhotoCount() + " PHOTOS")
                            : (listingSummary.getPhotoCount() + " PHOTO"));
            photoCountView.setText(photoCountStr);
        }

        ImageView listingImageBadgeImageView = mViews.getListingPhotoBadge();
        if (listingImageBadgeImageView != null) {
            int imageBadgeDrawableResource = ViewUtil.getSmallListingBadgeDrawableId(listingSummary);
            // A drawable id of 0 means the listing has no small badge, so the badge view is
            // hidden.
            if (imageBadgeDrawableResource != 0) {
                listingImageBadgeImageView.setBackgroundResource(imageBadgeDrawableResource);
                listingImageBadgeImageView.setVisibility(View.VISIBLE);
            } else {
                listingImageBadgeImageView.setVisibility(View.GONE);
            }
        }

        // Thumbnail image (always update to clear previous image)
        ImageView thumbnailPhoto = mViews.getListingThumbnailPhoto();
        if (thumbnailPhoto != null) {
            // Without photos or with a blank URL a placeholder is set, distinct for removed
            // listings; otherwise Glide loads the small thumbnail URL into the view.
            if ((listingSummary.getPhotoCount() < 1) || (Strings.isEmptyOrWhiteSpace(listingSummary.getPhotoUrl()))) {
                thumbnailPhoto.setImageResource(listingSummary.isRemovedFromMls() ? R.drawable.no_photo_jtom_small
                        : R.drawable.no_house_photo_sm);

            } else {
                Glide.with(mViews.getActivity())
                        .load(ListingImageInfo.makeSmallUrl(ListingImageInfo.makeThumbUrl(listingSummary.getPhotoUrl())))
                        .into(thumbnailPhoto);

            }
        }

        // Price reduced icon (always update to clear previous state)
        View priceReducedImageView = mViews.getListingIconReduced();
        if (priceReducedImageView != null) {
            if (listingSummary.isPriceReduced()) {
                priceReducedImageView.setVisibility(View.VISIBLE);
            } else {
                priceReducedImageView.setVisibility(View.GONE);
            }
        }

        // Earmark (always update to clear previous state)
        ImageView earmarkImage = mViews.getEarmarkImage();
        // As with the badge, a drawable id of 0 means no earmark.
        int earMarkImageResource = ViewUtil.getListingEarmarkDrawableId(listingSummary);
        if (earMarkImageResource != 0) {
            earmarkImage.setImageResource(earMarkImageResource);
            earmarkImage.setVisibility(View.VISIBLE);
        } else {
            earmarkImage.setVisibility(View.GONE);
        }

        // Badge
        View statusBadge = mViews.getNewHomePlanForeclosureBankOwnedView();
        if (statusBadge != null) {
            boolean isForeclosure = listingSummary.isForeclosure();
            boolean isNew = listingSummary.isNewPlan();
            // The row shows when the listing is new or a foreclosure; the bank owned and
            // foreclosure badges both follow the foreclosure flag.
            statusBadge.setVisibility((isForeclosure || isNew) ? View.VISIBLE : View.GONE);
            statusBadge.findViewById(R.id.new_home_badge).setVisibility(isNew ? View.VISIBLE : View.GONE);
            statusBadge.findViewById(R.id.bank_owned_bagde).setVisibility(isForeclosure ? View.VISIBLE : View.GONE);
            statusBadge.findViewById(R.id.foreclosure_badge).setVisibility(isForeclosure ? View.VISIBLE : View.GONE);
        }

        TextView communityView = mViews.getCaptionViewCommunity();
        if (communityView != null) {
            String communityName = listingSummary.getName();
            // The community line appears only when the summary has a non-empty name.
            if (Strings.isNonEmpty(communityName)) {
                communityView.setText(communityName);
                communityView.setVisibility(View.VISIBLE);
            } else {
                communityView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the JTOM titles and dividers and the info icon when expiredListingListVisible, else
     * the go icon. The flipper flips with animation only when that flag and animateSwipe are both
     * true; otherwise animations are cleared and child 1 is shown only when the flag and
     * headerNavigation are both true, child 0 in every other case.
     */
    void initCaption(boolean expiredListingListVisible, boolean headerNavigation, boolean animateSwipe) {
        mViews.getJtomTitle1().setVisibility(expiredListingListVisible ? View.VISIBLE : View.GONE);
        mViews.getJtomTitle2().setVisibility(expiredListingListVisible ? View.VISIBLE : View.GONE);
        mViews.getJtomTitleDevider1().setVisibility(expiredListingListVisible ? View.VISIBLE : View.GONE);
        mViews.getJtomTitleDevider2().setVisibility(expiredListingListVisible ? View.VISIBLE : View.GONE);

        mViews.getGoIcon().setVisibility(expiredListingListVisible ? View.GONE : View.VISIBLE);
        mViews.getInfoIcon().setVisibility(expiredListingListVisible ? View.VISIBLE : View.GONE);

        ViewFlipper viewFlipper = mViews.getViewFlipper();
        if (expiredListingListVisible && animateSwipe) {
            AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
        } else {
            // Clearing the animations stops the direct setDisplayedChild below from playing a
            // transition left from an earlier flip.
            viewFlipper.setInAnimation(null);
            viewFlipper.setOutAnimation(null);

            if (!expiredListingListVisible) {
                viewFlipper.setDisplayedChild(0);
            } else {
                // Always true here, since the animated case took the first branch.
                if (!animateSwipe) {
                    viewFlipper.setDisplayedChild(headerNavigation ? 1 : 0);
                }
            }
            viewFlipper.invalidate();
        }

    }

    public void setSearch(Search search) {
        mSearch = search;
    }

    /**
     * Clears the clicked marker so the next click on any marker, including the same one, opens a
     * caption again. It also leaves the listing caption visible and the location caption gone
     * inside the hidden wrapper, the state placeCaptionAt measures by default.
     */
    public void hideCaption() {
        mLastClickedMarker = null;
        mViews.getCaptionViewWrapper().setVisibility(View.GONE);
        mViews.getCaptionView().setVisibility(View.VISIBLE);
        mViews.getCurrentLocationCaptionView().setVisibility(View.GONE);
    }

    /**
     * Returns whether a caption was open, so a caller can tell if this call closed one.
     */
    public boolean hideCaptionIfVisible() {
        if (mViews.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
            hideCaption();
            return true;
        }
        return false;
    }

    /**
     * Brings the wrapper to the front so the caption draws above sibling views.
     */
    private void showCaption() {
        mViews.getCaptionViewWrapper().setVisibility(View.VISIBLE);
        mViews.getCurrentLocationCaptionView().setVisibility(View.GONE);
        mViews.getCaptionView().setVisibility(View.VISIBLE);
        mViews.getCaptionViewWrapper().bringToFront();
    }

    /**
     * Shows the current location caption in place of the listing caption within the same wrapper.
     */
    private void showLocationCaption() {
        mViews.getCaptionViewWrapper().setVisibility(View.VISIBLE);
        mViews.getCurrentLocationCaptionView().setVisibility(View.VISIBLE);
        mViews.getCaptionView().setVisibility(View.GONE);
    }

    /**
     * False when there is no display manager, so camera moves then close the caption.
     */
    private boolean inScoutMode() {
        return ((mComponents.getDisplayManager() != null)
                && (mComponents.getDisplayManager().getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT));
    }

}
