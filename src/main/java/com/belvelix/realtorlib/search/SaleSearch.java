package com.belvelix.realtorlib.search;

/**
 * A subclass of Search that holds sale search criteria.
 */
public class SaleSearch extends Search {
	/**
	 * Kept as the concrete sale type; getSearchCriteria returns this same object.
	 */
	private SaleSearchCriteria searchCriteria;

	public SaleSearch(SearchResults resultList, SaleSearchCriteria searchCriteria, SearchResultsDisplayManager.MapMode mapMode) {
		super(resultList, mapMode);
		this.searchCriteria = searchCriteria;
	}

	@Override
	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}
}
