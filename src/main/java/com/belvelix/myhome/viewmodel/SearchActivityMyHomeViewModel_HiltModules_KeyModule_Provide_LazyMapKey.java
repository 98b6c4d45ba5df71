/*
 * Supplies the search activity's MyHome view model class name as the key-module string key,
 * matching the binds-module key exactly.
 */
package com.belvelix.myhome.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class SearchActivityMyHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelName = "com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel";
}
