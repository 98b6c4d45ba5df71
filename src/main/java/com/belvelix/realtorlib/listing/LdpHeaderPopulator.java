/*
 * Fills the listing detail header from a listing summary and, later, from the full listing detail.
 * The constructor looks up all the header views once from the given root. onSummaryUpdate fills
 * the name, address, price, bed, bath and size values, the lot-or-pets pair, the open house line
 * and the photo counter. An expired listing instead shows a no-longer-available name, with the
 * price and price-reduced icon hidden. onDetailUpdate fills the presented-by message and the
 * last-updated line. formatPresentedBy turns a primary and a secondary advertiser into labelled
 * text for that message.
 */
package com.belvelix.realtorlib.listing;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.AdvertiserRenderStrategy;
import com.belvelix.realtorlib.view.PropertyStatusView;

import java.util.Date;

class LdpHeaderPopulator {
    private View mViewRoot;
    private TextView mBedView;
    private TextView mBathView;
    private TextView mSqftView;
    private TextView mLotPetTitleView;
    private TextView mLotPetValueView;
    private TextView mLastUpdatedView;
    private View mPriceReducedIcon;
    private PropertyStatusView mStatusView;
    private TextView mNameText;
    private TextView mPhotoCounterIndicator;

    /**
     * Every id looked up here must exist under summaryView, because later updates dereference
     * these fields without null checks.
     */
    public LdpHeaderPopulator(View summaryView) {
        mViewRoot = summaryView;
        mBedView = (TextView)mViewRoot.findViewById(R.id.bed_text);
        mBathView = (TextView) mViewRoot.findViewById(R.id.bath_text);
        mSqftView = (TextView) mViewRoot.findViewById(R.id.size_text);
        mLotPetTitleView = (TextView) mViewRoot.findViewById(R.id.lot_pet_title_text);
        mLotPetValueView = (TextView) mViewRoot.findViewById(R.id.lot_pet_value_text);
        mLastUpdatedView = (TextView) mViewRoot.findViewById(R.id.last_updated_text);
        mPriceReducedIcon = (View) mViewRoot.findViewById(R.id.listing_icon_reduced);
        mStatusView = (PropertyStatusView) mViewRoot.findViewById(R.id.property_status_view);
        mNameText = (TextView) mViewRoot.findViewById(R.id.name_line);
        mPhotoCounterIndicator = (TextView) mViewRoot.findViewById(R.id.photo_count_view);
    }

    void onSummaryUpdate(ListingSummary listing) {
        mStatusView.onListingUpdate(listing);
        String name;
        // Plan summaries show their name together with the subdivision name, while other listings
        // show only the plain name.
        if (listing instanceof PlanSummary) {
            name = ((PlanSummary) listing).getNameWithSubDivisionName();
        } else {
            name = listing.getName();
        }
        if (Strings.isNonEmpty(name)) {
            mNameText.setText(name);
            mNameText.setVisibility(View.VISIBLE);
        } else {
            mNameText.setVisibility(View.GONE);
        }
        boolean expired = listing.isExpired();
        String address = listing.getAddressLineLong();

        // The line breaks after the first comma. "12 Main St, Springfield, IL" becomes "12 Main
        // St,<br/> Springfield, IL". There is no break when there is no comma, or when the comma
        // is the first character (index 0).
        int indx = address.indexOf(",");
        if (indx > 0) {
            address = address.substring(0, indx) + ",<br/>" + address.substring(indx + 1);
        }

        // An expired listing whose address fails validation shows an empty address instead of a
        // broken one.
        ViewUtil.setHtmlText(mViewRoot, R.id.summary_address,
                (expired && !Formatters.isValidAddress(address)) ? "" : address);
        ViewUtil.setVisible(mViewRoot, R.id.price, !expired);
        // When expired, the name line is reused for the no-longer-available text. The bed, bath,
        // size, open house and counter views are not touched here, so they keep whatever they
        // showed before.
        if (expired) {
            mNameText.setText(mViewRoot.getContext().getString(
                            R.string.no_longer_available));

            mNameText.setVisibility(View.VISIBLE);
            ViewUtil.setVisibility(false, mPriceReducedIcon);
        } else {
            ViewUtil.setText(mViewRoot, R.id.price, listing.getDisplay().getPriceLong());
            // The price color is reset to white on every non-expired update.
            final int soldDateTextColor = mViewRoot.getResources().getColor(R.color.white);
            ((TextView)mViewRoot.findViewById(R.id.price)).setTextColor(soldDateTextColor);

            if (listing.isPriceReduced()) {
                mPriceReducedIcon.setVisibility(View.VISIBLE);
            } else {
                mPriceReducedIcon.setVisibility(View.GONE);
            }

            mBedView.setText(listing.getDisplay().getBedShort());
            mBathView.setText(listing.getDisplay().getBaths());
            mSqftView.setText(listing.getDisplay().getSqftLong(true));
            // Listings with a property show a pets row, and the rest show a lot-size row in the
            // same two views.
            if (listing.hasProperty()) {
                String petStr = listing.getDisplay().getPetPolicyLong();
                // A missing or blank pet policy is shown as the short not-available text instead
                // of an empty value.
                if (Strings.isEmptyOrWhiteSpace(petStr)) {
                    petStr = mLotPetTitleView.getContext().getString(R.string.not_available_ui_abbr);
                }

                mLotPetTitleView.setText(R.string.pets_label);
                mLotPetValueView.setText(petStr);
            } else {
                mLotPetTitleView.setText(R.string.lot);
                mLotPetValueView.setText(listing.getDisplay().getLotSize());
            }

            final TextView openHouseView = (TextView) mViewRoot.findViewById(R.id.open_house);
            if (listing.getOpenHouseStartDate() != null) {
                openHouseView.setVisibility(TextView.VISIBLE);

                // Produces "<weekday date><br />start - end". It goes through Html.fromHtml so the
                // break renders as a new line, and it reads the end date whenever a start date
                // exists.
                String strDate = Dates.asWeekMonthDayString(listing.getOpenHouseStartDate()) + "<br />"
                        + Dates.asTimeString(listing.getOpenHouseStartDate()) + " - "
                        + Dates.asTimeString(listing.getOpenHouseEndDate());

                String openHouse = mViewRoot.getContext().getString(R.string.listing_text_open);
                openHouseView.setText(Html.fromHtml (openHouse + ": " + strDate));
            } else {
                openHouseView.setVisibility(TextView.GONE);
            }

            if (listing.getPhotoCount() > 0 ) {
                mPhotoCounterIndicator.setVisibility(View.VISIBLE);
                // The counter always starts at the first photo and uses a literal English "of".
                mPhotoCounterIndicator.setText("1 of " + listing.getPhotoCount());
            } else {
                mPhotoCounterIndicator.setVisibility(View.GONE);
            }
        }

    }

    public void onDetailUpdate(ListingDetail updatedListing) {
        setPresentedByBrokeredByMessage(updatedListing);
        // The age is the time between the refresh date and now. Visibility is set on the parent,
        // so the whole last-updated container hides when there is no date.
        Date updatedDate = updatedListing.getRefreshedDate() ;
        if (updatedDate != null) {
            String updatedStr = mLastUpdatedView.getResources().getString(
                    R.string.listing_text_updated,
                    Dates.formatTimeBetween(updatedDate, new Date()));
            mLastUpdatedView.setText(updatedStr);
            ((View)mLastUpdatedView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View)mLastUpdatedView.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * There are three cases. Listings with a property use the property detail's primary and
     * secondary advertisers. Unsold ones use the agent and broker, plus a built-by line for plan
     * details. Sold listings without a property leave the message null, so the view is hidden.
     */
    private void setPresentedByBrokeredByMessage(ListingDetail updatedListing) {
        String message = null;
        Resources resc = mViewRoot.getContext().getResources();
        if (updatedListing.hasProperty()) {
            message = formatPresentedBy(
                    resc,
                    updatedListing.getPropertyDetail().primaryAdvertiser,
                    updatedListing.getPropertyDetail().secondaryAdvertiser);
        } else if (!updatedListing.isSold()) {
                message = formatPresentedBy(
                        resc,
                        updatedListing.getAgent(),
                        updatedListing.getBroker()
                );

                String builderName = null;
                if (updatedListing instanceof PlanDetail) {
                    builderName = ((PlanDetail)updatedListing).clientDisplayText.builderName;
                }
                // The built-by line is added only for a PlanDetail whose builder name is
                // non-empty, joined to the advertiser text with a newline.
                message = Join.join("\n", message,
                                    Strings.isNonEmpty(builderName) ? resc.getString(R.string.built_by, builderName) : null);
        }
        final TextView messageView = (TextView) mViewRoot.findViewById(R.id.presented_by_brokered_by_message);
        int visibility = View.GONE;
        // An empty or null message hides the view rather than leaving stale text visible.
        if(Strings.isNonEmpty(message)) {
            messageView.setText(message);
            visibility = View.VISIBLE;
        }
        messageView.setVisibility(visibility);
    }

    /**
     * When an agent is paired with an office, the result is a single line: the agent's label
     * followed by the with-broker text naming the office. Any other combination labels each
     * non-empty name through its own render strategy and puts them on separate lines.
     */
    private String formatPresentedBy(Resources resources, Advertiser primaryAdvertiser, Advertiser secondaryAdvertiser) {
        String primaryName = null;
        String secondaryName = null;

        if (primaryAdvertiser != null) {
            primaryName = primaryAdvertiser.getName();
        }
        if (secondaryAdvertiser != null) {
            secondaryName = secondaryAdvertiser.getName();
        }

        // The name checks come first, so advertiserType is only read when the name is non-empty,
        // which means the advertiser is not null.
        if (Strings.isNonEmpty(primaryName)
                && primaryAdvertiser.advertiserType == AdvertiserType.AGENT
                && Strings.isNonEmpty(secondaryName)
                && secondaryAdvertiser.advertiserType == AdvertiserType.OFFICE) {

            primaryName = resources.getString(AdvertiserRenderStrategy.get(primaryAdvertiser).getMessageLabelResId(), primaryName);
            primaryName += resources.getString(R.string.with_broker, secondaryName);

            // The office is already named through with_broker, so it is cleared here to keep it
            // from appearing again on a second line.
            secondaryName = null;

        } else {

            if (Strings.isNonEmpty(primaryName)) {
                int resIdLabelKey = AdvertiserRenderStrategy.get(primaryAdvertiser).getMessageLabelResId();
                primaryName = resources.getString(resIdLabelKey, primaryName);
            }

            if (Strings.isNonEmpty(secondaryName)) {
                int resIdLabelKey = AdvertiserRenderStrategy.get(secondaryAdvertiser).getMessageLabelResId();
                secondaryName = resources.getString(resIdLabelKey, secondaryName);
            }
        }

        return Join.join("\n", primaryName, secondaryName);
    }
}
