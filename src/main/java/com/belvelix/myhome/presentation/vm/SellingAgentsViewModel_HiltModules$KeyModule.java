package com.belvelix.myhome.presentation.vm;

/**
 * Key module paired with the selling agents view model's binds module.
 */
public abstract class SellingAgentsViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; no condition disables this module.
     */
    public static boolean isEnabled() {
        return true;
    }
}
