package com.obdato.tours.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The string must match the view model's real class name, so renaming that class means updating
 * it.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class TourDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the view model class.
  public static String className = "com.obdato.tours.presentation.vm.TourDetailViewModel";
}
