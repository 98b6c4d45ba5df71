package com.belvelix.myhome.viewmodel;

/**
 * Key module paired with the search activity home view model.
 */
public abstract class SearchActivityMyHomeViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; no condition disables this module.
     */
    public static boolean isEnabled() {
        return true;
    }
}
