/*
 * Mutable holder for four public tracking values with no logic; each field stays null until
 * assigned.
 */
package com.belvelix.realtor_core.network.tracking;

public class TrackingGlobals {

    public String metaTracking;
    public Integer rank;
    public Integer page;
    public String tracking;

}
