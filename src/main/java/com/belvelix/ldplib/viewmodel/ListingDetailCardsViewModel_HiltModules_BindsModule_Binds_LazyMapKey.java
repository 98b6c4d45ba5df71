package com.belvelix.ldplib.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class ListingDetailCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its map key.
   */
  public static String viewModelKey = "com.belvelix.ldplib.viewmodel.ListingDetailCardsViewModel";
}
