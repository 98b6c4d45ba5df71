/*
 * Gives MyHomeViewModel's fully qualified class name as the string map key for its Hilt
 * binds-module entry.
 */
package com.belvelix.myhome.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class MyHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.viewmodel.MyHomeViewModel";
}
