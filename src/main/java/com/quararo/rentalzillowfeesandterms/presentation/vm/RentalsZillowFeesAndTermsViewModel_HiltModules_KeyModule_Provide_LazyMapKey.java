package com.quararo.rentalzillowfeesandterms.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Must hold the same string as the BindsModule key; update both if the view model class is renamed
 * or moved.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class RentalsZillowFeesAndTermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String viewModelClassName = "com.quararo.rentalzillowfeesandterms.presentation.vm.RentalsZillowFeesAndTermsViewModel";
}
