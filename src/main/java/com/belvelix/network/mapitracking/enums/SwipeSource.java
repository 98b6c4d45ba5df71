/*
 * Gives each swipe source the short tracking code it is reported with.
 */
package com.belvelix.network.mapitracking.enums;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum SwipeSource implements TrackingEnum {

    VARIANT1_SRP("v2_c_srp"),
    VARIANT2_SRP("v2_v1_srp"),
    CONTROL_LDP("c_ldp"),
    VARIANT1_LDP("v1_ldp"),
    VARIANT2_LDP("v2_ldp"),
    OLD_CARD_LDP("old_card_ldp");

    private final String mValue;

    SwipeSource(String value) {
        mValue = value;
    }

    /**
     * Returns the code rather than the constant name, so concatenation or String.valueOf yields
     * values such as "c_ldp".
     */
    @Override
    public String toString() {
        return mValue;
    }
}
