/*
 * Holds a single constant whose getOpcityRental string is the value reported for a rental lead.
 * With only one value, the type acts as a fixed tag rather than a choice.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined rental lead values for analytics tracking.
 */
public enum OpcityRental implements TrackingEnum {

    OPCITY_RENTAL_LEAD("opcity_rental_lead");

    private final String mOpcityRental;

    private OpcityRental(String opcityRental) {
        mOpcityRental = opcityRental;
    }

    public String getOpcityRental() {
        return mOpcityRental;
    }
}
