/*
 * Turns a FormSearchCriteria into an ordered list of name/value query pairs for a listing search.
 * getQueryParams() is the entry point: it adds paging, radius, location, county, sort, price, bed,
 * bath and size filters, and always ends with schema=mapsearch. Listing status is not added there.
 * Subclasses extend getQueryParams() and call addPropStatusParam(), which picks prop_status and
 * is_recently_sold from the address suggestion or, failing that, from the criteria type.
 * getQueryParams() also writes the criteria's radius, so each call changes the criteria object.
 */
package com.belvelix.realtor.command;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;

public abstract class FormSearchRequestBuilder {
    /**
     * The criteria is read on every call rather than copied, so changes made to it between calls
     * show up in the next query.
     */
    private FormSearchCriteria	mSearchCriteria;

    /**
     * Passed to the location search method's addQueryParams; set it before calling
     * getQueryParams().
     */
    private boolean				mInSavingMode		= false;

    /**
     * Only stored and read back here; it does not affect the parameters built in this class.
     */
    private boolean				isPropertiesSearch	= false;

    private static final String	PROP_STATUS			= "prop_status";
    private static final String	IS_RECENTLY_SOLD	= "is_recently_sold";

    public FormSearchRequestBuilder(FormSearchCriteria searchCriteria) {
        this.mSearchCriteria = searchCriteria;
    }

    /**
     * Chooses the status from the criteria type alone. For a buy search, the sold check wins over
     * the off-market check, so criteria reporting both get is_recently_sold=true. A rent search
     * gets prop_status=for_rent only, and any other criteria type adds nothing.
     */
    private void addPropStatusParamWithoutLocationSuggestion(List<Pair<String, String>> reqParams) {

        if (mSearchCriteria instanceof BuySearchCriteria) {
            BuySearchCriteria searchCriteria = (BuySearchCriteria) mSearchCriteria;
            if (searchCriteria.isSoldSearch()) {
                reqParams.add(Pair.of(
                                PROP_STATUS,
                                PropertyStatus.not_for_sale.name()));
                reqParams.add(Pair.of(IS_RECENTLY_SOLD, "true"));
            } else if (searchCriteria.isOffmarketSearch()) {
                reqParams.add(Pair.of(
                                PROP_STATUS,
                                PropertyStatus.not_for_sale.name()));
                reqParams.add(Pair.of(IS_RECENTLY_SOLD, "false"));
            } else {
                reqParams.add(Pair.of(
                                PROP_STATUS,
                                PropertyStatus.for_sale.name()));
            }
        } else if (mSearchCriteria instanceof RentSearchCriteria) {
            reqParams.add(Pair.of(
                            PROP_STATUS,
                            PropertyStatus.for_rent.name()));
        }
    }

    /**
     * Adds status only for ADDRESS searches. Returns true for every ADDRESS search and false for
     * all other methods, so the caller can add its own default. A missing or non-address
     * suggestion uses the criteria-type fallback. Otherwise the suggestion's flags are tried in
     * this order: for sale, recently sold, off market, for rent, with the fallback last.
     */
    boolean addPropStatusParam(List<Pair<String, String>> reqParams) {
        boolean isStatusParamAdded = false;
        if (mSearchCriteria.getSearchMethod() == SearchMethod.ADDRESS) {
            LocationSuggestion selectedSuggestion = mSearchCriteria.getSelectedSuggestion();
            if (selectedSuggestion == null || !selectedSuggestion.isAddress()) {

                addPropStatusParamWithoutLocationSuggestion(reqParams);
                isStatusParamAdded = true;
            } else {
                // A rent search skips this branch even when the suggestion is for sale, so such a
                // suggestion can still reach the for-rent branch below. In other searches,
                // is_recently_sold echoes isSoldSearch().
                if (selectedSuggestion.isForSale() && !(mSearchCriteria instanceof RentSearchCriteria)) {
                    reqParams.add(Pair.of(
                                    PROP_STATUS,
                                    PropertyStatus.for_sale.name()));
                    reqParams.add(Pair.of(
                                    IS_RECENTLY_SOLD,
                                    String.valueOf(mSearchCriteria.isSoldSearch())));
                    isStatusParamAdded = true;
                } else if (selectedSuggestion.isRecentlySold()) {
                    reqParams.add(Pair.of(
                                    PROP_STATUS,
                                    PropertyStatus.not_for_sale.name()));
                    reqParams.add(Pair.of(
                                    IS_RECENTLY_SOLD,
                                    "true"));
                    isStatusParamAdded = true;
                } else if (selectedSuggestion.isOffMarket()) {
                    reqParams.add(Pair.of(
                                    PROP_STATUS,
                                    PropertyStatus.not_for_sale.name()));
                    reqParams.add(Pair.of(
                                    IS_RECENTLY_SOLD,
                                    "false"));
                    isStatusParamAdded = true;
                } else if (selectedSuggestion.isForRent() && !(mSearchCriteria instanceof BuySearchCriteria)) {
                    reqParams.add(Pair.of(
                                    PROP_STATUS,
                                    PropertyStatus.for_rent.name()));
                    isStatusParamAdded = true;
                } else {
                    addPropStatusParamWithoutLocationSuggestion(reqParams);
                    isStatusParamAdded = true;
                }
            }
        }
        return isStatusParamAdded;
    }

    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> reqParams = Lists.newArrayList();

        // Item offset for the requested page: page 3 with page size 20 gives 40, while page 0
        // would give -20.
        int offset = (mSearchCriteria.getPageNumber() - 1) * mSearchCriteria.getPageSize();
        if (offset < 0) {
            // Page number may be below 1; never send a negative offset
            offset = 0;
        }

        reqParams.add(Pair.of(
                        "offset",
                        String.valueOf(offset)));

        reqParams.add(Pair.of(
                        "limit",
                        String.valueOf(mSearchCriteria.getPageSize())));

        // The original radius, saved so it can be written back to the criteria after the location
        // parameters are added.
        float radius = mSearchCriteria.getRadius();

        float radiusToUse;
        // A RADIUS search with no radius set is sent as 1. Other methods keep their stored value,
        // so a CITY search with radius 0 sends no radius.
        if (mSearchCriteria.getSearchMethod() == SearchMethod.RADIUS && mSearchCriteria.getRadius() == 0f) {
            radiusToUse = 1;
        } else {
            radiusToUse = mSearchCriteria.getRadius();
        }

        // MLS id searches also skip the radius. When a radius is sent, the criteria is first
        // updated to the value actually used.
        if (!mSearchCriteria.isMlsIdSearch() && (mSearchCriteria.getSearchMethod() != SearchMethod.ADDRESS) &&
                (mSearchCriteria.getSearchMethod() != SearchMethod.STATE) && radiusToUse > 0.0f) {
            // do not send radius param to srp if is address and state search method
            mSearchCriteria.setRadius(radiusToUse);
            reqParams.add(Pair.of(
                            "radius",
                            ListingFormatters.formatSearchRadius(radiusToUse)));
        }

        // mpr_id is sent only for ADDRESS searches whose selected suggestion carries a non-empty
        // id.
        if (mSearchCriteria.getSearchMethod() == SearchMethod.ADDRESS &&
                mSearchCriteria.getSelectedSuggestion() != null &&
                Strings.isNonEmpty(mSearchCriteria.getSelectedSuggestion().getMprId())) {
            reqParams.add(Pair.of(
                            "mpr_id",
                            mSearchCriteria
                                            .getSelectedSuggestion()
                                            .getMprId()));
        }

        LocationSearchCriteria locationCriteria = mSearchCriteria.getLocationCriteria();
        if (locationCriteria.getSearchMethod() != null) {
            // forSale is true only for a buy search that is neither off-market nor sold; rent and
            // other criteria pass false.
            boolean forSale = mSearchCriteria instanceof BuySearchCriteria &&
                            !((BuySearchCriteria) mSearchCriteria).isOffmarketSearch() &&
                            !((BuySearchCriteria) mSearchCriteria).isSoldSearch();
            locationCriteria
                            .getSearchMethod()
                            .addQueryParams(locationCriteria, reqParams, mInSavingMode, forSale);
        }

        // Undoes the temporary value set above. It restores the saved radius when the method is
        // radius- or expand-compatible, and clears it to 0 otherwise.
        mSearchCriteria.setRadius(mSearchCriteria.getSearchMethod().isRadiusCompatible() ||
                        mSearchCriteria.getSearchMethod().isExpandSearchCompatible()
                                        ? radius
                                        : 0f);

        // For CITY searches, the suggestion's first county is used when the suggestion needs a
        // county to be unique and lists at least one. Otherwise, the location criteria's county is
        // used when it is set.
        if (mSearchCriteria.getSearchMethod() == SearchMethod.CITY) {
            if (mSearchCriteria.getSelectedSuggestion() != null &&
                            mSearchCriteria.getSelectedSuggestion().isCountyNeededForUniq() &&
                            mSearchCriteria.getSelectedSuggestion().getCounties() != null &&
                            mSearchCriteria.getSelectedSuggestion().getCounties().size() > 0) {
                reqParams.add(Pair.of(
                                "county",
                                mSearchCriteria.getSelectedSuggestion().getCounties().get(0).name));
            } else if (mSearchCriteria.getLocationCriteria().getCounty() != null) {
                reqParams.add(Pair.of(
                                "county",
                                mSearchCriteria.getLocationCriteria().getCounty()));
            }
        }

        if (mSearchCriteria.getSelectedSortStyle() != null) {
            String sort = mSearchCriteria.getSelectedSortStyle().getParamValue();
            if (!Strings.isNullOrEmpty(sort)) {
                reqParams.add(Pair.of(
                                "sort",
                                sort));
            }
        }

        // price_min is omitted at 0 or below. price_max is sent, even when 0, unless the criteria
        // marks the maximum as unbounded.
        if (mSearchCriteria.getMinPrice() > 0) {
            reqParams.add(Pair.of(
                            "price_min",
                            "" + mSearchCriteria.getMinPrice()));
        }

        if (!mSearchCriteria.isInfiniteMaxPrice()) {
            reqParams.add(Pair.of(
                            "price_max",
                            "" + mSearchCriteria.getMaxPrice()));
        }

        int minBeds = mSearchCriteria.getMinBeds();
        int maxBeds = mSearchCriteria.getMaxBeds();

        // When both are zero, they are sent explicitly as beds_min=0 and beds_max=0. Otherwise any
        // non-negative minimum is sent, and a maximum only from 1 to 4: min 2 with max 5 sends
        // beds_min=2 and no beds_max.
        boolean resetBeds = minBeds == 0 && maxBeds == 0;

        if (resetBeds || (minBeds >= 0)) {
            reqParams.add(Pair.of(
                            "beds_min",
                            String.valueOf(minBeds)));
        }

        if (resetBeds || (maxBeds > 0 && maxBeds < 5)) {
            reqParams.add(Pair.of(
                            "beds_max",
                            String.valueOf(maxBeds)));
        }

        // Baths and square footage limits are each sent only when above zero, independently of one
        // another.
        if (mSearchCriteria.getMinBaths() > 0.0f) {
            reqParams.add(Pair.of(
                            "baths_min",
                            String.valueOf(mSearchCriteria.getMinBaths())));
        }

        if (mSearchCriteria.getMaxBaths() > 0.0f) {
            reqParams.add(Pair.of(
                            "baths_max",
                            String.valueOf(mSearchCriteria.getMaxBaths())));
        }

        if (mSearchCriteria.getListingSquareFeetMin() > 0) {
            reqParams.add(Pair.of(
                            "sqft_min",
                            String.valueOf(mSearchCriteria.getListingSquareFeetMin())));
        }

        if (mSearchCriteria.getListingSquareFeetMax() > 0) {
            reqParams.add(Pair.of(
                            "sqft_max",
                            String.valueOf(mSearchCriteria.getListingSquareFeetMax())));
        }

        reqParams.add(Pair.of(
                        "schema",
                        "mapsearch"));

        return reqParams;
    }

    public void setInSavingMode(boolean savingMode) {
        this.mInSavingMode = savingMode;
    }

    protected void setPropertiesSearch(boolean propertiesSearch) {
        isPropertiesSearch = propertiesSearch;
    }

    protected boolean isPropertiesSearch() {
        return isPropertiesSearch;
    }
}
