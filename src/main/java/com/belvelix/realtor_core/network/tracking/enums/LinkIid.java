/*
 * Holds query suffixes, where toString returns the whole text starting with "?iid=", not the
 * constant name.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum LinkIid implements TrackingEnum {
    MY_HOME_VALUE("?iid=android-core-pdp-own"),
    MY_HOME_VALUE_INSTANT("?iid=android-instant-pdp-own");

    private final String iid;

    LinkIid(String s) {
        this.iid = s;
    }

    @Override
    public String toString() {
        return this.iid;
    }
}
