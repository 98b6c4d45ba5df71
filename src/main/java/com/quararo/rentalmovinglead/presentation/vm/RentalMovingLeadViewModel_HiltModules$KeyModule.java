package com.quararo.rentalmovinglead.presentation.vm;

/**
 * Always true; nothing checking this flag ever sees it disabled.
 */
public abstract class RentalMovingLeadViewModel_HiltModules$KeyModule {
    public static boolean isEnabled() {
        return true;
    }
}
