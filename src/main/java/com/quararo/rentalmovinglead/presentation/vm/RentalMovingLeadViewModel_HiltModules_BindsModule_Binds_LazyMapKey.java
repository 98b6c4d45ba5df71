/*
 * Holds the view model's fully qualified class name as a string key, marked so a shrinker can
 * rewrite it on renaming.
 */
package com.quararo.rentalmovinglead.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RentalMovingLeadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel";
}
