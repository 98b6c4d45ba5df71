package com.belvelix.myhome.presentation.vm;

/**
 * Key module paired with the view model's binds module; present for every view model in this
 * package.
 */
public abstract class MyHomeDropdownViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; nothing switches this module off at runtime.
     */
    public static boolean isEnabled() {
        return true;
    }
}
