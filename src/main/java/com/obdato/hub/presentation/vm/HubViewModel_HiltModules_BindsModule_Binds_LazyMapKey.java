/*
 * Holds the fully qualified name of HubViewModel as a string, which serves as a view model map
 * key.
 */
package com.obdato.hub.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class HubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.obdato.hub.presentation.vm.HubViewModel";
}
