/*
 * Lists minimum lot sizes in acres, each with a bit flag from its ordinal and a square-foot value;
 * labels come from the lot_size array by ordinal.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;

public enum LotSize {
	ANY(0),
	HALF(0.5f),
	ONE(1),
	TWO(2),
	FIVE(5),
	TEN(10),
	TWENTY(20);

	private long bitValue;
	private int squareFeet;

	private LotSize(float acres){
		// The flags run 1, 2, 4 … 64 for ANY through TWENTY.
		bitValue = 1 << ordinal();
		// 43560 square feet per acre
		squareFeet = (int) (43560.0F * acres);
	}

	public long getBitValue() {
		return bitValue;
	}

	public int getSquareFeet() {
		return squareFeet;
	}

	public String getDisplayValue(Context context) {
		return context.getResources().getStringArray(R.array.lot_size)[ordinal()];
	}

	public static LotSize findBySquareFeet(int squareFeet) {
		// Matches exact values only: 21780 gives HALF and 87120 gives TWO, while any other value
		// throws IllegalArgumentException.
		for (LotSize lotSize : values()) {
			if (lotSize.squareFeet == squareFeet) {
				return lotSize;
			}
		}
		throw new IllegalArgumentException("invalid square feet value: " + squareFeet);
	}
}
