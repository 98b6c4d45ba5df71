/*
 * Declares the one method that fills a SearchResultsActivity's injected fields.
 */
package com.belvelix.realtor.search.results.ui;

public interface SearchResultsActivity_GeneratedInjector {
  void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity);
}
