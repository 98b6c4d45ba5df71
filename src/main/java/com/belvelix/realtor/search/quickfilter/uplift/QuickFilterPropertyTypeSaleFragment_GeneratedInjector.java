/*
 * Hilt entry point through which the component injects dependencies into a
 * QuickFilterPropertyTypeSaleFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterPropertyTypeSaleFragment_GeneratedInjector {
  void injectQuickFilterPropertyTypeSaleFragment(
      QuickFilterPropertyTypeSaleFragment quickFilterPropertyTypeSaleFragment);
}
