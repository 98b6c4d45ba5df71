package com.belvelix.ldplib.viewmodel;

public abstract class ListingDetailCardsViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true; no input or state changes the result.
   */
  public static boolean provide() {
    return true;
  }
}
