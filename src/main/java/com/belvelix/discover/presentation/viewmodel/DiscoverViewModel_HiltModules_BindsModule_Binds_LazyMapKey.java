package com.belvelix.discover.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Fully qualified name of the ViewModel, used as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class DiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must name DiscoverViewModel exactly and must equal the KeyModule key string.
   */
  public static String viewModelName = "com.belvelix.discover.presentation.viewmodel.DiscoverViewModel";
}
