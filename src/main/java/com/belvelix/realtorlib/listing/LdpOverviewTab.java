/*
 * Fills the overview tab of a listing detail screen each time new detail data arrives: a striped
 * table of facts, the description, special offers, map buttons, open houses and, for plan
 * listings, a community block. onViewCreated looks up the section views and creates three helper
 * objects (connect, save listing, lead). The tab then forwards resume, pause and update calls to
 * those helpers. onDetailUpdate rebuilds every block from the given ListingDetail, and each block
 * clears or hides its views before filling them so repeated updates stay correct. Rental listings
 * (hasProperty) take their table rows from the server's overview items, while other listings build
 * fixed rows locally.
 */
package com.belvelix.realtorlib.listing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.map.LaunchStreetViewClickListener;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.ItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.model.SpecialEntry;
import com.belvelix.realtorlib.model.SubDivision;
import com.belvelix.realtorlib.search.DialPhoneClickListener;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/** The overview tab */
@SuppressLint("ValidFragment")
public class LdpOverviewTab extends LdpTab {
    /**
     * Holds the striped fact rows; it is cleared and refilled on every detail update.
     */
    LdpSection mGeneralInfoSection;
    /**
     * The helpers are created in onViewCreated, and the resume, pause and update forwarding below
     * assumes they already exist.
     */
    public LdpOverviewConnect mLdpOverviewConnect;
    public LdpOverviewSaveListing mLdpOverviewSaveListing;
    LdpOverviewLead mLdpOverviewLead;
    View mSummaryView;
    TextView mDescriptionSectionTitleView;
    LdpDescriptionEntry mDescriptionEntry;

    /**
     * No-argument constructor for when the framework re-creates the fragment; the other
     * constructor forwards a scroll view id to LdpTab.
     */
    public LdpOverviewTab(){
    }

    public LdpOverviewTab(int scrollViewId) {
        super(scrollViewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without a parent; the returned view becomes the tab's root and is later read
        // back through getView().
        return inflater.inflate(R.layout.listing_detail_tab_content_overview, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGeneralInfoSection = (LdpSection)getView().findViewById(R.id.ldp_overview_main_section);
        mDescriptionSectionTitleView = (TextView)getView().findViewById(R.id.ldp_description_section_title);
        mDescriptionEntry = (LdpDescriptionEntry)getView().findViewById(R.id.ldp_description_section_body);

        // All three helpers are built here and then receive onCreate, onResume, onPause and detail
        // updates, always in the order connect, save listing, lead.
        mLdpOverviewConnect = new LdpOverviewConnect(this);
        mLdpOverviewSaveListing = new LdpOverviewSaveListing(this);
        mLdpOverviewLead = new LdpOverviewLead(this);

        mLdpOverviewConnect.onCreate();
        mLdpOverviewSaveListing.onCreate();
        mLdpOverviewLead.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLdpOverviewConnect.onResume();
        mLdpOverviewSaveListing.onResume();
        mLdpOverviewLead.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLdpOverviewConnect.onPause();
        mLdpOverviewSaveListing.onPause();
        mLdpOverviewLead.onPause();
    }

    @Override
    void onSummaryUpdate(ListingSummary listingSummary) {
        super.onSummaryUpdate(listingSummary);
        mLdpOverviewConnect.onSummaryUpdate(listingSummary);
        mLdpOverviewSaveListing.onSummaryUpdate(listingSummary);
    }
    @Override
    void onDetailUpdate(final ListingDetail updatedListing) {
        super.onDetailUpdate(updatedListing);

        _onDetailUpdate(updatedListing);
        updateMapButtons(updatedListing);
        updateOpenHouseInfo(updatedListing);
        updateSubDivisionOverView(updatedListing);
        mLdpOverviewConnect.onDetailUpdate(updatedListing);
        mLdpOverviewSaveListing.onDetailUpdate(updatedListing);
        mLdpOverviewLead.onDetailUpdate(updatedListing);
    }

    private void _onDetailUpdate(ListingDetail updatedListing) {
        // Emptied first so a second update does not append a second set of rows.
        mGeneralInfoSection.removeAllPanelEntries();
        updateDescriptionSection(updatedListing);
        // hasProperty selects the rental path, whose rows come from
        // PropertyDetail.clientOverviewData; otherwise the fixed listing rows are built.
        if(updatedListing.hasProperty()){
            populatOverviewSection4Rental(updatedListing);
        }else {
            populatOverviewSection4Listing(updatedListing);
        }

        renderSpecialOffer(updatedListing);
    }

    /**
     * Text is set only when the description has non-whitespace content. The same test shows or
     * hides the title and body together, so a blank description leaves the earlier text in place
     * but hidden.
     */
    private void updateDescriptionSection(ListingDetail updatedListing) {
        String description = updatedListing.getDetailDisplay().getStandardDescription();

        if (!Strings.isEmptyOrWhiteSpace(description)) {
            mDescriptionEntry.setText(description);
        }

        ViewUtil.setVisibility(!Strings.isEmptyOrWhiteSpace(description), mDescriptionSectionTitleView, mDescriptionEntry);
    }

    /**
     * Joins each special's title and description, each followed by a space, into one line.
     * Specials are read only when property detail exists and its hasSpecials display flag is set.
     * Spaces are added even when a title or description is empty, so any non-empty specials list
     * makes the text non-empty and shows the heading. Example: title "Move-in" and description "1
     * month free" give "Move-in 1 month free ".
     */
    private void renderSpecialOffer(ListingDetail updatedListing) {
        TextView mspecialOfferHeading =((TextView)getView().findViewById(R.id.rental_special_offer_heading));
        TextView mspecialOfferText =((TextView)getView().findViewById(R.id.rental_special_offer_text));

        PropertyDetail propertyDetail = updatedListing.getPropertyDetail();
        StringBuilder specialOffer = new StringBuilder();
        if( propertyDetail!=null && propertyDetail.clientDisplayFlag.hasSpecials
                && propertyDetail.specials!=null ) {
            for( SpecialEntry special : propertyDetail.specials ) {
                if( Strings.isNonEmpty(special.title) )
                    specialOffer.append(special.title);
                specialOffer.append(" ");

                if( Strings.isNonEmpty(special.description))
                    specialOffer.append(special.description);
                specialOffer.append(" ");
            }
        }

        if( specialOffer.length() > 0 ) {
            mspecialOfferHeading.setVisibility(View.VISIBLE);
            mspecialOfferText.setVisibility(View.VISIBLE);
            mspecialOfferText.setText(specialOffer.toString());
        } else {
            mspecialOfferHeading.setVisibility(View.GONE);
            mspecialOfferText.setVisibility(View.GONE);
        }
    }

    private void populatOverviewSection4Rental(ListingDetail updatedListing){
        // Striping starts odd. Each entry reports the flag for the next row, and that result is
        // threaded through every row in order.
        boolean oddBackground = true;
        for (ItemEntry itemEntry : updatedListing.getPropertyDetail().clientOverviewData) {
            LdpOverviewEntry entry = new LdpOverviewEntry(mGeneralInfoSection, itemEntry.item, itemEntry.text, oddBackground);
            oddBackground = entry.shouldNextEntryHasOddBackGround();
        }
    }

    private void populatOverviewSection4Listing(ListingDetail updatedListing){
        boolean oddBackground = true;

        // Non-dwelling listings get an empty string, which formatNotApplicableEntry turns into the
        // not-available text.
        String beds = updatedListing.isNonDwelling() ? "" : Formatters.formatBed(updatedListing.getNumBeds());
        String baths = updatedListing.isNonDwelling() ? "" : Formatters.formatBath(updatedListing.getNumBaths());
        LdpOverviewEntry
                bedsEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.beds, formatNotApplicableEntry(beds), oddBackground);
        oddBackground = bedsEntry.shouldNextEntryHasOddBackGround();

        LdpOverviewEntry bathsEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.baths, formatNotApplicableEntry(baths), oddBackground);
        oddBackground = bathsEntry.shouldNextEntryHasOddBackGround();

        // Size texts are passed as they are, without the not-available fallback used for beds,
        // baths and price per square foot.
        String listingSize = updatedListing.getDisplay().getSqftLong(true);
        String lotSize = Formatters.formatLotSquareFeet(updatedListing.getLotSquareFeet(), true);

        LdpOverviewEntry houseSizeEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.house_size, listingSize, oddBackground);
        oddBackground = houseSizeEntry.shouldNextEntryHasOddBackGround();
        LdpOverviewEntry lotSizeEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.lot_size, lotSize, oddBackground);
        oddBackground = lotSizeEntry.shouldNextEntryHasOddBackGround();

        LdpOverviewEntry priceEntry;
        // The price row takes one of three forms: sold, reduced or plain. Only the reduced and
        // plain forms get the mortgage rate button.
        if (updatedListing.isSold()) {
            String overUnderAskingPriceStr = "";
            String secondRowValue;
            ListingDetail.PriceHistory priceHistory = updatedListing.getLatestPriceChange();
            // A sold price of zero or less is shown as "$--" with only the sold date, using
            // sold_price_with_date.
            boolean hasSalePrice = updatedListing.getPrice() > 0;
            String priceStr = hasSalePrice ? Formatters.formatListingPrice(updatedListing.getPrice()) : "$--";
            String priceContinued = "";

            // This is the follow-up text when the sale price is known but getLatestPriceChange
            // returned nothing; it is replaced below when a change exists.
            if (hasSalePrice) {
                priceContinued = getString(R.string.sold_description_not_available);
            }

            if (!hasSalePrice) {
                secondRowValue = String.format(getString(R.string.sold_price_with_date),
                        priceStr,
                        Dates.asMonthDayYearString(updatedListing.getSoldDate())
                );
            } else {
                // The latest change's price is read as a signed difference: a positive value
                // selects the over text, a negative value the under text, and zero keeps the at
                // text.
                if (priceHistory != null) {
                    int relativePriceValue = priceHistory.getPrice();
                    priceContinued = getString(R.string.sold_description_at);

                    if (relativePriceValue > 0) {
                        priceContinued = getString(R.string.sold_description_over);
                    } else if (relativePriceValue < 0) {
                        priceContinued = getString(R.string.sold_description_under);
                    }

                    // The sign is split off so the amount is formatted as a positive number.
                    // Example: a change of -5000 becomes prefix "-" and value 5000, giving "-"
                    // followed by formatListingPrice(5000); a change of 0 gets no prefix.
                    String prefix = "";
                    if (relativePriceValue < 0) {
                        prefix = "-";
                        relativePriceValue *= -1;
                    } else if (relativePriceValue > 0) {
                        prefix = "+";
                    }
                    overUnderAskingPriceStr = prefix + Formatters.formatListingPrice(relativePriceValue);
                }

                secondRowValue = String.format(getString(R.string.sold_price_with_date_and_over_under),
                        priceStr,
                        Dates.asMonthDayYearString(updatedListing.getSoldDate()),
                        overUnderAskingPriceStr,
                        priceContinued
                );
            }

            // The sold row passes 0 instead of a label string resource, along with a sold badge,
            // red colors and the HTML-rendered text.
            priceEntry = new LdpOverviewEntry(mGeneralInfoSection, 0, R.color.sold_font_red, R.drawable.badge_sold_sm,
                    Html.fromHtml(secondRowValue), R.color.sold_bk_red, oddBackground);
            oddBackground = priceEntry.shouldNextEntryHasOddBackGround();
        } else if (updatedListing.isPriceReduced()) {
            String secondRowValue;
            String priceOld = Formatters.formatListingPrice(updatedListing.getPrice());
            ListingDetail.PriceHistory priceHistory = updatedListing.getLatestPriceReduced();

            // With a reduced-price history entry, the text shows getPrice() together with the
            // entry's price and date; without one, it shows only getPrice().
            if (priceHistory != null) {
                String priceReduced = Formatters.formatListingPrice(priceHistory.getPrice());
                secondRowValue = String.format(getString(R.string.price_reduced_with_date),
                        priceOld, priceReduced, Dates.asMonthDayYearString(priceHistory.getDate()));
            } else {
                secondRowValue = String.format(getString(R.string.price_reduced_value_only), priceOld);
            }

            priceEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.price, R.color.reduced_font_green, R.drawable.icon_reduced,
                    Html.fromHtml(secondRowValue), R.color.reduced_bk_green, oddBackground);
            oddBackground = priceEntry.shouldNextEntryHasOddBackGround();
            addMortgageRateSearchButton(priceEntry, updatedListing);

        } else {
            priceEntry = new LdpOverviewEntry(
                    mGeneralInfoSection,
                    R.string.price,
                    Formatters.formatListingPrice(updatedListing.getPrice()),
                    oddBackground
            );
            oddBackground = priceEntry.shouldNextEntryHasOddBackGround();
            addMortgageRateSearchButton(priceEntry, updatedListing);
        }

        // Price per square foot falls back to the not-available text when Formatters returns a
        // blank string.
        String pricePerSqft = formatNotApplicableEntry(Formatters.formatListingPricePerSqft(updatedListing));
        LdpOverviewEntry pricePerSqftEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.price_per_sqft, pricePerSqft, oddBackground);
        oddBackground = pricePerSqftEntry.shouldNextEntryHasOddBackGround();

        String type = updatedListing.getDisplay().getPropertyType();
        LdpOverviewEntry typeEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.property_type, type, oddBackground);
        oddBackground = typeEntry.shouldNextEntryHasOddBackGround();

        // Concatenating with "" turns the formatted year into a String.
        LdpOverviewEntry yearBuiltEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.year_built, "" + Formatters.formatYear(updatedListing.getYearBuilt()), oddBackground);
        oddBackground = yearBuiltEntry.shouldNextEntryHasOddBackGround();

        // Neighborhood
        LdpOverviewEntry neighborhoodEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.neighborhood, getNeighborhood(updatedListing), oddBackground);
        oddBackground = neighborhoodEntry.shouldNextEntryHasOddBackGround();

        LdpOverviewEntry statusEntry = new LdpOverviewEntry(mGeneralInfoSection, R.string.property_status, formatNotApplicableEntry(updatedListing.getStatus()), oddBackground);
        oddBackground = statusEntry.shouldNextEntryHasOddBackGround();

        // Built by label
        if (updatedListing instanceof PlanDetail) {
            PlanDetail plan = (PlanDetail) updatedListing;
            LdpOverviewEntry builtByEntry = new LdpOverviewEntry(
                    mGeneralInfoSection,
                    R.string.built_by_label,
                    plan.getSubDivision().getBuilderAsAdvertiser().name,
                    oddBackground
            );
            builtByEntry.shouldNextEntryHasOddBackGround();
        }
    }

    /**
     * Blank or whitespace-only neighborhood names are replaced by the not-available text.
     */
    private String getNeighborhood(ListingDetail updatedListing) {
        String neighborhood = updatedListing.getNeighborhood();
        if (Strings.isEmptyOrWhiteSpace(neighborhood)) {
            neighborhood = getString(R.string.not_available);
        }
        return neighborhood;
    }

    /**
     * Adds a button after the price value that opens the mortgage rate page through an ACTION_VIEW
     * intent. The button is added only when the postal code is non-empty, the price is positive,
     * and either the listing id or, for plans, the plan id is positive.
     */
    private void addMortgageRateSearchButton(LdpOverviewEntry priceEntry, ListingDetail updatedListing) {
        final String zipCode = updatedListing.getPostalCode();
        final long listingId = updatedListing.getMasterListingId();
        final int price = updatedListing.getPrice();
        // Non-plan listings keep plan id 0. The value is copied into a final local so the click
        // listener can capture it.
        long planIdTmp = 0;
        if (updatedListing instanceof PlanDetail) {
            planIdTmp = ((PlanDetail) updatedListing).getPlanId();
        }
        final long planId = planIdTmp;

        if (Strings.isNonEmpty(zipCode) && (listingId > 0 || planId > 0) && price > 0) {
            Button btn = (Button) tabInflater.inflate(R.layout.ldp_overview_entry_mortgage_rate_search_button, null);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The base URL comes from the environment setting and is followed directly by
                    // query parameters. A positive listing id wins over the plan id. Example:
                    // price 350000, zip "12345", listing id 0 and plan id 77 give base +
                    // "property_price=350000&zip=12345&plan_id=77".
                    String url = EnvSetting.getInstance().getValue("mortgage_rate_search_url").getValue() +
                            "property_price=" + price +
                            "&zip=" + zipCode +
                            (listingId > 0 ? "&listing_id=" + listingId: "&plan_id=" + planId);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
            priceEntry.addViewAfterEntryValue(btn);
        }
    }

    /**
     * Blank or whitespace-only values become the not-available string; other values pass through
     * unchanged.
     */
    private String formatNotApplicableEntry(String entry) {
        return Strings.isEmptyOrWhiteSpace(entry) ? getResources().getString(R.string.not_available) : entry;
    }

    /**
     * Without a valid lat/long, the map buttons are hidden and the unmappable message is shown.
     * Otherwise each button gets a fresh listener and is re-enabled, and the directions text is
     * reset, so state left by an earlier update or click is overwritten.
     */
    private void updateMapButtons(ListingDetail updatedListing) {
        View unMappableListingMessage = getView().findViewById(R.id.unmappable_listing_message);
        View mapButtons = getView().findViewById(R.id.map_street_view_dir_buttons);
        if (!updatedListing.isLatLongValid()) {
            unMappableListingMessage.setVisibility(View.VISIBLE);
            mapButtons.setVisibility(View.GONE);
        } else {

            // Map and street view use the activity's current listing summary, including its
            // lat/long, rather than the detail's coordinates.
            ListingSummary listingSummary = getLda().getCurrentListingSummary();
            unMappableListingMessage.setVisibility(View.GONE);
            View viewOnMapButton = getView().findViewById(R.id.view_on_map);
            View streetViewButton = getView().findViewById(R.id.street_view);
            Button directionsButton = (Button)getView().findViewById(R.id.get_directions);

            LaunchSchoolMapClickListener clickListener = new LaunchSchoolMapClickListener(getLda(), listingSummary);

            viewOnMapButton.setOnClickListener(clickListener);
            viewOnMapButton.setEnabled(true);

            streetViewButton.setOnClickListener(
                    new LaunchStreetViewClickListener(getLda(), listingSummary.getLatLong()));
            streetViewButton.setEnabled(true);

            directionsButton.setOnClickListener(new GetDirectionsButtonClickListener(updatedListing, directionsButton, getRequestController()));
            directionsButton.setEnabled(true);
            directionsButton.setText(R.string.directions);

            mapButtons.setVisibility(View.VISIBLE);
        }
    }

    private void updateSubDivisionOverView(final ListingDetail updatedListing) {
        TextView subDivisionOverHeader = (TextView) getView().findViewById(R.id.sub_division_overview_heading);
        LinearLayout subDivisionBodyView = (LinearLayout) getView().findViewById(R.id.sub_division_overview_body);
        // Whether the community heading and body are visible follows whether the listing is a
        // PlanDetail; for non-plan listings this only hides them.
        ViewUtil.setVisibility((updatedListing instanceof PlanDetail), subDivisionOverHeader, subDivisionBodyView);
        if (updatedListing instanceof PlanDetail) {
            final PlanDetail plan = (PlanDetail) updatedListing;
            final SubDivision subDivision = plan.getSubDivision();
            ((TextView) getView().findViewById(R.id.sub_division_overview_name)).setText(subDivision.name);
            ((LdpDescriptionEntry) getView().findViewById(R.id.sub_division_overview_desc))
                    .setText(subDivision.description != null ? subDivision.description.trim() : null);

            // The photos link appears only when photoCount is positive. The image list is built
            // once here from subDivision.photos and captured by the click listener.
            View viewCommunityPhotos = getView().findViewById(R.id.sub_division_view_photos);
            int photoCount = subDivision.photoCount;
            if (photoCount > 0) {
                final List<ListingImageInfo> listingImageInfos = new ArrayList<>();
                for (Photo photo : subDivision.photos) {
                    listingImageInfos.add(new ListingImageInfo(photo.href));
                }

                viewCommunityPhotos.setVisibility(View.VISIBLE);
                viewCommunityPhotos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FloorPlanViewerActivity.IntentData intentData = new FloorPlanViewerActivity.IntentData();

                        // Opens the floor plan viewer as a community photo gallery. The first line
                        // is the subdivision name in bold HTML and the second is the long address.
                        // It uses a white image background and no share action, and showcase
                        // listings get the showcase pager background.
                        intentData.setListingSummary(getLda().getCurrentListingSummary())
                                .setListingDetail(updatedListing)
                                .setTitle(getLda().getString(R.string.community_photos))
                                .setTextLine1("<b>"+subDivision.name+"</b>")
                                .setTextLine2(updatedListing.getAddressLineLong())
                                .setImageInfo(listingImageInfos)
                                .setPagerBackgroundResouceId(updatedListing.isShowcase()? R.drawable.lg_photo_bg_showcase : R.drawable.lg_photo_bg)
                                .setImageBackroundColorResourceId(R.color.white)
                                .setShareActionVisibility(false);

                        getActivity().startActivity(FloorPlanViewerActivity.intentFor(intentData));
                    }
                });
            } else {
                viewCommunityPhotos.setVisibility(View.GONE);
            }
        }
    }

    private void updateOpenHouseInfo(ListingDetail updatedListing) {
        Advertiser agent = updatedListing.getAgent();
        List<ListingDetail.OpenHouse> openHouses = updatedListing.getOpenHouses();
        int openHouseSize = openHouses.size();
        // Open house rows are shown only when there is at least one open house and an agent. The
        // wrapper is cleared each time so rows never accumulate across updates.
        boolean hasOpenHouse = (openHouseSize > 0 && agent != null);

        getView().findViewById(R.id.open_house_header).setVisibility(hasOpenHouse? View.VISIBLE : View.GONE);
        ViewGroup openhouseWrapper = (ViewGroup)getView().findViewById(R.id.open_house_wrapper);
        openhouseWrapper.removeAllViews();
        openhouseWrapper.setVisibility(hasOpenHouse? View.VISIBLE: View.GONE);
        if( hasOpenHouse && agent!=null) {
            // Every row except the last gets the bottom-border background. Example: three open
            // houses give borders on rows 0 and 1 only. Each row gets its own dial listener for
            // the agent.
            for (int i = 0; i < openHouseSize; i++) {
                ListingDetail.OpenHouse openHouse = openHouses.get(i);
                ListingOpenHouse openHouseView = new ListingOpenHouse(getActivity());
                DialPhoneClickListener clickListener = DialPhoneClickListener.make(updatedListing, agent);
                openHouseView.setup(openHouse, updatedListing, agent, clickListener);
                if (i < openHouseSize - 1)
                    openHouseView.setBackgroundResource(R.drawable.row_with_bottom_border_bg);
                openhouseWrapper.addView(openHouseView);
            }
        }
    }

}
