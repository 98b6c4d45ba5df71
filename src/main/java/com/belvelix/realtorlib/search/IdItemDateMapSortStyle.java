/*
 * Sort style that orders listings by the dates in an id-to-date map when the results' criteria
 * provides one, and otherwise defers to the comparator SortStyle gives.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.util.Comparators;

import java.util.Comparator;

/**
 * For SearchCriteria implementations that implement {@link SrpCell.IdItemDateMapProvider}: sorts
 * {@link ListingSummary} items by the dates in the provider's id-item-date map.
 */
class IdItemDateMapSortStyle extends SortStyle {

    private static final long serialVersionUID = 1;

    IdItemDateMapSortStyle(String paramValue, String uriParamValue, int displayStringId,
            Comparator<ListingSummary> comparator, int sortCode, int sortDirection, boolean forSaleOnly) {
        super(paramValue, uriParamValue, displayStringId, comparator, sortCode, sortDirection, forSaleOnly);
    }

    @Override
    public Comparator<ListingSummary> getComparator(SearchResults searchResults) {
        SearchCriteria sc = searchResults.getSearchCriteria();
        if (sc instanceof SrpCell.IdItemDateMapProvider) {
            // A new IdItemDate comparator is built on each call from the provider's map; criteria
            // without the provider interface fall through to SortStyle.
            return new Comparators.IdItemDate(((SrpCell.IdItemDateMapProvider) sc).getIdItemDateMap());
        } else {
            return super.getComparator(searchResults);
        }
    }
}
