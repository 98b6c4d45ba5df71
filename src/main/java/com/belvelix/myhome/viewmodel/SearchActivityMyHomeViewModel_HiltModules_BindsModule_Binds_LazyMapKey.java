/*
 * Gives the search activity's MyHome view model class name as the string map key for its Hilt
 * binds-module entry.
 */
package com.belvelix.myhome.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class SearchActivityMyHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel";
}
