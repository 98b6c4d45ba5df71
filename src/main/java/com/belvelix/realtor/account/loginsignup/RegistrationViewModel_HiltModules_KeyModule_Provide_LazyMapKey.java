/*
 * Carries the same class name key as its BindsModule counterpart, here for KeyModule's entry. Both
 * strings must name RegistrationViewModel so the map entry and the key set line up.
 */
package com.belvelix.realtor.account.loginsignup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.account.loginsignup.RegistrationViewModel";

  @KeepFieldType
  static RegistrationViewModel keepFieldType;
}
