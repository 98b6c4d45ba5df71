/*
 * Declares the hook a component implements to inject a SearchResultsMapFragment.
 */
package com.belvelix.searchresults;

public interface SearchResultsMapFragment_GeneratedInjector {
  void injectSearchResultsMapFragment(SearchResultsMapFragment searchResultsMapFragment);
}
