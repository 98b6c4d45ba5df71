/*
 * Holds the fully qualified name of RmnMyListingsViewModel as a string, which serves as a view
 * model map key.
 */
package com.obdato.rmn_mylistings.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RmnMyListingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.obdato.rmn_mylistings.presentation.vm.RmnMyListingsViewModel";
}
