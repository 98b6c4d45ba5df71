/*
 * Turns a form search into a search request. It adds path parameters for page size, radius and
 * each criterion that is set, and packs lot, community, home-age and home features into two
 * hexadecimal bitmasks. The criteria's own search parameters are wrapped in a TwoStepSearch XML
 * body.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.search.CommunityFeature;
import com.belvelix.realtor.search.FormSearchCriteria;
import com.belvelix.realtor.search.HomeFeature;
import com.belvelix.realtor.search.LotFeature;
import com.belvelix.realtor.search.PropertyType;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.belvelix.realtor.search.SearchMethod.RADIUS;
import static com.belvelix.realtor.util.Join.join;
import static com.belvelix.realtor.util.Lists.newArrayList;

public class SearchByCriteriaRequestBuilder extends AbstractSearchRequestBuilder {
    private FormSearchCriteria searchCriteria;
    /**
     * Shared by all instances and not thread-safe on its own, so each use locks on it.
     */
    private static final SimpleDateFormat FORMAT_YYYYMMDD = new SimpleDateFormat("yyyyMMdd");


    public SearchByCriteriaRequestBuilder(AppInfo appInfo, FormSearchCriteria searchCriteria) {
        super(appInfo, searchCriteria);
        this.searchCriteria = searchCriteria;
    }


    @Override
    protected List<Pair<String,String>> getPathParams() {
        List<Pair<String,String>> pathParams = super.getPathParams();
        pathParams.add(Pair.of("pagesize", String.valueOf(searchCriteria.getPageSize())));

        // a radius search without a radius falls back to a radius of 1
        double radius = (searchCriteria.getSearchMethod() == RADIUS) && (searchCriteria.getRadius() == 0)
                ? 1
                : searchCriteria.getRadius();
        // US locale with no grouping keeps the decimal point and drops separators, so 2.5 becomes
        // "2.5" and 1500 becomes "1500".
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        formatter.setGroupingUsed(false);
        pathParams.add(Pair.of("radius", formatter.format(radius)));

        if (searchCriteria.hasPriceCriteria()) {
            // Sent as min-max, for example "100000-250000", with the upper bound taken from
            // getMaxPriceParam.
            pathParams.add(Pair.of("price", searchCriteria.getMinPrice() + "-" + searchCriteria.getMaxPriceParam()));
        }
        // A zero count, which is also the unset value, adds no bed or bath filter.
        if (searchCriteria.getBeds() > 0) {
            pathParams.add(Pair.of("bed", String.valueOf(searchCriteria.getBeds())));
        }
        if (searchCriteria.getBaths() > 0.0f) {
            pathParams.add(Pair.of("bath", String.valueOf(searchCriteria.getBaths())));
        }
        if (searchCriteria.getListingSquareFeet() > 0) {
            pathParams.add(Pair.of("listingsqft", String.valueOf(searchCriteria.getListingSquareFeet())));
        }
        if (searchCriteria.getPropertyTypes().size() > 0) {
            pathParams.add(Pair.of("listingtype", getPropertyTypeUriParam(searchCriteria.getPropertyTypes())));
        }
        if (searchCriteria.getOpenHouseDate() != null) {
            String openHouse;
            synchronized (FORMAT_YYYYMMDD) {
                openHouse = FORMAT_YYYYMMDD.format(searchCriteria.getOpenHouseDate());
            }
            pathParams.add(Pair.of("openhouse", openHouse));
        }

        // Lot size and every selected lot or community feature are ORed together; for example,
        // values 4 and 16 give 20, which is sent as "14".
        long ofbm = 0;
        ofbm |= searchCriteria.getLotSize().getBitValue();
        for (LotFeature lotFeature : searchCriteria.getLotFeatures()) {
            ofbm |= lotFeature.getBitMask();
        }
        for (CommunityFeature communityFeature : searchCriteria.getCommunityFeatures()) {
            ofbm |= communityFeature.getBitMask();
        }
        pathParams.add(Pair.of("ofbm", Long.toHexString(ofbm)));

        // Home age and home features share the second mask, which is encoded the same way in
        // hexadecimal.
        long pfbm = 0;
        pfbm |= searchCriteria.getHomeAge().getBitValue();
        for (HomeFeature homeFeature : searchCriteria.getHomeFeatures()) {
            pfbm |= homeFeature.getBitMask();
        }
        pathParams.add(Pair.of("pfbm", Long.toHexString(pfbm)));

        return pathParams;
    }


    @Override
    public String getPostBody() {
        return "<TwoStepSearch>" + searchCriteria.generateSearchParams() + "</TwoStepSearch>";
    }


    /**
     * Joins each type's URI value with commas, for example "1,3"; the order follows the set's
     * iteration.
     */
    private String getPropertyTypeUriParam(Set<PropertyType> propertyTypes) {
        List<String> typeValues = newArrayList();
        for (PropertyType propertyType : propertyTypes) {
            typeValues.add(String.valueOf(propertyType.getUriParamValue()));
        }
        return join(",", typeValues);
    }

}
