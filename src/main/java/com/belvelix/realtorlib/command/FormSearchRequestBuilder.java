/*
 * Turns form search criteria into query parameters: paging offset and limit, an effective radius,
 * location parameters, sort, and price, bed, bath, size and new-listing filters. The radius is
 * written into the criteria only while the location parameters are built and is restored
 * afterwards, so the caller's criteria keep their original radius. Filters whose value is zero, or
 * a price maximum marked infinite, are left out.
 */
package com.belvelix.realtorlib.command;

import android.text.format.DateUtils;

import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.SearchMethod;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.Strings;

import java.util.Date;
import java.util.List;

public abstract class FormSearchRequestBuilder
        extends AbstractSearchRequestBuilder {

    /**
     * Passed to the location criteria's search method so that it can vary its parameters when a
     * search is being saved.
     */
    private boolean inSavingMode;

    private FormSearchCriteria mSearchCriteria;

    public FormSearchRequestBuilder(FormSearchCriteria searchCriteria) {
        this.mSearchCriteria = searchCriteria;
    }

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();
        // Pages are numbered from 1: page 3 with size 20 gives offset 40, and page 0 would give
        // -20, which is clamped to 0 below.
        int paramStart = (mSearchCriteria.getPageNumber() - 1) * mSearchCriteria.getPageSize();

        if (paramStart < 0) {
            paramStart = 0;
        }
        paramList.add(Pair.of("offset", String.valueOf(paramStart)));
        paramList.add(Pair.of("limit", String.valueOf(mSearchCriteria.getPageSize())));

        double oldRadius = mSearchCriteria.getRadius();
        double paramRadius;
        // A radius search with no radius set falls back to 1.0; any other method keeps its stored
        // radius, which may be 0.
        if (mSearchCriteria.getSearchMethod() == SearchMethod.RADIUS && mSearchCriteria.getRadius() == 0) {
            paramRadius = 1.0;
        } else {
            paramRadius = mSearchCriteria.getRadius();
        }
        // Radius is sent only when it is positive and the search is neither by MLS id nor by
        // address.
        if (!mSearchCriteria.isMlsIdSearch() && mSearchCriteria.getSearchMethod() != SearchMethod.ADDRESS &&
                paramRadius > 0) {
            mSearchCriteria.setRadius(paramRadius);
            paramList.add(Pair.of("radius", Formatters.formatSearchRadius(paramRadius)));
        }

        LocationCriteria locationCriteria = mSearchCriteria.getLocationCriteria();
        locationCriteria.getSearchMethod().addQueryParams(locationCriteria, paramList, inSavingMode);
        mSearchCriteria.setRadius(oldRadius);

        String paramValue = mSearchCriteria.getSelectedSortStyle().getParamValue();
        if (!Strings.isEmptyOrWhiteSpace(paramValue)) {
            paramList.add(Pair.of("sort", paramValue));
        }
        if (mSearchCriteria.getMinPrice() > 0) {
            paramList.add(Pair.of("price_min", "" + mSearchCriteria.getMinPrice()));
        }
        // Price maximum is sent unless the criteria mark it infinite, so a finite maximum of 0 is
        // still sent.
        if (!mSearchCriteria.isInfiniteMaxPrice()) {
            paramList.add(Pair.of("price_max", "" + mSearchCriteria.getMaxPrice()));
        }
        if (mSearchCriteria.getMinBeds() > 0) {
            paramList.add(Pair.of("beds_min", String.valueOf(mSearchCriteria.getMinBeds())));
        }
        if (mSearchCriteria.getMaxBeds() > 0) {
            paramList.add(Pair.of("beds_max", String.valueOf(mSearchCriteria.getMaxBeds())));
        }
        if (mSearchCriteria.getMinBaths() > 0) {
            paramList.add(Pair.of("baths_min", String.valueOf(mSearchCriteria.getMinBaths())));
        }
        if (mSearchCriteria.getMaxBaths() > 0) {
            paramList.add(Pair.of("baths_max", String.valueOf(mSearchCriteria.getMaxBaths())));
        }
        if (mSearchCriteria.getListingSquareFeet() > 0) {
            paramList.add(Pair.of("sqft_min", String.valueOf(mSearchCriteria.getListingSquareFeet())));
        }
        if (mSearchCriteria.isNewListing()) {
            // The new-listing filter starts 14 days before now, formatted by Dates.asLocalString
            // and suffixed with Z.
            final long newListingFromDateTime = System.currentTimeMillis() - (14 * DateUtils.DAY_IN_MILLIS);
            Date twoWeekAgoDate = new Date(newListingFromDateTime);
            paramList.add(Pair.of("listed_date_min", Dates.asLocalString(twoWeekAgoDate) + "Z"));
        }

        return paramList;
    }

    /**
     * Same comma logic as in the find-me builder: ("a", false) then ("b", true) builds "a,b", and
     * each call returns true.
     */
    protected static boolean appendItem(StringBuilder builder, String valueToAdd, boolean addComma) {
        if (addComma) {
            builder.append(",");
        } else {
            addComma = true;
        }
        builder.append(valueToAdd);
        return addComma;
    }

    public boolean isInSavingMode() {
        return inSavingMode;
    }

    public void setInSavingMode(boolean inSavingMode) {
        this.inSavingMode = inSavingMode;
    }

}
