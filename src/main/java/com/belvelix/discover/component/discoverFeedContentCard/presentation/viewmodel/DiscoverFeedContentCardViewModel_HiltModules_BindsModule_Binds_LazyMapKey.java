package com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Fully qualified name of the ViewModel, used as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class DiscoverFeedContentCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must name the ViewModel class exactly and must equal the KeyModule key string for it.
   */
  public static String viewModelName = "com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel.DiscoverFeedContentCardViewModel";
}
