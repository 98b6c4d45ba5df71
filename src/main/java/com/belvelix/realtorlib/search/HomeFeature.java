/*
 * Home features a sale search can require. Each constant carries a request parameter value, a
 * saved-search code used by findByValue and SavedSearchArrayMember, and a 1-based bit position.
 * getBitMask turns that position into a single-bit long mask. Display text is taken from the
 * home_feature string array by ordinal.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.UnknownDataException;

public enum HomeFeature implements SavedSearchArrayMember {
    // name                     param value         saved search encoding   bit position

    BASEMENT                    ("basement",        "ibasement", 18),
    DEN_OFFICE                  ("den_or_office",   "iden", 24),
    DINING_ROOM                 ("dining_room",     "ifdrm", 27),
    FAMILY_ROOM                 ("family_room",     "ifamrm", 32),
    GAME_ROOM                   ("game_room",       "sgameroom", 45),
    LAUNDRY_ROOM                ("laundry_room",    "ildyrm", 33),
    ENERGY_EFFICIENT            ("energy_efficient_home",   "senergyefficienthome", 61),
    CENTRAL_AIR                 ("central_air",     "icentair", 21),
    CENTRAL_HEAT                ("central_heat",    "scentralheat", 56),
    FORCED_AIR                  ("forced_air",      "iforceair", 22),
    CARPORT                     ("carport",         "ecarport", 17),
    GARAGE_ANY                  ("garage_1_or_more", "egarage", 12),
    GARAGE_2                    ("garage_2_or_more","e2cargar", 13),
    GARAGE_3                    ("garage_3_or_more","e3cargar", 14),
    RV_BOAT_PARKING             ("rv_or_boat_parking","srvboatparking", 35),
    DISABILITY_FEATURES         ("disability_features","ihand", 30),
    FIREPLACE                   ("fireplace",       "ifirepl", 19),
    HARDWOOD_FLOORS             ("hardwood_floors", "shardwoodfloors", 34),
    HORSE_FACILITIES            ("horse_facilities","shorsefacilities", 49),
    SPA_HOT_TUB                 ("spa_or_hot_tub",  "espa", 26),
    SWIMMING_POOL               ("swimming_pool",   "epool", 29),
    TENNIS_COURT                ("tennis_court",    "stenniscourts", 36),
    SINGLE_STORY                ("single_story",    "issty", 9),
    MULTI_STORY                 ("two_or_more_stories", "i2sty", 10),
    LEASE_OPTION                ("lease_option",    "sleaseoption", 54),
    PETS_ALLOWED                ("pets_allowed",    "spetsallowed", 53);


    private final String paramValue;
    private final String savedSearchEncoding;
    /**
     * The position is 1-based. All 26 positions here are distinct and lie between 9 and 61, so
     * each mask is a different bit within a long.
     */
    private final int bitPosition;

    HomeFeature(String values, String savedSearchEncoding, int bitPosition) {
        this.paramValue = values;
        this.savedSearchEncoding = savedSearchEncoding;
        this.bitPosition = bitPosition;
    }

    /**
     * The home_feature array must list its labels in the same order as the constants are declared.
     */
    public String getDisplayValue(Context context) {
        return context.getResources().getStringArray(R.array.home_feature)[ordinal()];
    }

    public String getParamValue() {
        return paramValue;
    }

    public long getBitMask() {
        // Shifts by the position minus one, so BASEMENT at 18 gives 1L << 17 = 131072 and CARPORT
        // at 17 gives 65536.
        return 1l << (bitPosition - 1);
    }

    @Override
    public String getSavedSearchEncoding() {
        return savedSearchEncoding;
    }


    /**
     * Matches only the saved-search code, not the parameter value, so "ibasement" finds BASEMENT
     * while "basement" or null throws UnknownDataException.
     */
    public static HomeFeature findByValue(String value) throws UnknownDataException {
        for (HomeFeature homeFeature : values()) {
            if (homeFeature.savedSearchEncoding.equals(value)) {
                return homeFeature;
            }
        }
        throw new UnknownDataException("bad home feature value: [" + value + "]");
    }
}
