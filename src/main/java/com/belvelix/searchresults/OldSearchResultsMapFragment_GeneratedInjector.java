package com.belvelix.searchresults;

/**
 * The injection component implements this, and Hilt_OldSearchResultsMapFragment casts to it to
 * inject the fragment's fields.
 */
public interface OldSearchResultsMapFragment_GeneratedInjector {
  void injectOldSearchResultsMapFragment(OldSearchResultsMapFragment fragment);
}
