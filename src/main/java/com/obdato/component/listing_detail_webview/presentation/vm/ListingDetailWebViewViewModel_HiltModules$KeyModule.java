package com.obdato.component.listing_detail_webview.presentation.vm;

public abstract class ListingDetailWebViewViewModel_HiltModules$KeyModule {
  /**
   * Always true; the map entry marks this view model, and the boolean itself carries nothing.
   */
  public static boolean provide() {
    return true;
  }
}
