package com.quararo.rentalscheduletour.presentation.vm;

public abstract class RentalScheduleTourViewModel_HiltModules$KeyModule {
    /**
     * isEnabled always returns true, so there is no runtime switch here.
     */
    public static boolean isEnabled() {
        return true;
    }
}
