/*
 * Runs a search defined by a filled-in form, taking the location need, geo-search status and
 * header text from its FormSearchCriteria.
 */
package com.belvelix.realtor.search;

public class FormSearch extends Search {

	private FormSearchCriteria formSearchCriteria;

	public FormSearch(final SearchResults searchResults, final FormSearchCriteria searchCriteria) {
		super(searchResults);
		this.formSearchCriteria = searchCriteria;
	}

	@Override
	public boolean needsLocation() {
    	return formSearchCriteria.needsCurrentLocation();
    }

	@Override
	public SearchCriteria getSearchCriteria() {
		return formSearchCriteria;
	}

	@Override
	public String getHeaderText(SearchResultsActivity activity) {
		// The header is the criteria's formatted description; the activity argument is not used.
		return getSearchCriteria().getFormattedDescription();
	}

	@Override
	public boolean isGeoSearch() {
		return formSearchCriteria.isGeoSearch();
	}

}
