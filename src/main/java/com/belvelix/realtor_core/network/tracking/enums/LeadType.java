/*
 * Lead kinds recorded in tracking. toString returns the snake_case label, so CALLED_AGENT prints
 * as called_agent.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum LeadType implements TrackingEnum {

    EMAILED_FORM("emailed_form"),
    CALLED_AGENT("called_agent"),
    CALLED_OFFICE("called_office");

    private final String label;

    LeadType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
