/*
 * Extends the form search with sale-specific query parameters. The constructor marks the request
 * as a properties search for sold or removed-from-MLS criteria, and getQueryParams then adds lot
 * size, home age, property types, status flags, features, an open-house date window, distressed
 * types and new construction, each only when the criteria call for it.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.search.DistressedType;
import com.belvelix.realtorlib.search.HomeAge;
import com.belvelix.realtorlib.search.LotSize;
import com.belvelix.realtorlib.search.SalePropertyType;
import com.belvelix.realtorlib.search.SaleSearchCriteria;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.Pair;

import java.util.Date;
import java.util.List;

/**
 * Build a form-based sale search request.
 */
public class SaleSearchRequestBuilder extends FormSearchRequestBuilder {

    private SaleSearchCriteria mSearchCriteria;

    //-- ctor

    public SaleSearchRequestBuilder(SaleSearchCriteria searchCriteria) {
        super(searchCriteria);
        mSearchCriteria = searchCriteria;
        // Set here so that the isPropertiesSearch check in getQueryParams sees sold or removed
        // searches.
        setPropertiesSearch(
            searchCriteria.isSoldSearch() || searchCriteria.isRemovedFromMlsSearch());
    }

    //-- Parameters

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();
        LotSize lotSize = mSearchCriteria.getLotSize();

        // Null and ANY both mean no lot filter.
        if (lotSize != null && lotSize != LotSize.ANY) {
            paramList.add(Pair.of("lot_sqft_min", String.valueOf(lotSize.getSquareFeet())));
        }

        HomeAge homeAge = mSearchCriteria.getHomeAge();
        if (homeAge != null && homeAge != HomeAge.ANY) {
            // Only the fifty-one-plus bucket is a lower bound; every other age choice caps the
            // age, sent as age_max with its year value.
            if (homeAge == HomeAge.FIFTY_ONE_PLUS) {
                paramList.add(Pair.of("age_min", String.valueOf(homeAge.getYearValue())));
            } else {
                paramList.add(Pair.of("age_max", String.valueOf(homeAge.getYearValue())));
            }
        }

        List<String> typeValues = CollectionUtil.newArrayList();
        for (SalePropertyType propertyType : mSearchCriteria.getSalePropertyTypes()) {
            typeValues.add(propertyType.getParamValue());
        }
        // Property types are left out for MLS id searches even when some are selected.
        if (!typeValues.isEmpty() && !mSearchCriteria.isMlsIdSearch()) {
            paramList.add(Pair.of("prop_type", Join.join(",", typeValues)));
        }

        // Sold and removed flags are both sent when both are set, alongside
        // prop_status=not_for_sale.
        if (isPropertiesSearch()) {
            paramList.add(Pair.of("prop_status", "not_for_sale"));
            if (mSearchCriteria.isSoldSearch()) {
                paramList.add(Pair.of("recently_sold", "true"));
            }
            if (mSearchCriteria.isRemovedFromMlsSearch()) {
                paramList.add(Pair.of("recently_removed_from_mls", "true"));
            }
        }

        if (mSearchCriteria.isPriceReducedSearch()) {
            paramList.add(Pair.of("reduced", "true"));
        }

        if (mSearchCriteria.isPendingListingsExcluded()) {
            paramList.add(Pair.of("except_prop_status", "pending"));
        }

        String features = mSearchCriteria.getAllFeatureParamValues();
        if (Strings.isNonEmpty(features)) {
            paramList.add(Pair.of("features", features));
        }

        if (mSearchCriteria.isOpenHouseSearch()) {
            // The window starts at today's midnight and ends 1,209,600,000 ms later (14 × 24 ×
            // 3600 × 1000), both formatted as local date strings.
            Date midnight = new Date(Dates.midnightToday());
            paramList.add(Pair.of("open_house_date_min", Dates.asLocalString(midnight)));
            // Open houses within the next two weeks
            paramList.add(Pair.of("open_house_date_max",
                Dates.asLocalString(new Date(midnight.getTime() + 1209600000L))));
        }

        /*
         * Multiselect Distressed Filter: comma-separated values,
         * e.g. distressed=shortsale,auction
         */
        boolean addComma = false;
        // appendItem's result is fed back as the comma flag for the next value; with no distressed
        // types the buffer stays empty and the parameter is omitted.
        StringBuilder bf = new StringBuilder();
        for (DistressedType distressedType: mSearchCriteria.getDistressedTypes()) {
            addComma = appendItem(bf, distressedType.getParamValue(), addComma);
        }
        if (bf.length() > 0) {
            paramList.add(Pair.of("distressed", bf.toString()));
        }

        // Only true is ever sent; false sends nothing.
        if (mSearchCriteria.getNewContruction())
            paramList.add(Pair.of("new_construction", "true"));

        return paramList;
    }
}
