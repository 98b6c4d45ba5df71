/*
 * Turns a buy-side search criteria object into the name/value query pairs sent for a for-sale,
 * sold or off-market listing search. getQueryParams starts from the list the parent builder
 * produces. It then appends lot, age, listing-date, property-type, status and open-house pairs
 * through private helpers, followed by flag-driven pairs such as price reduced, tours,
 * foreclosure, senior community, new construction and HOA fee filters. Every helper reads the same
 * criteria field and writes into the one shared list, so pairs appear in call order. The
 * constructor puts the parent into properties-search mode for sold searches, and
 * addPropStatusParam later depends on that mode.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor_core.javalib.model.domain.enums.DistressedType;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.SeniorCommunityType;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class SaleSearchRequestBuilder extends FormSearchRequestBuilder {
    /**
     * Same object passed to the parent constructor, kept with its buy-specific type so getters
     * such as getLotSizeMin and isOpenHouseSearch can be called without a cast.
     */
    private BuySearchCriteria mSearchCriteria;

    public SaleSearchRequestBuilder(BuySearchCriteria criteria) {
        super(criteria);
        mSearchCriteria = criteria;
        // Sold searches run in properties-search mode; addPropStatusParam checks
        // isPropertiesSearch to decide whether to send the not_for_sale status.
        setPropertiesSearch(criteria.isSoldSearch());
    }


    /**
     * An explicit minimum listed date always wins. Only when it is null or empty does the
     * new-listing flag add a computed bound, and with neither set no pair is added.
     */
    private void addDateParams(List<Pair<String, String>> params) {
        if (!Strings.isNullOrEmpty(mSearchCriteria.getListedDateMin())) {
            params.add(Pair.of("listed_date_min", mSearchCriteria.getListedDateMin()));
        } else if (mSearchCriteria.isNewListing()) {
            // 1209600 seconds is 14 days (14 × 86400); times 1000 gives 1,209,600,000 ms, which
            // still fits in an int before it widens to long in the subtraction.
            long fourteenDaysAgoMillis = System.currentTimeMillis() - (1209600 * 1000);
            Date fourteenDaysAgo = new Date(fourteenDaysAgoMillis);
            params.add(Pair.of("listed_date_min", DateUtils.DateToString.getIso8601UtcTimezoneDateStr(fourteenDaysAgo)));
        }
    }

    /**
     * Each bound is sent on its own, so a search may carry only a minimum, only a maximum, both or
     * neither; null and LotSize.Any both mean no bound.
     */
    private void addLotParams(List<Pair<String, String>> params) {
        LotSize size = mSearchCriteria.getLotSizeMin();
        if (size != null && size != LotSize.Any) {
            params.add(Pair.of("lot_sqft_min", String.valueOf(size.getLotSize())));
        }

        size = mSearchCriteria.getLotSizeMax();
        if (size != null && size != LotSize.Any) {
            params.add(Pair.of("lot_sqft_max", String.valueOf(size.getLotSize())));
        }
    }

    /**
     * Adds a window from local midnight today to 14 days later, both written as ISO 8601 UTC
     * strings, plus the has_open_house flag; nothing is added for a non-open-house search.
     */
    private void addOpenHouseParams(List<Pair<String, String>> params) {
        if (mSearchCriteria.isOpenHouseSearch()) {
            Date today = DateUtils.CreateDate.getMidnightMorningLocalTimeZone();
            final long ONE_WEEK = 604800000L;
            // 604800000 ms is 7 days, so this is 14 days, and nextweek lies two weeks after
            // today's midnight.
            final long ONE_WEEK_TWO = 2 * ONE_WEEK;
            Date nextweek = new Date(today.getTime() + ONE_WEEK_TWO);

            params.add(Pair.of("open_house_date_min", DateUtils.DateToString.getIso8601UtcTimezoneDateStr(today)));
            params.add(Pair.of("open_house_date_max", DateUtils.DateToString.getIso8601UtcTimezoneDateStr(nextweek)));
            params.add(Pair.of("has_open_house", "true"));
        }
    }

    /**
     * Same pattern as the lot bounds: null or HomeAge.any omits a bound, otherwise the enum's year
     * value is sent as age_min or age_max.
     */
    private void addPropertyAgeParams(List<Pair<String, String>> params) {
        HomeAge homeAge = mSearchCriteria.getHomeAgeMin();
        if (homeAge != null && homeAge != HomeAge.any) {
            params.add(Pair.of("age_min", String.valueOf(homeAge.getYear())));
        }
        homeAge = mSearchCriteria.getHomeAgeMax();
        if (homeAge != null && homeAge != HomeAge.any) {
            params.add(Pair.of("age_max", String.valueOf(homeAge.getYear())));
        }
    }

    private void addPropertyTypeParams(List<Pair<String, String>> params) {
        // MLS id searches send no property-type filter at all.
        if (!mSearchCriteria.isMlsIdSearch()) {
            List<PropertyType> s = mSearchCriteria.getPropertyTypes();
            if (isNotEmpty(s)) {
                String types = Strings.toCommaSeparatedList(s);
                // Also guards against the joined string being empty even though the list was not.
                if (Strings.isNonEmpty(types)) {
                    params.add(Pair.of("prop_type", types));
                }
            }
        }
    }

    /**
     * Treats null like an empty collection, so both yield false.
     */
    private static boolean isNotEmpty(Collection collection) {
        return collection != null ? !collection.isEmpty() : false;
    }

    @Override
    boolean addPropStatusParam(List<Pair<String, String>> params) {
        if (super.addPropStatusParam(params)) {
            return true;
        }
        if (isPropertiesSearch()) {
            params.add(Pair.of("prop_status", "not_for_sale"));

            if (mSearchCriteria.isSoldSearch()) {
                params.add(Pair.of("is_recently_sold", Boolean.toString(true)));
            }

            if (mSearchCriteria.isOffmarketSearch()) {
                params.add(Pair.of("is_recently_sold", Boolean.toString(false)));
            }
            return true;
        }
        return false;
    }

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> query = super.getQueryParams();
        addLotParams(query);
        addPropertyAgeParams(query);
        addDateParams(query);
        addPropertyTypeParams(query);
        // The return value is ignored here; the call matters only for the pairs it appends.
        addPropStatusParam(query);
        addOpenHouseParams(query);

        // Excluding pending and contingent listings sends both flags as false rather than omitting
        // them.
        if (mSearchCriteria.isPendingContingentListingsExcluded()) {
            query.add(Pair.of("is_pending", Boolean.toString(false)));
            query.add(Pair.of("is_contingent", Boolean.toString(false)));
        }

        if (mSearchCriteria.isPriceReducedSearch()) {
            query.add(Pair.of("reduced", Boolean.toString(true)));
        }

        String features = mSearchCriteria.getAllFeatureParamValues();
        if (Strings.isNonEmpty(features)) {
            query.add(Pair.of("features", features));
        }

        if (mSearchCriteria.isThreeDToursSearch()) {
            query.add(Pair.of("is_matterports", Boolean.toString(true)));
        }

        if (mSearchCriteria.isVirtualToursSearch()) {
            query.add(Pair.of("has_virtual_tour", "true"));
        }

        if (mSearchCriteria.isTourSearch()) {
            query.add(Pair.of("has_tour", "true"));
        }

        // The catchment flag needs all three conditions: a school search method, a selected
        // suggestion, and that suggestion reporting a catchment. The null check keeps hasCatchment
        // from being called on a missing suggestion.
        if (mSearchCriteria.getSearchMethod() == SearchMethod.SCHOOL && mSearchCriteria.getSelectedSuggestion() != null && mSearchCriteria.getSelectedSuggestion().hasCatchment()) {
            query.add(Pair.of("has_catchment", Boolean.toString(true)));
        }

        // Foreclosure adds is_foreclosure=true; hide_foreclosure adds is_foreclosure=false
        // together with hide_foreclosure=true; other distressed types add nothing here.
        for (DistressedType dt : mSearchCriteria.getDistressedTypes()) {
            if (dt == DistressedType.foreclosure) {
                query.add(Pair.of("is_foreclosure", Boolean.toString(true)));
            }
            if (dt == DistressedType.hide_foreclosure) {
                query.add(Pair.of("is_foreclosure", Boolean.toString(false)));
                query.add(Pair.of("hide_foreclosure", Boolean.toString(true)));
            }
        }

        // A null senior-community list is allowed and simply adds nothing.
        if (mSearchCriteria.getSeniorCommunityTypes() != null) {
            for (SeniorCommunityType sc : mSearchCriteria.getSeniorCommunityTypes()) {
                if (sc == SeniorCommunityType.senior_community) {
                    query.add(Pair.of("is_senior_community", Boolean.toString(true)));
                }
                if (sc == SeniorCommunityType.hide_senior_community) {
                    query.add(Pair.of("hide_senior_community", Boolean.toString(true)));
                }
            }
        }

        if (mSearchCriteria.isNewConstruction()) {
            query.add(Pair.of("is_new_construction", Boolean.toString(true)));
        }

        if (mSearchCriteria.isPromotionPresent()) {
            query.add(Pair.of("is_promotion_present", Boolean.toString(true)));
        }

        // Tri-state values: null omits the pair, while true and false are both sent through
        // toString.
        if (mSearchCriteria.isNewHomePlanSearch() != null) {
            query.add(Pair.of("is_new_plan", mSearchCriteria.isNewHomePlanSearch().toString()));
        }

        if (mSearchCriteria.getNoHoaFee() != null) {
            query.add(Pair.of("no_hoa_fee", mSearchCriteria.getNoHoaFee().toString()));
        }

        if (mSearchCriteria.getHoaMaxFee() != null) {
            query.add(Pair.of("hoa_fee_max", mSearchCriteria.getHoaMaxFee().toString()));
        }

        if (mSearchCriteria.getHoaFeeOptional() != null) {
            query.add(Pair.of("hoa_fee_optional", mSearchCriteria.getHoaFeeOptional().toString()));
        }

        return query;
    }

    @Override
    public void setPropertiesSearch(boolean propertiesSearch) {
        super.setPropertiesSearch(propertiesSearch);
    }
}
