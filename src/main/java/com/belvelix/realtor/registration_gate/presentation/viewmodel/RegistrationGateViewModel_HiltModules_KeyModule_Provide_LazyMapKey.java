/*
 * Holds the class name used as the lazy map key for the KeyModule entry. The annotations let code
 * shrinkers keep RegistrationGateViewModel and update this string to match if the class is
 * renamed.
 */
package com.belvelix.realtor.registration_gate.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegistrationGateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel";
}
