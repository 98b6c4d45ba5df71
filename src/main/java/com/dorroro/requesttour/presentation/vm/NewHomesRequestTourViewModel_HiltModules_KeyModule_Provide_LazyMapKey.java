package com.dorroro.requesttour.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Must hold the same string as the BindsModule key; update both if the view model class is
 * renamed.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class NewHomesRequestTourViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String viewModelClassName = "com.dorroro.requesttour.presentation.vm.NewHomesRequestTourViewModel";
}
