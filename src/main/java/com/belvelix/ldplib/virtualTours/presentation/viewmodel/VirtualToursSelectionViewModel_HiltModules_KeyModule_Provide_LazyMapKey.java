package com.belvelix.ldplib.virtualTours.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class VirtualToursSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as its map key.
   */
  public static String viewModelKey = "com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModel";
}
