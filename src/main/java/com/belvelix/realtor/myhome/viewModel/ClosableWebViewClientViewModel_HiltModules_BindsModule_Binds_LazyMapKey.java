/*
 * Holds the view model's fully qualified name as the lazy map key for the BindsModule binding, so
 * the key can be matched without loading the class.
 */
package com.belvelix.realtor.myhome.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ClosableWebViewClientViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.myhome.viewModel.ClosableWebViewClientViewModel";

  @KeepFieldType
  static ClosableWebViewClientViewModel keepFieldType;
}
