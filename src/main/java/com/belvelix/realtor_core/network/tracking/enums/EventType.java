/*
 * Event kinds; toString gives the lowercase label, so CLICK prints as click.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum EventType implements TrackingEnum {

    CLICK("click"),
    LOAD("load");

    /**
     * Package-private rather than private, so code in this package can read the label directly.
     */
    final String label;

    EventType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
