/*
 * The same HomeViewModel key for the key module, kept rename-safe by @IdentifierNameString.
 */
package com.obdato.home.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.obdato.home.presentation.vm.HomeViewModel";
}
