/*
 * Holds the view model's fully qualified class name in a public, non-final static string,
 * annotated as Dagger-generated and as an identifier name.
 */
package com.quararo.rentalrequesttour.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RentalRequestTourViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel";
}
