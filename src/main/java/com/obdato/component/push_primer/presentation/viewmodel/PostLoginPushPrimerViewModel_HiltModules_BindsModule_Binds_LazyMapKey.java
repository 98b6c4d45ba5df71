package com.obdato.component.push_primer.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class PostLoginPushPrimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.obdato.component.push_primer.presentation.viewmodel.PostLoginPushPrimerViewModel";
}
