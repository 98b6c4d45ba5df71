/*
 * Lists the lot features a search can require. Each feature carries its saved-search token and a
 * 1-based bit position that getBitMask turns into a long mask. Labels come from the lot_feature
 * array indexed by ordinal.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;

public enum LotFeature implements SavedSearchArrayMember {
	CORNER_LOT("ecorner", 8),
	CUL_DE_SAC("eculdesac", 11),
	GOLF_COURSE("sgolfcourselotfrontage", 50),
	WATERFRONT("ewater", 9),
	CITY_VIEW("scityview", 42),
	GOLF_COURSE_VIEW("sgolfcourseview", 41),
	HILL_MTN_VIEW("shillmountainview", 38),
	LAKE_VIEW("slakeview", 39),
	OCEAN_VIEW("soceanview", 43),
	RIVER_VIEW("sriverview", 40),
	WATER_VIEW("ewaterview", 16),
	ANY_VIEW("sview", 37);

	/**
	 * Exact, case-sensitive scan; a null or unknown token throws IllegalArgumentException.
	 */
	public static LotFeature forSavedSearchEncoding(String value) {
		for (LotFeature lotFeature : LotFeature.values()) {
			if (lotFeature.savedSearchEncoding.equals(value)) {
				return lotFeature;
			}
		}
		throw new IllegalArgumentException("invalid saved search encoding: " + value);
	}

	private String savedSearchEncoding;
	private int bitPosition;

	private LotFeature(String savedSearchEncoding, int bitPosition) {
		this.savedSearchEncoding = savedSearchEncoding;
		this.bitPosition = bitPosition;
	}

	public String getDisplayValue(Context context) {
		return context.getResources().getStringArray(R.array.lot_feature)[ordinal()];
	}

	@Override
	public String getSavedSearchEncoding() {
		return savedSearchEncoding;
	}

	public long getBitMask() {
		// Positions are 1-based: CORNER_LOT at 8 gives 1L << 7 = 128, and a position of 50 fits
		// only because the shift is on a long.
		return 1L << (bitPosition - 1);
	}
}
