/*
 * Tracked UI element kinds. toString gives the snake_case label, so PHONE_NUMBER prints as
 * phone_number.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum Element implements TrackingEnum {

    PHONE_NUMBER("phone_number"),
    BUTTON("button");

    private final String label;

    Element(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
