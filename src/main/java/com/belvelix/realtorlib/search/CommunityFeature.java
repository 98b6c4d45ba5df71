/*
 * Lists the community amenities a sale or rent search can filter on. Each entry carries a request
 * parameter value, a saved-search token, a 1-based bit position and, for some entries, the
 * canonical entry it duplicates. Display labels come from the community_feature string array
 * indexed by ordinal, and a duplicate uses its canonical entry's ordinal instead of its own.
 * findByValue turns a saved-search token back into an entry. addToSet stops a set from holding two
 * entries that share a parameter value.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.UnknownDataException;

import java.util.Set;

/**
 * Community features for Sale or Rent.
 */
public enum CommunityFeature implements SavedSearchArrayMember {

    BOAT_FACILITIES("community_boat_facilities", "scommunityboatfacilities", 55, null),

    CLUBHOUSE("community_clubhouse", "scommunityclubhouses", 46, null),

    GOLF("community_golf", "scommunitygolf", 48, null),

    HORSE_FACILITIES("community_horse_facilities", "scommunityhorsefacilities", 58, null),

    PARK("community_park", "scommunityparks", 59, null),

    RECREATION_FACILITIES("recreation_facilities", "crec", 18, null),

    SWIMMING_POOL("community_swimming_pool", "scommunityswimmingpools", 44, null),

    TENNIS_COURTS("community_tennis_court", "scommunitytenniscourts", 47, null),

    SECURITY_FEATURES("community_security_features", "scommunitysecurityfeatures", 52, null),

    SENIOR_COMMUNITY("senior_community", "sseniorcommunity", 60, null),

    SPA("community_spa_or_hot_tub", "scommunityspahottubs", 51, null),

    EXERCISE_AREA("exercise_area", "cexer", 20, null),

    /**
     * Each entry from here on repeats an earlier entry's parameter value under its own token and
     * bit position. These entries must be declared after the entries they name, because Java
     * rejects a forward reference to a later enum constant in these arguments.
     */
    CLUBHOUSE2("community_clubhouse", "cclub", 17, CLUBHOUSE),

    SPA2("community_spa_or_hot_tub", "cspa", 19, SPA),

    SECURITY_FEATURES2("community_security_features", "csecur", 21, SECURITY_FEATURES),

    SWIMMING_POOL2("community_swimming_pool", "cpool", 22, SWIMMING_POOL),

    GOLF2("community_golf", "cgolf", 23, GOLF),

    SENIOR_COMMUNITY2("senior_community", "csrs", 24, SENIOR_COMMUNITY),

    TENNIS_COURTS2("community_tennis_court", "ctenn", 25, TENNIS_COURTS);

    private final String mParamValue;
    private final String mSavedSearchEncoding;
    /**
     * Counts from 1, so getBitMask subtracts one before shifting.
     */
    private final int mBitPosition;
    //if two or more enums have the same param_value this is the canonical enum (for example, CLUBHOUSE2 maps to CLUBHOUSE).
    //thats how displayed value will be mapped to CLUBHOUSE
    private final CommunityFeature obsoleteToCurrentMapping;

    private CommunityFeature(String paramValue, String savedSearchEncoding, int bitPosition, CommunityFeature obsoleteToCurrentMapping) {
        mParamValue = paramValue;
        mSavedSearchEncoding = savedSearchEncoding;
        mBitPosition = bitPosition;
        this.obsoleteToCurrentMapping = obsoleteToCurrentMapping;
    }

    public String getParamValue() {
        return mParamValue;
    }

    public String getDisplayValue(Context ctx) {
        // For example, SPA2 has ordinal 13 but maps to SPA at ordinal 10, so both read element 10.
        // The array therefore has to follow the declaration order of the first twelve entries.
        int index = ordinal();
        if (obsoleteToCurrentMapping != null) {
            index = obsoleteToCurrentMapping.ordinal();
        }

        return ctx.getResources().getStringArray(R.array.community_feature)[index];
    }

    public long getBitMask() {
        // Position 55 gives 1L << 54. Every position used here is between 17 and 60, so each mask
        // fits in a long without wrapping.
        return 1L << (mBitPosition - 1);
    }

    @Override
    public String getSavedSearchEncoding() {
        return mSavedSearchEncoding;
    }


    /**
     * Matches the saved-search token, not the parameter value, so "cclub" yields CLUBHOUSE2 rather
     * than CLUBHOUSE. A null or unmatched value falls through every comparison and throws.
     */
    public static CommunityFeature findByValue(String value) throws UnknownDataException {
        for (CommunityFeature communityFeature : values()) {
            if (communityFeature.mSavedSearchEncoding.equals(value)) {
                return communityFeature;
            }
        }
        throw new UnknownDataException("bad community feature value: [" + value + "]");
    }

    /**
     * Compares parameter values, not identity, so adding CLUBHOUSE2 to a set that already holds
     * CLUBHOUSE leaves the set unchanged. Each call scans the whole set linearly.
     */
    public static void addToSet(CommunityFeature communityFeature, Set<CommunityFeature> communityFeatures) {
        for (CommunityFeature existingFeature : communityFeatures) {
            if (existingFeature.getParamValue().equals(communityFeature.getParamValue())) {
                //its already in the set, no need to add again
                return;
            }
        }
        communityFeatures.add(communityFeature);
    }
}
