/*
 * Holds the ViewModel's class name as the string map key for the key module, with a typed field
 * that keeps that class referenced.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PcxScheduleTourViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourViewModel";

  @KeepFieldType
  static PcxScheduleTourViewModel keepFieldType;
}
