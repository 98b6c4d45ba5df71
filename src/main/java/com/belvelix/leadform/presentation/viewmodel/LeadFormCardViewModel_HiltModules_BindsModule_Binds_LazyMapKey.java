/*
 * Keeps the fully qualified LeadFormCardViewModel class name as a string key for the BindsModule
 * map binding, while the typed field keeps the class itself referenced.
 */
package com.belvelix.leadform.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LeadFormCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LeadFormCardViewModel keepFieldType;

  /**
   * Has to stay equal to the real class name, or the lazy key no longer points at
   * LeadFormCardViewModel.
   */
  public static String lazyClassKeyName = "com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel";
}
