/*
 * Declares the one method that injects members into a SearchResultsListFragment.
 */
package com.belvelix.searchresults;

public interface SearchResultsListFragment_GeneratedInjector {
  void injectSearchResultsListFragment(SearchResultsListFragment searchResultsListFragment);
}
