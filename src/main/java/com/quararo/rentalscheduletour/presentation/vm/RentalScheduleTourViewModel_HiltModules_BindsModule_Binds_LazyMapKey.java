/*
 * Holds the view model's fully qualified class name in a public, non-final static string,
 * annotated as Dagger-generated and as an identifier name.
 */
package com.quararo.rentalscheduletour.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RentalScheduleTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.quararo.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel";
}
