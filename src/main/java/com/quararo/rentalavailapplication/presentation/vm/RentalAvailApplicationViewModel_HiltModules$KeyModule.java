package com.quararo.rentalavailapplication.presentation.vm;

public abstract class RentalAvailApplicationViewModel_HiltModules$KeyModule {
    /**
     * Always true; nothing checking this flag ever sees it disabled.
     */
    public static boolean isEnabled() {
        return true;
    }
}
