/*
 * Each constant pairs a query parameter value with a string resource id for its label.
 * forStringResourceId maps an id back to a constant, and getDisplayString resolves the label
 * through a Context.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

public enum DistressedType {
    FORECLOSURE("foreclosure", 0),
    SHORT_SALE("short_sale", 0);

    private String paramValue;
    private int displayStringId;

    DistressedType(String paramValue, int displayStringId) {
        this.paramValue = paramValue;
        this.displayStringId = displayStringId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id matches, or null
     * when none does. If ids are shared, the first declared constant wins.
     */
    public static DistressedType forStringResourceId(int stringResourceId) {
        for (DistressedType distressedType : values()) {
            if (distressedType.getDisplayStringId() == stringResourceId) {
                return distressedType;
            }
        }
        return null;
    }

    public String getDisplayString(Context context) {
        return context.getResources().getString(displayStringId);
    }

    public int getDisplayStringId() {
        return displayStringId;
    }

    public String getParamValue() {
        return paramValue;
    }
}
