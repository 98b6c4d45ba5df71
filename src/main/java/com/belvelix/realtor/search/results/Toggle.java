package com.belvelix.realtor.search.results;

import com.belvelix.pinrenderer.Icon;

/**
 * One map layer switch of a results dialog. enabled is the stored setting read by initEnabled and
 * newEnabled the state the user picked; apply writes the new state only when the two differ.
 */
public abstract class Toggle {
    public boolean enabled;
    public boolean newEnabled;
    public Icon mIcon;

    public abstract void initEnabled();

    public abstract void applyNewEnabled();

    /**
     * @return true if the new state differed from the stored one and was written
     */
    public boolean apply() {
        if (newEnabled != enabled) {
            applyNewEnabled();
            return true;
        }
        return false;
    }
}
