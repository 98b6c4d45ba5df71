/*
 * Supplies the RCSAgentsViewModel class name as the string key for its Hilt key-module entry,
 * matching the binds-module key.
 */
package com.belvelix.myhome.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RCSAgentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.presentation.vm.RCSAgentsViewModel";
}
