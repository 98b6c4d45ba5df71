/*
 * Exposes a flag through isEnabled, which always returns true.
 */
package com.quararo.rentalapplication.presentation.vm;

public abstract class RentalApplicationViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
