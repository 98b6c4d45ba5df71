package com.belvelix.myhome.presentation.vm;

/**
 * Key module paired with the RCS agents view model's binds module.
 */
public abstract class RCSAgentsViewModel_HiltModules$KeyModule {
    /**
     * Always returns true; nothing gates this module.
     */
    public static boolean isEnabled() {
        return true;
    }
}
