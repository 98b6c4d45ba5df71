/*
 * Keeps the HomeViewModel class name as a map key. @IdentifierNameString lets a shrinker keep it
 * matching the class.
 */
package com.obdato.home.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.obdato.home.presentation.vm.HomeViewModel";
}
