package com.obdato.component.preferences_checkin.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name, used by Hilt as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class PreferencesCheckInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel";
}
