package com.obdato.component.listing_detail_webview.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class ListingDetailWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name and the BindsModule copy exactly.
   */
  public static String viewModelClassName = "com.obdato.component.listing_detail_webview.presentation.vm.ListingDetailWebViewViewModel";
}
