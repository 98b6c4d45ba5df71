/*
 * Age brackets a home search can filter on. Each carries a year count, an obsolete saved-search
 * code and the current code. findByValue accepts either code, so both code sets map to the same
 * bracket. Display text comes from the home_age string array by position.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.UnknownDataException;

public enum HomeAge {
    // name                 year    obsolete    new mobile  
    ANY                    (0,     "",         "-1"), //default, indicates "Any" choice
    FIVE                   (5,     "iaoh05",   "5"),
    TEN                    (10,    "iaoh10",   "10"),
    TWENTY                 (20,    "iaoh20",   "20"),
    FIFTY                  (50,    "iaoh50",   "50"),
    FIFTY_ONE_PLUS         (51,    "iaoh51plus", "51"); // 51 or more years old

    private final int yearValue;
    private final String ageValue, obsoleteAgeValue;

    /**
     * The arguments run year, obsolete code, then current code, matching the column comment above
     * the constants.
     */
    HomeAge(int yearValue, String obsoleteAgeValue, String ageValue) {
        this.yearValue = yearValue;
        this.obsoleteAgeValue = obsoleteAgeValue;
        this.ageValue = ageValue;
    }

    public int getYearValue() {
        return yearValue;
    }

    public String getAgeValue() {
        return ageValue;
    }

    public String getDisplayValue(Context context) {
        // The home_age array must list its labels in the same order as the constants, since the
        // ordinal picks the entry.
        return context.getResources().getStringArray(R.array.home_age)[ordinal()];
    }

    public static HomeAge getDefault() {
        return ANY;
    }

    /**
     * Null yields ANY. A match on either code returns the first matching constant in declaration
     * order, so "iaoh20" and "20" both give TWENTY. Any other text throws UnknownDataException.
     */
    public static HomeAge findByValue(String value) throws UnknownDataException {
        if (value != null) {
            for (HomeAge homeAge : values()) {
                if (homeAge.ageValue.equals(value) || homeAge.obsoleteAgeValue.equals(value)) {
                    return homeAge;
                }
            }
            throw new UnknownDataException("bad home age value: [" + value + "]");
        } else {
            return getDefault();
        }
    }
}
