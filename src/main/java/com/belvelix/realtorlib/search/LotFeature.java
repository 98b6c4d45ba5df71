/*
 * Lists the lot features a search can filter on. Each has a request parameter value, a
 * saved-search code and a 1-based bit position. findByValue maps a saved-search code back to its
 * feature.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.UnknownDataException;

public enum LotFeature implements SavedSearchArrayMember {
    CORNER_LOT("corner_lot", "ecorner", 8),
    CUL_DE_SAC("cul_de_sac", "eculdesac", 11),
    GOLF_COURSE("golf_course_lot_or_frontage", "sgolfcourselotfrontage", 50),
    WATERFRONT("waterfront", "ewater", 9),
    CITY_VIEW("city_view", "scityview", 42),
    GOLF_COURSE_VIEW("golf_course_view", "sgolfcourseview", 41),
    HILL_MTN_VIEW("hill_mountain", "shillmountainview", 38),
    LAKE_VIEW("lake_view", "slakeview", 39),
    OCEAN_VIEW("ocean_view", "soceanview", 43),
    RIVER_VIEW("river_view", "sriverview", 40),
    WATER_VIEW("water_view", "ewaterview", 16),
    ANY_VIEW("view", "sview", 37);

    private final String paramValue;
    private final String savedSearchEncoding;
    private final int bitPosition;

    LotFeature(String paramValue, String savedSearchEncoding, int bitPosition) {
        this.paramValue = paramValue;
        this.savedSearchEncoding = savedSearchEncoding;
        this.bitPosition = bitPosition;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getDisplayValue(Context context) {
        // The string array must list its labels in the same order as the enum constants are
        // declared, because the lookup uses ordinal().
        return context.getResources().getStringArray(R.array.lot_feature)[ordinal()];
    }

    @Override
    public String getSavedSearchEncoding() {
        return savedSearchEncoding;
    }

    public long getBitMask() {
        // Bit positions are 1-based, so CORNER_LOT at position 8 gives mask 1<<7 = 128. A long is
        // needed because positions reach 50.
        return 1l << (bitPosition - 1);
    }

    public static LotFeature findByValue(String value) throws UnknownDataException {
        // Linear scan over all constants by saved-search code. A null or unmatched value throws
        // UnknownDataException.
        for (LotFeature item : values()) {
            if (item.savedSearchEncoding.equals(value)) {
                return item;
            }
        }
        throw new UnknownDataException("bad lot feature value: [" + value + "]");
    }
}
