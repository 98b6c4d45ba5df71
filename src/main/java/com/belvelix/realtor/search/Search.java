package com.belvelix.realtor.search;

/**
 * Base for one search. It holds the results and a single listener that receives every search
 * event.
 */
public abstract class Search {
	public static final int MAX_ITEMS_DISPLAY = 510;
	private SearchResults searchResults;
	private SearchListener searchListener;

	public interface SearchListener {

		/**
		 * Invoked before any search is performed.
		 */
		void beforeSearch();

		/**
		 * Invoked after a search is performed successfully and the results are
		 * available.
		 * Instances of {@link SearchResults} should be checked for
		 * state if needing to perform retryable search operations.
		 */
		void onSearchResults(boolean isNew);

		/**
		 * Invoked after a search has failed
		 */
		void onFailure(String errorMessage);

		/**
		 * Invoked after any search has taken place.
		 */
		void afterSearch();

		/**
		 * Invoke if a search requires location information and the location
		 * information is
		 * not yet available.
		 */
		void onCannotGetLocation();

		/**
		 * Invoked after a search has determined that an invalid country code
		 * was supplied.
		 */
		void onInvalidCountryCode();

		/**
		 * Invoked prior to running another search.
		 * 
		 * @param searchCriteria
		 *            The current search search criteria.
		 */
		void onAboutToRunAnotherSearch(SearchCriteria searchCriteria);

		/**
		 * Invoked when some event belonging to a search or search result has
		 * occurred that requires a header update.
		 */
		void onHeaderTextShouldBeUpdated();

		/**
		 * Determines whether this search's {@link SearchCriteria} should be
		 * saved as a recent search.
		 */
		boolean shouldSaveAsRecent();
	}

	/**
	 * Listener that does nothing, for subclasses that override only the callbacks they need.
	 * shouldSaveAsRecent returns true, so searches are saved as recent unless that method is
	 * overridden.
	 */
	public static class DefaultSearchListener implements SearchListener {

		@Override
		public void onCannotGetLocation() {
		}

		@Override
		public void onInvalidCountryCode() {
		}

		@Override
		public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
		}

		@Override
		public void onHeaderTextShouldBeUpdated() {
		}

		@Override
		public void beforeSearch() {
		}

		@Override
		public void onSearchResults(boolean isNew) {
		}

		@Override
		public void onFailure(String message) {
		}

		@Override
		public void afterSearch() {
		}

		@Override
		public boolean shouldSaveAsRecent() {
			return true;
		}
	};

	public Search(SearchResults searchResults) {
		this.searchResults = searchResults;
	}

	/**
	 * Set a {@link SearchListener} to be invoked for all search related events.
	 * 
	 * @param searchListener
	 *            A search listener implementation or null to clear the
	 *            {@link SearchListener}.
	 */
	public void setListener(SearchListener searchListener) {
		// The notify methods call the listener without a null check. A listener must be set before
		// any of them run.
		this.searchListener = searchListener;
	}

	/**
	 * Retrieve the current {@link SearchListener}.
	 * 
	 * @return The reference to the currently registered
	 *         {@link SearchListener}.
	 */
	public SearchListener getSearchListener() {
		return this.searchListener;
	}

	public abstract SearchCriteria getSearchCriteria();

	public abstract boolean needsLocation();

	public abstract boolean isGeoSearch();

	/**
	 * Notifies {@link SearchListener#onCannotGetLocation()} of the current
	 * search listener.
	 */
	void notifyCannotGetLocation() {
		getSearchListener().onCannotGetLocation();
	}

	/**
	 * Invoked when an invalid country code is determined to be active.
	 */
	public void notifyInvalidCountryCode() {
		getSearchListener().onInvalidCountryCode();
	}

	public void notifyAboutToRunAnotherSearch() {
		getSearchListener().onAboutToRunAnotherSearch(getSearchCriteria());
	}

	public void notifyHeaderTextShouldBeUpdated() {
		getSearchListener().onHeaderTextShouldBeUpdated();
	}

	public abstract String getHeaderText(SearchResultsActivity activity);

	public SearchResults getSearchResults() {
		return this.searchResults;
	}

	public void clearSearchResults() {
		// Clears the same SearchResults object passed to the constructor.
		this.searchResults.clear();
	}

}
