package com.belvelix.realtor.location;

/**
 * Interface used to get results from the autocomplete service
 */
public interface AutocompleteCallback {

	/**
	 * Only called with a non-empty array; an empty result goes to onNoResults instead.
	 */
	public void onSuggestionsLoaded(LocationSuggestion[] suggestions);

	public void onError();

	public void onNoResults();

}
