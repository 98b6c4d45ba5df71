package com.quararo.rentalrequesttour.presentation.vm;

/**
 * isEnabled always returns true, so there is no runtime switch here.
 */
public abstract class RentalRequestTourViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
