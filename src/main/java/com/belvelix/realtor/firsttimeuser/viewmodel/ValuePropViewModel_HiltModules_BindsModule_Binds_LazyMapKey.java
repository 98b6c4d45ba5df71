/*
 * Holds ValuePropViewModel's qualified class name as the lazy map key string, plus a typed field
 * that keeps the class itself referenced.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ValuePropViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.firsttimeuser.viewmodel.ValuePropViewModel";

  @KeepFieldType
  static ValuePropViewModel keepFieldType;
}
