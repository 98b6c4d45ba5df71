/*
 * Holds the same class name string as the dropdown binds-module key, here keying the view model in
 * the Hilt key module.
 */
package com.belvelix.myhome.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class MyHomeDropdownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.presentation.vm.MyHomeDropdownViewModel";
}
