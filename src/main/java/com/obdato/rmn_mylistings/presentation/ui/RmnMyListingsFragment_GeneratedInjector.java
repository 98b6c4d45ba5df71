package com.obdato.rmn_mylistings.presentation.ui;

public interface RmnMyListingsFragment_GeneratedInjector {
  /**
   * Takes a RmnMyListingsFragment and injects its dependencies.
   */
  void injectRmnMyListingsFragment(RmnMyListingsFragment rmnMyListingsFragment);
}
