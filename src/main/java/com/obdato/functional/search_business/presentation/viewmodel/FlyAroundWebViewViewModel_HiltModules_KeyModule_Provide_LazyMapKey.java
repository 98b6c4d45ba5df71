/*
 * The same FlyAroundWebViewViewModel class-name key for the key module. @IdentifierNameString
 * keeps it in step with the class when it is renamed.
 */
package com.obdato.functional.search_business.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class FlyAroundWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.obdato.functional.search_business.presentation.viewmodel.FlyAroundWebViewViewModel";
}
