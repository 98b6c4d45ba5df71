/*
 * Enumerates lot-size choices, each storing its size in whole square feet, a bit flag and an ad
 * value, with acre sizes converted at construction. Ordinal drives the bit flag, the display
 * string index and index-based parsing elsewhere, so the order of constants matters.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.UnknownDataException;

// DO NOT REORDER 
public enum LotSize {

  //
  // Note: when adding a new lot size, you must add a corresponding value to
  //       the lot_size string array resource.
  //
  ANY(0, Unit.SQFT, null),
  SQ_FT4000(4000, Unit.SQFT, "4000"),
  SQ_FT6000(6000, Unit.SQFT, "6000"),
  SQ_FT8000(8000, Unit.SQFT, "8000"),
  QUARTER(.25f, Unit.ACRE, ".25"),
  HALF(.5f, Unit.ACRE, ".5"),
  ONE(1, Unit.ACRE, "1"),
  TWO(2, Unit.ACRE, "2"),
  FIVE(5, Unit.ACRE, "5"),
  TEN(10, Unit.ACRE, "10"),
  TWENTY(20, Unit.ACRE, "20");
  
  private enum Unit { SQFT, ACRE }
  public static final float SQFT_PER_ACRE = 43560;

  private final long bitValue;
  private final int squareFeet;
  private final String adValue;
  
  private LotSize(float value, Unit unit, String adValue) {
    // Bit n marks the nth constant, e.g. QUARTER (ordinal 4) gets 16.
    this.bitValue = (1 << ordinal());
    // Acres multiply by 43560 and truncate, so QUARTER becomes 10890 and HALF 21780 square feet.
    this.squareFeet = (int) (unit == Unit.SQFT ? value : value * SQFT_PER_ACRE);
    this.adValue = adValue;
  }

  public long getBitValue() {
    return this.bitValue;
  }
  
  public int getSquareFeet() {
    return this.squareFeet;
  }
  
  public String getAdValue() {
    return this.adValue;
  }
  
  public String getDisplayValue(Context context) {
    return context.getResources().getStringArray(R.array.lot_size)[ordinal()];
  }
  
  public static LotSize getDefault() {
    return ANY;
  }
  
  /**
   * Matches exact square feet, so 10890 finds QUARTER and 0 finds ANY; any other number throws.
   */
  public static LotSize findByValue(int value) throws UnknownDataException {
    for (LotSize size : values()) {
      if (size.squareFeet == value) {
        return size;
      }
    }
    throw new UnknownDataException("bad lot size value: [" + value + "]");
  }
  
}
