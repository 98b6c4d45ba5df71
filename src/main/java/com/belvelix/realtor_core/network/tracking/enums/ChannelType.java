/*
 * Maps each listing channel to the short code that toString returns. For example, RENTAL gives
 * RNT.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum ChannelType {
    FIND_HOME("FAH"),
    RENTAL("RNT"),
    NEW_HOME_PLAN("NHMS"),
    NOT_FOR_SALE("NFS"),
    RECENTLY_SOLD("RCSD");

    private final String label;

    ChannelType(final String s) {
        this.label = s;
    }

    @Override
    public String toString() {
        return label;
    }
}
