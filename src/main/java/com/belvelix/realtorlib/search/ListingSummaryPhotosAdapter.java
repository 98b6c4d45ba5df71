/*
 * Binds listing summaries into reusable photo-cell rows of a search results list. getView reuses a
 * recycled row and the CellHolder kept in its tag, or inflates a new one, tags the row with its
 * listing, fills badges, text and visibility through populateListingSummaryCellView, then notifies
 * the row-shown listener. setListView must run before mImageViewSize is needed, since only it sets
 * that size. mPhotoPositions keeps each row index's current photo page across recycling and is
 * read and written through getPhotoPosition and setPhotoPosition; CellHolder is constructed with
 * this adapter. Select mode is reported as off and its enable and disable calls do nothing.
 */
package com.belvelix.realtorlib.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.PhotoIndexIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListingSummaryPhotosAdapter extends ListingSummaryListAdapter {


    ListView mListView;
    /**
     * Pixel offset of the photo cell border width, read once in the constructor.
     */
    int mPhotoGapWidthInViewPagerPx;
    Context mContext;

    SettingStore mSettingStore = SettingStore.getInstance();
    /**
     * Width is the display's shorter side and height is the cell height dimension; it stays null
     * until setListView runs.
     */
    Point mImageViewSize;


    /**
     * Maps a row index to the photo page last shown for it; indexes never stored read as 0.
     */
    SparseIntArray mPhotoPositions = new SparseIntArray();
    List<View> mUnusedPagerViews = new ArrayList<>();

    public ListingSummaryPhotosAdapter(final Activity context){
        super(context);
        mContext = context;
        mPhotoGapWidthInViewPagerPx = context.getResources().getDimensionPixelOffset(R.dimen.srp_photo_cell_border_width);
    }

    @Override
    public long getItemId(int position) {
        // Uses the listing's own id rather than the position, so an id follows its listing if rows
        // shift.
        return getItem(position).getUdbListingId();
    }

    @Override
    public View getView(int position, View recycleView, ViewGroup parent) {
        final ListingSummary item = getItem(position);
        return getView(item, recycleView, parent, position);
    }

    private View getView(final ListingSummary item, View recycleView, ViewGroup parent, int index) {

        View rowView = null;
        CellHolder cellHolder = null;

        //if the object is null, inflate the template to create reusable object
        if (recycleView == null) {
            rowView = getLayoutInflater().inflate(R.layout.srp_photo_cell, parent, false);
            // The holder is stored as the row's plain tag so a recycled row gets it back without
            // new lookups.
            cellHolder = new CellHolder(this, rowView, mContext);
            rowView.setTag(cellHolder);
        } else {
            rowView = recycleView;
            // Assumes every recycled view was inflated here; any other tag would fail this cast.
            cellHolder = (CellHolder) rowView.getTag();
        }

        // A keyed tag is separate from the plain tag above, so storing the listing does not
        // overwrite the CellHolder.
        rowView.setTag(R.id.view_tag_id_srp_photo_cell_listing_summary, item);

        populateListingSummaryCellView(cellHolder, item, index);

        // notify listener that a row's content has been shown.
        getRowShownListener().onRowShown(item);
        return rowView;
    }

    void setListView(ListView listView){
        mListView = listView;

        Point point  =  ViewUtil.getDisplayRealSize(ViewUtil.getDisplay(listView.getContext()));
        // The smaller of width and height makes the image width the same in either orientation,
        // e.g. a 1080x1920 display gives 1080.
        int size = point.x < point.y ? point.x : point.y;
        int height = listView.getResources().getDimensionPixelSize(R.dimen.srp_photo_cell_height);

        mImageViewSize = new Point(size, height);
    }

    int getPhotoPosition(int index){
        // Rows that were never paged start on the first photo.
        return mPhotoPositions.get(index, 0);
    }

    void setPhotoPosition(int index, int position){
        mPhotoPositions.put(index, position);
    }

    private void populateListingSummaryCellView(CellHolder cellHolder, ListingSummary listing, int index) {
        boolean isExpired = listing.isExpired();
        AbstractListingDisplay listingDisplay = listing.getDisplay();

        // Expired rows show only the expired container; badge, summary and photo indicator are
        // hidden, and the rest of the binding below is skipped.
        cellHolder.findViewById(R.id.expired_summary_container).setVisibility(isExpired ? View.VISIBLE : View.GONE);
        cellHolder.findViewById(R.id.listing_badge).setVisibility(isExpired ? View.GONE : View.VISIBLE);
        cellHolder.findViewById(R.id.photo_cell_summary).setVisibility(isExpired ? View.GONE : View.VISIBLE);
        cellHolder.findViewById(R.id.photo_index_indicator).setVisibility(isExpired ? View.GONE : View.VISIBLE);

        if(!isExpired) {
            // compute listing badge/earmark resources and update views
            int resId = ViewUtil.getListingEarmarkDrawableId(listing);

            ImageView imgEarMark = (ImageView) cellHolder.findViewById(R.id.listing_earmark);

            // A resource id of 0 means the listing has no earmark.
            if (resId != 0) {
                imgEarMark.setVisibility(View.VISIBLE);
                imgEarMark.setImageResource(resId);
            } else {
                imgEarMark.setVisibility(View.GONE);
            }

            ImageView imgListingBadge = (ImageView) cellHolder.findViewById(R.id.listing_badge);
            resId = ViewUtil.getSmallListingBadgeDrawableId(listing);
            if (resId != 0) {
                imgListingBadge.setVisibility(View.VISIBLE);
                imgListingBadge.setImageResource(resId);

                // flag whether the item shows a status badge
                imgListingBadge.setTag(R.id.view_tag_id_srp_photo_cell_has_status_badge, true);
            }
            else {
                imgListingBadge.setVisibility(View.GONE);
                // Both states are set explicitly because a recycled row may still carry the flag
                // or image from its previous listing; the same holds for every visibility branch
                // below.
                imgListingBadge.setTag(R.id.view_tag_id_srp_photo_cell_has_status_badge, false);
            }

            String name = listing.getName();
            String address;
            if (Strings.isNonEmpty(name)) {
                // A non-empty name is shown in bold ahead of the address, e.g. a name and "12 Main
                // St" become "<strong>name</strong> - 12 Main St" before HTML parsing.
                address = "<strong>" + name + "</strong> - " + listing.getAddressLineLong();
            }
            else {
                address = listing.getAddressLineLong();
            }


            ((TextView) cellHolder.findViewById(R.id.address_row)).setText(Html.fromHtml(address));

            cellHolder.findViewById(R.id.listing_icon_reduced).setVisibility(listing.isPriceReduced() ? View.VISIBLE : View.GONE);

            TextView txtSoldPrice = ((TextView) cellHolder.findViewById(R.id.sold_price));
            TextView txtPrice = ((TextView) cellHolder.findViewById(R.id.price));
            TextView txtSoldDate = ((TextView) cellHolder.findViewById(R.id.sold_date));

            // Sold listings show listing.getPrice() in the sold price view plus an optional sale
            // date; other listings show the display's long price with its plus sign superscripted.
            if (listing.isSold()) {
                txtPrice.setVisibility(View.GONE);
                txtSoldPrice.setVisibility(View.VISIBLE);
                txtSoldPrice.setText(Formatters.formatListingPrice(listing.getPrice()));

                txtSoldDate = ((TextView) cellHolder.findViewById(R.id.sold_date));

                // The "on" date line appears only when Dates.isEmpty reports a real sold date.
                if (!Dates.isEmpty(listing.getSoldDate())) {
                    txtSoldDate.setVisibility(View.VISIBLE);
                    txtSoldDate.setText("on " + Dates.asMonthDayYearString(listing.getSoldDate()));
                } else {
                    txtSoldDate.setVisibility(View.GONE);
                }
            } else {
                txtSoldPrice.setVisibility(View.GONE);
                txtSoldDate.setVisibility(View.GONE);
                txtPrice.setVisibility(View.VISIBLE);
                txtPrice.setText(Formatters.superscriptPlusSign(listingDisplay.getPriceLong()));
            }

            RatingBar myRatingBar = (RatingBar) cellHolder.findViewById(R.id.srp_photo_cell_rating_bar);
            // The user's saved rating for this listing; 0 or below hides the bar.
            int rating = SavedListings.getInstance().getRating(listing.getIdItem());
            if(rating > 0) {
                myRatingBar.setVisibility(View.VISIBLE);
                myRatingBar.setRating(rating);
            }
            else
            {
                myRatingBar.setVisibility(View.GONE);
            }

            Date startDate = listing.getOpenHouseStartDate();
            TextView txtOpenhouseView = (TextView) cellHolder.findViewById(R.id.open_house);

            if (startDate != null) {
                txtOpenhouseView.setVisibility(View.VISIBLE);

                StringBuilder openHouse = new StringBuilder();
                // Builds "weekday month day start-time - end-time" from the open house start and
                // end dates.
                String strDate = Dates.asWeekMonthDayString(startDate) + ' ' + Dates.asTimeString(startDate) + " - " + Dates.asTimeString(listing.getOpenHouseEndDate());

                openHouse.append("<b>").append(mContext.getResources().getString(R.string.listing_text_open)).append(":</b>").append(" ").append(strDate);

                txtOpenhouseView.setText(Html.fromHtml(openHouse.toString()));
            } else {
                txtOpenhouseView.setVisibility(View.GONE);
            }

            cellHolder.findViewById(R.id.srp_photo_cell_new_home_plan_badge).setVisibility(listing.isNewPlan() ? View.VISIBLE : View.GONE);
            cellHolder.findViewById(R.id.srp_photo_cell_foreclosure_badge).setVisibility(listing.isForeclosure() ? View.VISIBLE : View.GONE);
            cellHolder.findViewById(R.id.srp_photo_cell_bank_owned_badge).setVisibility(listing.isForeclosure() ? View.VISIBLE : View.GONE);
            ((TextView) cellHolder.findViewById(R.id.bed)).setText(listingDisplay.getBedShort());
            ((TextView) cellHolder.findViewById(R.id.bath)).setText(listingDisplay.getBaths());
            ((TextView) cellHolder.findViewById(R.id.sqft)).setText(listingDisplay.getSqftLong(false));

            // Rentals show a pet policy instead of a lot size, so exactly one of the two views can
            // be visible.
            boolean isRentalListing = listing.isCommunityRental() || listing.isUnitRental();
            String listingDataValue = "";

            TextView txtSqftLot = (TextView) cellHolder.findViewById(R.id.sqftlot);

            if(!isRentalListing) {
                listingDataValue = listingDisplay.getLotSize();
            }

            // Lot size appears only for non-rentals that have a non-empty value.
            if (!isRentalListing && Strings.isNonEmpty(listingDataValue)) {
                txtSqftLot.setText(listingDataValue);
                txtSqftLot.setVisibility(View.VISIBLE);
            } else {
                txtSqftLot.setVisibility(View.GONE);
            }

            TextView txtPetPolicy = (TextView) cellHolder.findViewById(R.id.pet_policy);

            if(isRentalListing) {
                txtPetPolicy.setText(listingDisplay.getPetPolicyLong());
                txtPetPolicy.setVisibility(View.VISIBLE);
            } else {
                txtPetPolicy.setVisibility(View.GONE);
            }


            // Set Photo Index Indicator
            PhotoIndexIndicator txtPhotoIndexIndicator =
                    (PhotoIndexIndicator) cellHolder.findViewById(R.id.photo_index_indicator);

            // Each bind resets the indicator to index 0 with the count of image infos, and lets
            // the indicator decide its own visibility from that count.
            txtPhotoIndexIndicator.setShowCase(listing.isShowcase())
                    .setTotalCount(listing.getListingImageInfos().size())
                    .changeVisibilityBasedOnPhotoCount()
                    .setCurrentIndex(0);

            // set color strip
            View showCaseStrip = cellHolder.findViewById(R.id.listing_showcase_strip);
            showCaseStrip.setVisibility(listing.isShowcase() ? View.VISIBLE : View.GONE);
        }

        // Runs for expired listings too, passing the row index so the pager can be set up for this
        // row.
        cellHolder.initCellPhotoViewPager(listing.getListingImageInfos(),index);
    }

    @Override
    public boolean isInSelectMode() {
        // This adapter never enters select mode, so the two calls below are left empty.
        return false;
    }

    @Override
    public void enableSelectMode(SearchResultsMultiSelect.Handler handler) {

    }

    @Override
    public void disableSelectMode() {

    }

}
