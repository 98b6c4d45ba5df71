/*
 * Gives the RCSAgentsViewModel class name as the string map key for its Hilt binds-module entry,
 * read as a static field.
 */
package com.belvelix.myhome.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RCSAgentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.presentation.vm.RCSAgentsViewModel";
}
