/*
 * Hilt entry point the component uses to inject dependencies into QuickFilterPriceFragment.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

public interface QuickFilterPriceFragment_GeneratedInjector {
  void injectQuickFilterPriceFragment(QuickFilterPriceFragment quickFilterPriceFragment);
}
