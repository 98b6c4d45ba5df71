package com.belvelix.realtorlib.model;

import java.io.Serializable;

/**
 * Plain serializable text holder for a community's eco-friendly note: its headline and the link
 * the details page makes of it.
 */
public class EcoFriendlyEntry implements Serializable {
    public String headline;
    public String href;

    @Override
    public String toString() {
        return "EcoFriendlyEntry [headline=" + headline + ", href=" + href + "]";
    }
}
