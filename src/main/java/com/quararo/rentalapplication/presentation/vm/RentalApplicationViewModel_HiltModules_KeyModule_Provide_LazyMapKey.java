/*
 * Stores the view model's full class name as a string key, annotated so a shrinker keeps it
 * matching renamed classes.
 */
package com.quararo.rentalapplication.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RentalApplicationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.quararo.rentalapplication.presentation.vm.RentalApplicationViewModel";
}
