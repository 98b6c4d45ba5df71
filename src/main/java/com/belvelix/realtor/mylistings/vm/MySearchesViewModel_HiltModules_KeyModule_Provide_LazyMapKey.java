/*
 * Supplies the class-name string used as the key module's lazy map key. The typed field keeps the
 * name matching the class through shrinking.
 */
package com.belvelix.realtor.mylistings.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MySearchesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MySearchesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.mylistings.vm.MySearchesViewModel";
}
