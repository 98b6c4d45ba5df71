/*
 * Keeps the FlyAroundWebViewViewModel class name as a string map key. @IdentifierNameString lets a
 * shrinker rewrite it if the class is renamed.
 */
package com.obdato.functional.search_business.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class FlyAroundWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.obdato.functional.search_business.presentation.viewmodel.FlyAroundWebViewViewModel";
}
