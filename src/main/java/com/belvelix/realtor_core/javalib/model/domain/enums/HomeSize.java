/*
 * Home-size choices in square feet, which can also be built as a custom size. getHomeSizeByValue
 * returns the matching constant or, when none matches, a Custom holding the given value; both are
 * typed as CustomHomeSize. getSqft reads the size from either kind of selector, and getString
 * gives localized labels for the constants.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

/**
 * Any holds 0 and each other constant holds its square footage; lookups compare against these
 * exact values.
 */
public enum HomeSize implements CustomHomeSize, EnumStringer {
  Any(0),
  sf500(500),
  sf750(750),
  sf1000(1000),
  sf1250(1250),
  sf1500(1500),
  sf1750(1750),
  sf2000(2000),
  sf2250(2250),
  sf2500(2500),
  sf2750(2750),
  sf3000(3000),
  sf3250(3250),
  sf3500(3500),
  sf3750(3750),
  sf4000(4000),
  sf5000(5000),
  sf7500(7500),
  sf10000(10000);

  private final int mSqFt;

  HomeSize(Integer sqFt) {
    mSqFt = sqFt;
  }

  /**
   * Tries the constants first, so 1500 gives sf1500; any other value, such as 1600, falls through
   * to a Custom carrying 1600.
   */
  public static CustomHomeSize getHomeSizeByValue(int sqft) {
    CustomHomeSize value = homeSizeFromEnums(sqft);

    if (value == null) {
      value = homeSizeFromCustom(sqft);
    }
    return value;
  }

  private static CustomHomeSize homeSizeFromEnums(int sqft) {
    CustomHomeSize matchedSize = null;
    // Scans every constant without stopping early; because the square-foot values are distinct, at
    // most one match is found.
    for (HomeSize value : HomeSize.values()) {
      if (sqft == value.getSqFt()) {
        matchedSize = value;
      }
    }
    return matchedSize;
  }

  /**
   * Returns 0 for any other selector, including null, because instanceof is false for null.
   */
  public static Integer getSqft(SelectorEnum selector) {
    if (selector instanceof HomeSize) {
      return ((HomeSize)selector).getSqFt();
    } else if (selector instanceof Custom) {
      return ((Custom)selector).getSqFt();
    }
    return 0;
  }

  /**
   * Gets the Custom instance from CustomSelector.withType and then sets its size; withSqFt is
   * private but reachable here because Custom is nested in this enum.
   */
  private static CustomHomeSize homeSizeFromCustom(int sqft) {
    CustomSelector<Custom> selector = new CustomSelector<>();
    Custom homeSize = selector.withType(Custom.class);
    return (CustomHomeSize) homeSize.withSqFt(sqft);
  }

  @Override
  public Integer getSqFt() {
    return mSqFt;
  }

  @Override
  @NonNull
  public String getString(Context context) {
    int stringId;
    switch (this) {
      case Any:
        stringId = R.string.home_size_any;
        break;
      case sf500:
        stringId = R.string.home_size_sf500;
        break;
      case sf750:
        stringId = R.string.home_size_sf750;
        break;
      case sf1000:
        stringId = R.string.home_size_sf1000;
        break;
      case sf1250:
        stringId = R.string.home_size_sf1250;
        break;
      case sf1500:
        stringId = R.string.home_size_sf1500;
        break;
      case sf1750:
        stringId = R.string.home_size_sf1750;
        break;
      case sf2000:
        stringId = R.string.home_size_sf2000;
        break;
      case sf2250:
        stringId = R.string.home_size_sf2250;
        break;
      case sf2500:
        stringId = R.string.home_size_sf2500;
        break;
      case sf2750:
        stringId = R.string.home_size_sf2750;
        break;
      case sf3000:
        stringId = R.string.home_size_sf3000;
        break;
      case sf3250:
        stringId = R.string.home_size_sf3250;
        break;
      case sf3500:
        stringId = R.string.home_size_sf3500;
        break;
      case sf3750:
        stringId = R.string.home_size_sf3750;
        break;
      case sf4000:
        stringId = R.string.home_size_sf4000;
        break;
      case sf5000:
        stringId = R.string.home_size_sf5000;
        break;
      case sf7500:
        stringId = R.string.home_size_sf7500;
        break;
      case sf10000:
        stringId = R.string.home_size_sf10000;
        break;
      default:
        throw new RuntimeException(null, null);
    }
    return context.getString(stringId);
  }

  /**
   * Selector carrying an arbitrary square footage; its size stays 0 until withSqFt sets it.
   */
  public static final class Custom extends CustomSelector implements CustomHomeSize {
    private int mSqFt;

    private SelectorEnum withSqFt(int sqFt) {
      mSqFt = sqFt;
      return this;
    }

    @Override
    public Integer getSqFt() {
      return mSqFt;
    }
  }
}
