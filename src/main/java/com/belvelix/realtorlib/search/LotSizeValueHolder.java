/*
 * Maps a resource index straight to the LotSize with that ordinal, ignoring the string;
 * out-of-range indexes throw IllegalArgumentException.
 */
package com.belvelix.realtorlib.search;

public class LotSizeValueHolder extends ValueHolder<LotSize> {

  @Override
  LotSize parseValue(String value, int resId) {
    if (resId >= 0 && resId < LotSize.values().length) {
      return LotSize.values()[resId];
    }
    throw new IllegalArgumentException("Unknown lot size value [" + value + "] at index " + resId);
  }

}
