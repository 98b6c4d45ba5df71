/*
 * Holds the dropdown view model's fully qualified class name as a string, the lazy map key for its
 * Hilt binds-module entry.
 */
package com.belvelix.myhome.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class MyHomeDropdownViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.presentation.vm.MyHomeDropdownViewModel";
}
