/*
 * Holds one static method, provide, which always returns true.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel;

public abstract class MarketInsightsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
