package com.belvelix.myhome.viewmodel;

/**
 * Key module paired with the home view model's binds module.
 */
public abstract class MyHomeViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; nothing switches this module off.
     */
    public static boolean isEnabled() {
        return true;
    }
}
