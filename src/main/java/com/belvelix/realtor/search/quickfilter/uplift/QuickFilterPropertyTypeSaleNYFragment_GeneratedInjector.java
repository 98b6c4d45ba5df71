/*
 * Hilt entry point through which the component injects dependencies into a
 * QuickFilterPropertyTypeSaleNYFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterPropertyTypeSaleNYFragment_GeneratedInjector {
  void injectQuickFilterPropertyTypeSaleNYFragment(
      QuickFilterPropertyTypeSaleNYFragment quickFilterPropertyTypeSaleNYFragment);
}
