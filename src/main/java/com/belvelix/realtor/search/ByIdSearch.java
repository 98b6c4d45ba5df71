/*
 * Wraps given results with by-id criteria as a search that never needs location and is not a
 * geographic search.
 */
package com.belvelix.realtor.search;

public class ByIdSearch extends Search {

    private SearchByIdSearchCriteria searchByIdSearchCriteria;

    public ByIdSearch(SearchResults searchResults, SearchByIdSearchCriteria searchByIdSearchCriteria) {
        super(searchResults);
        this.searchByIdSearchCriteria = searchByIdSearchCriteria;
    }

    @Override
    public boolean needsLocation() {
        return false;
    }

    @Override
    public boolean isGeoSearch() {
        return false;
    }

    @Override
    public SearchCriteria getSearchCriteria() {
        return searchByIdSearchCriteria;
    }

    @Override
    public String getHeaderText(SearchResultsActivity searchResultsActivity) {
        return getSearchCriteria().getFormattedDescription();
    }
}
