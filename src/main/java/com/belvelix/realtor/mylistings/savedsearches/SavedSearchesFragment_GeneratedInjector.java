/*
 * Lets a generated component fill every injectable member of a SavedSearchesFragment.
 */
package com.belvelix.realtor.mylistings.savedsearches;

public interface SavedSearchesFragment_GeneratedInjector {
  void injectSavedSearchesFragment(SavedSearchesFragment savedSearchesFragment);
}
