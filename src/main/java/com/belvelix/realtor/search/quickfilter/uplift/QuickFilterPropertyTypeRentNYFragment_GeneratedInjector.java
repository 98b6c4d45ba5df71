/*
 * Hilt entry point through which the component injects dependencies into a
 * QuickFilterPropertyTypeRentNYFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterPropertyTypeRentNYFragment_GeneratedInjector {
  void injectQuickFilterPropertyTypeRentNYFragment(
      QuickFilterPropertyTypeRentNYFragment quickFilterPropertyTypeRentNYFragment);
}
