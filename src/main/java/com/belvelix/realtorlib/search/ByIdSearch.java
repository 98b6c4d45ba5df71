package com.belvelix.realtorlib.search;

public class ByIdSearch extends Search {
    private SearchByIdSearchCriteria searchByIdSearchCriteria;

    public ByIdSearch(SearchResults searchResults, SearchByIdSearchCriteria searchByIdSearchCriteria) {
        // There is no second argument. The criteria live in this class and are returned by the
        // override below.
        super(searchResults, null);

        this.searchByIdSearchCriteria = searchByIdSearchCriteria;
    }

    @Override
    public SearchCriteria getSearchCriteria() {
        return searchByIdSearchCriteria;
    }
}
