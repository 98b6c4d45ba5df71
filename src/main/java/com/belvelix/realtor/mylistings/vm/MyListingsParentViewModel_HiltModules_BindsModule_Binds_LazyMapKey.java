/*
 * Supplies the class-name string used as the binds module's lazy map key. The typed field lets
 * shrinking tools keep the name matching the class.
 */
package com.belvelix.realtor.mylistings.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyListingsParentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MyListingsParentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel";
}
