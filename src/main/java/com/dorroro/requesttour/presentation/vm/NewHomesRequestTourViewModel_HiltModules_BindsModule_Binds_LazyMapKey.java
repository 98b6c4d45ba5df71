package com.dorroro.requesttour.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Must equal the view model's fully qualified name exactly; update it whenever that class is
 * renamed or moved.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class NewHomesRequestTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String viewModelClassName = "com.dorroro.requesttour.presentation.vm.NewHomesRequestTourViewModel";
}
