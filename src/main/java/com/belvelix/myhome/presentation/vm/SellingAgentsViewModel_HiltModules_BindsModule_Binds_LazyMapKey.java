/*
 * Gives the selling agents view model's fully qualified class name as the string key for its Hilt
 * binds-module entry.
 */
package com.belvelix.myhome.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class SellingAgentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.presentation.vm.SellingAgentsViewModel";
}
