/*
 * Gives the KeyModule key-set entry its key as the view model's qualified class name, while the
 * @KeepFieldType field keeps that class referenced under this name.
 */
package com.belvelix.realtor.search.panel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CommutePanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel";

  @KeepFieldType
  static CommutePanelViewModel commutePanelViewModel;
}
