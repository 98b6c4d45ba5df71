/*
 * Lets a generated component fill every injectable member of a SavedHomesFragment.
 */
package com.belvelix.realtor.mylistings.savedhomes;

public interface SavedHomesFragment_GeneratedInjector {
  void injectSavedHomesFragment(SavedHomesFragment savedHomesFragment);
}
