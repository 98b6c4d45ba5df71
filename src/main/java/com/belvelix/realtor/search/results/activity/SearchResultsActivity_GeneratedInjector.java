/*
 * Lets the Hilt component inject dependencies into SearchResultsActivity.
 */
package com.belvelix.realtor.search.results.activity;

public interface SearchResultsActivity_GeneratedInjector {
    void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity);
}
