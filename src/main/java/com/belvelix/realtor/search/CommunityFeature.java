/*
 * Lists the community features a saved search can hold. Each feature is tied to the string used
 * for it in saved-search encoding and to a 1-based bit position. forSavedSearchEncoding looks a
 * feature up by its encoding, getDisplayValue reads a label from a string array by ordinal, and
 * getBitMask turns the position into a single-bit long.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;

public enum CommunityFeature implements SavedSearchArrayMember {

	BOAT_FACILITIES("scommunityboatfacilities", 55),
	
	CLUBHOUSE("scommunityclubhouses", 46),
	
	GOLF("scommunitygolf", 48),
	
	HORSE_FACILITIES("scommunityhorsefacilities", 58),
	
	PARK("scommunityparks", 59),
	
	RECREATION_FACILITIES("crec", 18),
	
	SWIMMING_POOL("scommunityswimmingpools", 44),
	
	TENNIS_COURTS("scommunitytenniscourts", 47),
	
	SECURITY_FEATURES("scommunitysecurityfeatures", 52),
	
	SENIOR_COMMUNITY("sseniorcommunity", 60),
	
	SPA("scommunityspahottubs", 51);

	private String savedSearchEncoding;
	
	private int bitPosition;
	
	/**
	 * Scans every constant in declaration order. An unknown value, null included, throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static CommunityFeature forSavedSearchEncoding(String value) {
		for (CommunityFeature communityFeature : CommunityFeature.values()) {
			if (communityFeature.savedSearchEncoding.equals(value)) {
				return communityFeature;
			}
		}
		throw new IllegalArgumentException("invalid saved search encoding: " + value);
	}
	
	private CommunityFeature(String savedSearchEncoding, int bitPosition) {
		this.savedSearchEncoding = savedSearchEncoding;
		this.bitPosition = bitPosition;
	}

	@Override
	public String getSavedSearchEncoding() {
		return this.savedSearchEncoding;
	}

	public String getDisplayValue(Context context) {
		// The resource array must list labels in the same order the constants are declared,
		// because the ordinal is the index: GOLF, declared third, reads index 2.
		String[] array = context.getResources().getStringArray(R.array.community_feature);
		return array[this.ordinal()];
	}

	/** Bit positions are 1-based. */
	public long getBitMask() {
		// Shifts by the position minus one, so RECREATION_FACILITIES at 18 gives 1L<<17 and SPA at
		// 51 gives 1L<<50. The long literal keeps shifts past 31 from wrapping as an int shift
		// would.
		return (long) (1l << (bitPosition-1));
	}
}
