/*
 * Hilt entry point the component uses to inject dependencies into QuickFilterBedBathFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterBedBathFragment_GeneratedInjector {
  void injectQuickFilterBedBathFragment(QuickFilterBedBathFragment quickFilterBedBathFragment);
}
