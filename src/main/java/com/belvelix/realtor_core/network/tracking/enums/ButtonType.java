/*
 * Button kinds for tracking events. toString yields the lowercase label, so SUBMIT prints as
 * submit, not as the constant name.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum ButtonType implements TrackingEnum {

    ACTION("action"),
    SUBMIT("submit"),
    DISMISS("dismiss"),
    CLOSE("close");

    private final String label;

    ButtonType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
