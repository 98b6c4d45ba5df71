/*
 * Ties the results and map mode held by the base Search to the RentalSearchCriteria that
 * getSearchCriteria returns.
 */
package com.belvelix.realtorlib.search;

public class RentalSearch extends Search {
	private RentalSearchCriteria rentalSearchCriteria;

	public RentalSearch(SearchResults results, RentalSearchCriteria rentalSearchCriteria, SearchResultsDisplayManager.MapMode mapMode) {
		super(results, mapMode);
		this.rentalSearchCriteria = rentalSearchCriteria;
	}

	@Override
	public SearchCriteria getSearchCriteria() {
		return rentalSearchCriteria;
	}

}
