/*
 * Hilt entry point through which the component injects dependencies into a
 * QuickFilterPropertyTypeRentFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterPropertyTypeRentFragment_GeneratedInjector {
  void injectQuickFilterPropertyTypeRentFragment(
      QuickFilterPropertyTypeRentFragment quickFilterPropertyTypeRentFragment);
}
