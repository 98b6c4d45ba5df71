/*
 * Enumerates home features, each carrying its saved-search encoding and a 1-based bit position.
 * forSavedSearchEncoding maps an encoding back to its constant, and getBitMask turns the position
 * into a long mask.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;

public enum HomeFeature implements SavedSearchArrayMember {
    BASEMENT("ibasement", 18),
    DEN_OFFICE("iden", 24),
    DINING_ROOM("ifdrm", 27),
    FAMILY_ROOM("ifamrm", 32),
    GAME_ROOM("sgameroom", 45),
    LAUNDRY_ROOM("ildyrm", 33),
    ENERGY_EFFICIENT("senergyefficienthome", 61),
    CENTRAL_AIR("icentair", 21),
    CENTRAL_HEAT("scentralheat", 56),
    FORCED_AIR("iforceair", 22),
    CARPORT("ecarport", 17),
    GARAGE_ANY("egarage", 12),
    GARAGE_2("e2cargar", 13),
    GARAGE_3("e3cargar", 14),
    RV_BOAT_PARKING("srvboatparking", 35),
    DISABILITY_FEATURES("ihand", 30),
    FIREPLACE("ifirepl", 19),
    HARDWOOD_FLOORS("shardwoodfloors", 34),
    HORSE_FACILITIES("shorsefacilities", 49),
    SPA_HOT_TUB("espa", 26),
    SWIMMING_POOL("epool", 29),
    TENNIS_COURT("stenniscourts", 36),
    SINGLE_STORY("issty", 9),
    MULTI_STORY("i2sty", 10),
    LEASE_OPTION("sleaseoption", 54),
    PETS_ALLOWED("spetsallowed", 53);

    private String savedSearchEncoding;

    // Bit positions are 1-based; the bit mask uses bitPosition - 1 (0-based)
    private int bitPosition;

    /**
     * Unknown or null encodings throw IllegalArgumentException instead of falling back to a
     * default as HomeAge does.
     */
    public static HomeFeature forSavedSearchEncoding(String encoding) {
        for (HomeFeature feature : values()) {
            if (feature.savedSearchEncoding.equals(encoding)) return feature;
        }
        throw new IllegalArgumentException("invalid saved search encoding: " + encoding);
    }

    private HomeFeature(String savedSearchEncoding, int bitPosition) {
        this.savedSearchEncoding = savedSearchEncoding;
        this.bitPosition = bitPosition;
    }

    /**
     * Indexes R.array.home_feature by ordinal, and HomeFeatureValueHolder also maps by position.
     * Reordering the constants therefore changes both mappings, but it leaves the masks and
     * encodings intact.
     */
    public String getDisplayValue(Context context) {
        return context.getResources().getStringArray(R.array.home_feature)[ordinal()];
    }

    /**
     * The shift is done on a long, so positions up to 64 fit; BASEMENT at 18 gives 1L << 17, which
     * is 131072.
     */
    public long getBitMask() {
        return 0x1L << (bitPosition - 1);
    }

    @Override
    public String getSavedSearchEncoding() {
        return savedSearchEncoding;
    }
}
