/*
 * Lists the home-age choices, each with a bit value and an iaoh code used in saved searches;
 * fromSavedSearch maps a code back to a constant, logging and falling back to ANY for unknown or
 * null codes.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.RealtorLog;

public enum HomeAge {
    ANY( 0, ""),
    NEW_CONSTRUCTION( 1, "iaoh01"),
    FIVE( 2, "iaoh05"),
    TEN( 3, "iaoh10"),
    TWENTY( 4, "iaoh20"),
    FIFTY( 5, "iaoh50"),
    FIFTY_ONE_PLUS( 6, "iaoh51plus");

    private static final String LOG_TAG = HomeAge.class.getSimpleName();

    private long bitValue;
    private String iaoh;

    /**
     * Positions 0 to 6 give bit values 1, 2, 4 and so on, up to 64 for FIFTY_ONE_PLUS.
     */
    private HomeAge(long bitPosition, String iaoh) {
        this.iaoh = iaoh;
        bitValue = 1 << bitPosition;
    }

    public long getBitValue() {
        return bitValue;
    }

    public String getIaoh() {
        return iaoh;
    }

    /**
     * Indexes R.array.home_age by ordinal, so that array must list its entries in declaration
     * order.
     */
    public String getDisplayValue(Context context) {
        String[] homeAgeOptions =
                context.getResources().getStringArray(R.array.home_age);
        return homeAgeOptions[ordinal()];
    }

    public static HomeAge fromSavedSearch(String iaoh) {
        for (HomeAge homeAge : values()) {
            if (homeAge.iaoh.equals(iaoh)) {
                return homeAge;
            }
        }
        RealtorLog.e(LOG_TAG, "Invalid HomeAge value encountered: " + iaoh + ", default to HomeAge.ANY");
        return ANY;
    }
}
