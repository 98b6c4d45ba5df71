/*
 * Fills one search-results list cell. Each nested class implements SrpCell.Populator: given an
 * SrpCell.Data that holds the listing, the cell's views and a controller, it writes one part of
 * the cell and sets that part's visibility. Each populate returns the top view it filled, or null
 * when it hid its part. The None subclasses hide a fixed set of view ids and pair with the classes
 * that fill those same views. Price, PriceSold and Expired all toggle the shared summary views, so
 * for one cell the last of them to run decides what shows. Visibility is set in both branches, and
 * listeners and padding are reset, so the result does not depend on what an earlier call left in
 * the same views.
 */
package com.belvelix.realtorlib.search;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SrpCellPopulator {

    /**
     * Frame heights are read once, when the class loads, from dimension resources through the
     * application singleton. ThumbnailImageAbstract picks between them per listing.
     */
    static final int LARGE_FRAME_HEIGHT = RealtorBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.srp_cell_image_large_height);
    static final int SMALL_FRAME_HEIGHT = RealtorBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.srp_cell_image_small_height);

    private SrpCellPopulator() {
    }

    /**
     * For community or unit rentals the long pet policy takes the slot that lot size uses
     * otherwise, so at most one of the two is visible. Baths are set in both cases.
     */
    public static class BathSqftLotPetPolicy implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            ListingSummary listing = data.getListing();

            String baths = listing.getDisplay().getBaths();
            TextView bathsTxView = (TextView) data.findViewById(R.id.bath);
            bathsTxView.setText(baths);

            TextView sqftLotTxView = (TextView) data.findViewById(R.id.sqftlot);
            TextView petPolicyTxView = (TextView) data.findViewById(R.id.pet_policy);

            if (listing.isCommunityRental() || listing.isUnitRental()) {
                String petPolicy = listing.getDisplay().getPetPolicyLong();
                petPolicyTxView.setText(petPolicy);
                petPolicyTxView.setVisibility(View.VISIBLE);
                sqftLotTxView.setVisibility(View.GONE);
            }
            else {
                // When the lot size is empty the slot stays gone, so neither lot size nor pet
                // policy shows.
                String lotSize = data.getListing().getDisplay().getLotSize();
                if (Strings.isNonEmpty(lotSize)) {
                    sqftLotTxView.setText(lotSize);
                    sqftLotTxView.setVisibility(View.VISIBLE);
                } else {
                    sqftLotTxView.setVisibility(View.GONE);
                }

                petPolicyTxView.setVisibility(View.GONE);
            }
            return data.findViewById(R.id.bath_sqftlot_line); // return top-most view in group
        }
    }

    /**
     * Sets the short bed text and the long square-footage text without touching visibility, so
     * both views keep whatever visibility the layout or an earlier call gave them.
     */
    public static class BedSqft implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            TextView bed = (TextView) data.findViewById(R.id.bed);
            String bedStr = data.getListing().getDisplay().getBedShort();
            bed.setText(bedStr);
            TextView sqft = (TextView) data.findViewById(R.id.sqft);
            String sqftStr = data.getListing().getDisplay().getSqftLong(false);
            sqft.setText(sqftStr);
            return data.findViewById(R.id.bed_sqft_line); // return top-most view in group
        }
    }

    public static class Address implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            TextView address = (TextView) data.findViewById(R.id.summary_address);
            address.setText(data.getListing().getAddressLineLong());
            return data.findViewById(R.id.address_line); // return top-most view in group
        }
    }

    /**
     * Hides the name line when Strings.isNonEmpty rejects the name. Unlike Openhouse, it returns
     * the view even when it is hidden.
     */
    public static class Name implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            TextView nameTxView = (TextView) data.findViewById(R.id.name_line);
            String listingName = data.getListing().getName();
            if (Strings.isNonEmpty(listingName)) {
                nameTxView.setText(listingName);
                nameTxView.setVisibility(View.VISIBLE);
            } else {
                nameTxView.setVisibility(View.GONE);
            }
            return nameTxView;
        }
    }

    /**
     * Hides the open-house line and returns null when the listing has no start date. Otherwise it
     * shows a bold "Open:" banner, parsed through Html.fromHtml, then the start weekday and date,
     * the start time and the end time.
     */
    public static class Openhouse implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            TextView openhouseTxView = (TextView) data.findViewById(R.id.open_house);
            Date openhouseStartDate = data.getListing().getOpenHouseStartDate();

            if (openhouseStartDate == null) {
                openhouseTxView.setVisibility(View.GONE);
                openhouseTxView = null;
            } else {
                openhouseTxView.setVisibility(View.VISIBLE);
                String dateDisplay =
                        Dates.asWeekMonthDayString(openhouseStartDate)
                                + " "
                                + Dates.asTimeString(openhouseStartDate)
                                + " - "
                                + Dates.asTimeString(data.getListing().getOpenHouseEndDate());
                String openBanner = data.getController().getResources().getString(R.string.listing_text_open);
                openhouseTxView.setText(Html.fromHtml("<b>" + openBanner + ":</b> " + dateDisplay));

                // Drop the top padding when the rating line is shown; otherwise restore the
                // layout's own top padding.
                int rating = SavedListings.getInstance().getRating(data.getListing().getIdItem());
                // The layout's own top padding is cached in the view's tag under R.id.open_house
                // on first use. Without the cache, a later call would read the 0 it had set and
                // lose the original. Example: the layout has a top of 8; a call with rating 3
                // stores 8 and sets 0; a later call with rating 0 restores 8.
                Object normalTop = openhouseTxView.getTag(R.id.open_house);
                if (normalTop == null) {
                    normalTop = Integer.valueOf(openhouseTxView.getPaddingTop());
                    openhouseTxView.setTag(R.id.open_house, normalTop);
                }
                int left = openhouseTxView.getPaddingLeft();
                int top = rating > 0 ? 0 : ((Integer) normalTop).intValue();
                int right = openhouseTxView.getPaddingRight();
                int bottom = openhouseTxView.getPaddingBottom();
                openhouseTxView.setPadding(left, top, right, bottom);
            }
            return openhouseTxView;
        }
    }

    /**
     * Shows the badge line when the listing is a foreclosure or a new plan, and returns null when
     * it is neither.
     */
    public static class Label implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            boolean bForclosure = data.getListing().isForeclosure();
            boolean bNewPlan = data.getListing().isNewPlan();
            View view = data.findViewById(R.id.newplan_foreclosure_bankowned_line);
            view.setVisibility(bForclosure || bNewPlan ? View.VISIBLE : View.GONE);
            // The foreclosure flag drives the foreclosure badge and the bank-owned badge together.
            // The new-plan flag drives its own badge.
            ViewUtil.setVisibility(bForclosure, view.findViewById(R.id.srp_list_cell_foreclosure_badge), view.findViewById(R.id.srp_list_cell_bank_owned_badge));
            ViewUtil.setVisibility(bNewPlan, view.findViewById(R.id.srp_list_cell_new_home_plan_badge));

            if (!bForclosure && !bNewPlan) {
                view = null;
            }
            return view;
        }
    }

    /**
     * Reads the saved rating from the SavedListings singleton by item id. A rating above 0 shows
     * the bar with that value; 0 or less hides the line. The line is returned either way.
     */
    public static class MyRating implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            View ratingLine = data.findViewById(R.id.srp_list_cell_rating_line);

            int rating = SavedListings.getInstance().getRating(data.getListing().getIdItem());
            if (rating > 0) {
                ratingLine.setVisibility(View.VISIBLE);
                RatingBar currentRating = (RatingBar) ratingLine.findViewById(R.id.srp_list_cell_rating_bar);
                currentRating.setRating(rating);
            } else {
                ratingLine.setVisibility(View.GONE);
            }
            return ratingLine;
        }
    }

    /**
     * Hides the expired summary, the reduced-price icon and the regular price, then shows the raw
     * price, formatted by Formatters.formatListingPrice, as the sold price.
     */
    public static class PriceSold implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            data.findViewById(R.id.summary).setVisibility(View.VISIBLE);
            data.findViewById(R.id.expired_summary).setVisibility(View.GONE);
            data.findViewById(R.id.listing_icon_reduced).setVisibility(View.GONE);
            data.findViewById(R.id.price).setVisibility(View.GONE);
            TextView soldPrice = (TextView) data.findViewById(R.id.sold_price);
            soldPrice.setVisibility(View.VISIBLE);
            soldPrice.setText(Formatters.formatListingPrice(data.getListing().getPrice()));
            TextView soldDate = (TextView) data.findViewById(R.id.sold_date);
            Date sDate = data.getListing().getSoldDate();
            // The "on <date>" text appears only when Dates.isEmpty does not treat the sold date as
            // empty.
            if (!Dates.isEmpty(sDate)) {
                soldDate.setVisibility(View.VISIBLE);
                soldDate.setText("on " + Dates.asMonthDayYearString(sDate));
            } else {
                soldDate.setVisibility(View.GONE);
            }
            return data.findViewById(R.id.price_block); // return top-most view in group
        }
    }

    /**
     * Mirrors PriceSold: it hides both sold views, shows the reduced icon only for price-reduced
     * listings, and passes the display price through Formatters.superscriptPlusSign.
     */
    public static class Price implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            data.findViewById(R.id.summary).setVisibility(View.VISIBLE);
            data.findViewById(R.id.expired_summary).setVisibility(View.GONE);
            data.findViewById(R.id.sold_price).setVisibility(View.GONE);
            data.findViewById(R.id.sold_date).setVisibility(View.GONE);
            data.findViewById(R.id.listing_icon_reduced).setVisibility(data.getListing().isPriceReduced() ? View.VISIBLE : View.GONE);
            TextView price = (TextView) data.findViewById(R.id.price);
            price.setVisibility(View.VISIBLE);
            price.setText(Formatters.superscriptPlusSign(data.getListing().getDisplay().getPriceLong()));
            return data.findViewById(R.id.price_block); // return top-most view in group
        }
    }

    /**
     * Hides the whole summary block and shows the expired summary in its place, returning the
     * expired view.
     */
    public static class Expired implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            data.findViewById(R.id.summary).setVisibility(View.GONE);
            TextView expired = (TextView) data.findViewById(R.id.expired_summary);
            expired.setVisibility(View.VISIBLE);
            return expired;
        }
    }

    /**
     * Hides the earmark; this is the counterpart of Earmark for cells that have no earmark.
     */
    public static class EarmarkNone extends None {

        public EarmarkNone() {
            addId(R.id.listing_earmark);
        }
    }

    /**
     * Shows the given earmark drawable on listing_earmark. A drawable id of 0 hides it, as
     * ImageViewPopulator handles.
     */
    public static class Earmark extends ImageViewPopulator {

        public Earmark(int earmarkDrawableId) {
            super(earmarkDrawableId);
        }

        @Override
        protected ImageView get(SrpCell.Data data) {
            return (ImageView) data.findViewById(R.id.listing_earmark);
        }
    }

    public static class ThumbnailPhotoCountNone extends None {

        public ThumbnailPhotoCountNone() {
            addId(R.id.photo_count);
        }
    }

    public static class ThumbnailPhotoCount implements SrpCell.Populator {

        /**
         * Showcase and basic colours are resolved once, when the class loads. populate picks a
         * text and background pair from the listing's showcase flag.
         */
        static final int COUNT_TEXT_SC_TX_COLOR = RealtorBaseApplication.getInstance().getResources().getColor(R.color.photo_count_showcase_text);
        static final int COUNT_TEXT_SC_BG_COLOR = RealtorBaseApplication.getInstance().getResources().getColor(R.color.photo_count_showcase_bg);
        static final int COUNT_TEXT_BS_TX_COLOR = RealtorBaseApplication.getInstance().getResources().getColor(R.color.photo_count_basic_text);
        static final int COUNT_TEXT_BS_BG_COLOR = RealtorBaseApplication.getInstance().getResources().getColor(R.color.photo_count_basic_bg);

        @Override
        public View populate(SrpCell.Data data) {
            TextView photoCount = (TextView) data.findViewById(R.id.photo_count);
            photoCount.setVisibility(View.VISIBLE);

            final boolean isShowcase = data.getListing().isShowcase();
            photoCount.setTextColor(isShowcase ? COUNT_TEXT_SC_TX_COLOR : COUNT_TEXT_BS_TX_COLOR);
            photoCount.setBackgroundColor(isShowcase ? COUNT_TEXT_SC_BG_COLOR : COUNT_TEXT_BS_BG_COLOR);

            // The count is both the plural quantity and the format argument. A count of 1 selects
            // the "one" form; 12 selects the "other" form with 12 substituted.
            int count = data.getListing().getPhotoCount();
            final String pictures =
                  data.getController()
                        .getResources()
                        .getQuantityString(R.plurals.photo_count, count, count);
            photoCount.setText(pictures);

            return photoCount;
        }
    }

    public static class TimeStampNone extends None {

        public TimeStampNone() {
            addId(R.id.listing_timestamp_area);
        }
    }

    public static class TimeStamp implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            // The date is looked up in the per-item date map by item id and cast to Date, so every
            // value in that map must be a Date.
            Date idrDate = (Date) data.getIdItemDateMap().get(data.getListing().getIdItem());
            String timeAgoString = Dates.formatTimeAgo(idrDate);
            View timestampArea = data.findViewById(R.id.listing_timestamp_area);
            // The area shows only when Dates.formatTimeAgo returns a string; otherwise it is
            // hidden and null is returned.
            timestampArea.setVisibility(timeAgoString != null ? View.VISIBLE : View.GONE);
            if (timeAgoString != null) {
                TextView timestamp = (TextView) data.findViewById(R.id.listing_timestamp);
                timestamp.setText(timeAgoString);
            } else {
                timestampArea = null;
            }
            return timestampArea;
        }
    }

    public static class ThumbnailBadgeNone extends None {

        public ThumbnailBadgeNone() {
            addId(R.id.listing_badge);
        }
    }

    public static class ThumbnailBadge extends ImageViewPopulator {

        public ThumbnailBadge(int thumbBadgeDrawableId) {
            super(thumbBadgeDrawableId);
        }

        @Override
        protected ImageView get(SrpCell.Data data) {
            return (ImageView) data.findViewById(R.id.listing_badge);
        }
    }

    /**
     * Shared logic for single-image slots. Subclasses supply the ImageView through get, and the
     * drawable id is fixed at construction.
     */
    public static abstract class ImageViewPopulator implements SrpCell.Populator {

        /**
         * An id of 0 means no image: the view is hidden and populate returns null.
         */
        private int drawableId;

        public ImageViewPopulator(int drawableId) {
            this.drawableId = drawableId;
        }

        @Override
        public View populate(SrpCell.Data data) {
            ImageView v = get(data);
            v.setVisibility(drawableId != 0 ? View.VISIBLE : View.GONE);
            if (drawableId == 0) {
                v = null;
            }
            else {
                v.setImageResource(drawableId);
            }
            return v;
        }

        protected abstract ImageView get(SrpCell.Data data);
    }

    /**
     * The base class sizes and styles the frame first. Then the controller loads the thumbnail
     * built from the listing's photo URL into R.id.image.
     */
    public static class ThumbnailImage extends ThumbnailImageAbstract {

        @Override
        public View populate(SrpCell.Data data) {
            View view = super.populate(data);
            final ImageView thumbnailImage = (ImageView) data.findViewById(R.id.image);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                thumbnailImage.setImageDrawable(null);
            }
            data.getController().displayThumbnail(thumbnailImage, ListingImageInfo.makeThumbUrl(data.getListing().getPhotoUrl()));
            return view;
        }
    }

    /**
     * Sizes the frame like ThumbnailImage, then shows the bundled no-photo drawable instead of
     * loading one.
     */
    public static class ThumbnailImageNone extends ThumbnailImageAbstract {

        @Override
        public View populate(SrpCell.Data data) {
            View view = super.populate(data);
            ImageView photo = (ImageView) data.findViewById(R.id.image);
            photo.setImageResource(R.drawable.no_house_photo_sm);
            return view;
        }
    }

    public static abstract class ThumbnailImageAbstract implements SrpCell.Populator {

        @Override
        public View populate(SrpCell.Data data) {
            RelativeLayout imageFrame = (RelativeLayout) data.findViewById(R.id.image_frame);
            ViewGroup.LayoutParams params = imageFrame.getLayoutParams();

            final ListingSummary listing = data.getListing();
            // Example: a non-expired listing with an open-house start date gets
            // LARGE_FRAME_HEIGHT; an expired foreclosure gets SMALL_FRAME_HEIGHT.
            boolean increaseImageFrameHeight =
                        !listing.isExpired()
                        && (listing.getOpenHouseStartDate() != null || listing.isForeclosure());
            params.height = increaseImageFrameHeight ? LARGE_FRAME_HEIGHT : SMALL_FRAME_HEIGHT;

            // The frame background switches between the showcase and the basic photo background,
            // following the same showcase flag the photo count uses.
            int backgroundResId =
                  data.getListing().isShowcase() ? R.drawable.srp_photo_background_showcase : R.drawable.srp_photo_background_basic;
            imageFrame.setBackgroundResource(backgroundResId);
            return imageFrame;
        }
    }

    public static class MultiSelectNone extends None {

        /**
         * Both the checkbox container and the tap target are hidden, so no selection control
         * shows.
         */
        public MultiSelectNone() {
            addId(R.id.multiselect_checkboxes);
            addId(R.id.multiselect_tap_target);
        }
    }

    public static class MultiSelect implements SrpCell.Populator {

        /**
         * mForDeletion picks which of the two checkboxes is shown and wired. mEnabled decides
         * whether it reflects and edits the selection.
         */
        private boolean mForDeletion;
        private boolean mEnabled;

        public MultiSelect(boolean forDeletion, boolean enabled) {
            mForDeletion = forDeletion;
            mEnabled = enabled;
        }

        @Override
        public View populate(final SrpCell.Data data) {
            data.findViewById(R.id.multiselect_checkboxes).setVisibility(View.VISIBLE);

            View tapTarget = data.findViewById(R.id.multiselect_tap_target);
            tapTarget.setVisibility(View.VISIBLE);

            CheckBox deleteCheckBox = (CheckBox) data.findViewById(R.id.multiselect_delete_checkbox);
            CheckBox regularCheckBox = (CheckBox) data.findViewById(R.id.multiselect_checkbox);
            deleteCheckBox.setVisibility(mForDeletion ? View.VISIBLE : View.GONE);
            regularCheckBox.setVisibility(!mForDeletion ? View.VISIBLE : View.GONE);

            final CheckBox checkBox = mForDeletion ? deleteCheckBox : regularCheckBox;
            // Listeners are cleared before setChecked, so the programmatic check does not fire a
            // listener left from an earlier call and add or remove the wrong listing.
            checkBox.setOnCheckedChangeListener(null);
            tapTarget.setOnClickListener(null);
            // When disabled, the box still shows but stays unchecked, and the tap target has no
            // click handler.
            if (!mEnabled) {
                checkBox.setChecked(false);
            }
            else {
                checkBox.setChecked(data.getSelection().contains(data.getListing()));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The selection collection comes from Data and is shared across cells.
                        // After each add or remove, the listener, if set, receives the whole
                        // selection.
                        if (isChecked) {
                            data.getSelection().add(data.getListing());
                        }
                        else {
                            data.getSelection().remove(data.getListing());
                        }
                        SrpCell.MultiSelectListener listener = data.getMultiSelectListener();
                        if (listener != null) {
                            listener.onMultiSelectionChange(data.getSelection());
                        }
                    }
                });
                // Tapping the larger target toggles the box, which fires the listener above, so
                // both routes update the selection the same way.
                tapTarget.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        checkBox.toggle();
                    }
                });
            }

            return checkBox;
        }
    }

    public static class None implements SrpCell.Populator {

        /**
         * View ids to hide. Every id added here must exist in the cell, because populate calls
         * setVisibility on each view it finds.
         */
        private List<Integer> goneIdList = new ArrayList<>();

        public void addId(int id) {
            goneIdList.add(Integer.valueOf(id));
        }

        @Override
        public View populate(SrpCell.Data data) {
            // Always returns null after hiding, marking these parts as absent.
            for (Integer id : goneIdList) {
                data.findViewById(id).setVisibility(View.GONE);
            }
            return null;
        }
    }
}
