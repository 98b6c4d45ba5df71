/*
 * Binds search results and a preferred map mode to a FindMeSearchCriteria, which getSearchCriteria
 * returns as this search's criteria.
 */
package com.belvelix.realtorlib.search;

public class FindMeSearch extends Search {

    private FindMeSearchCriteria findMeSearchCriteria;

    public FindMeSearch(SearchResults searchResults, FindMeSearchCriteria searchCriteria, SearchResultsDisplayManager.MapMode preferredMapMode) {
        super(searchResults, preferredMapMode);
        findMeSearchCriteria = searchCriteria;
    }

    @Override
    public SearchCriteria getSearchCriteria() {
        return findMeSearchCriteria;
    }
}
