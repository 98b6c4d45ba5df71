/*
 * Maps price filter values to and from integer positions on a range scale and formats them as
 * display text. Each subclass supplies a minimum price, a maximum price and a list of
 * PriceIncrement blocks. The instance initializer walks those blocks once and gives each a run of
 * consecutive positions starting at 1, so position 0 and the final maxRange stand for no bound.
 * getPriceParam turns a position into a price, and getRange turns a price back into a position.
 */
package com.belvelix.realtor.util;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor_core.utils.Parsers;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class PriceCriteriaHelper {
  /**
   * These strings are read from the application's resources when the class loads, so the
   * MainApplication instance must already exist by then.
   */
  public static final String NO_MIN_STR = MainApplication.getInstance().getString(R.string.no_min);
  public static final String NO_MAX_STR = MainApplication.getInstance().getString(R.string.no_max);
  static final int NO_MIN_MAX_PARAM = 0;
  int minRange = 0;
  int maxRange = 0;

  {
    // This runs inside the superclass constructor, before any subclass constructor body, which is
    // why the subclasses build their lists lazily on the first call.
    for (PriceIncrement increment : getPriceIncrements()) {
      // Each block starts one position past the previous block's end, and the first block starts
      // at 1 because maxRange begins at 0.
      increment.rangeFrom = maxRange + 1;
      increment.rangeTo = increment.rangeFrom + increment.getRangeStep();
      maxRange = increment.rangeTo;
    }

    // One extra position past the last block becomes the no-maximum end.
    maxRange++;
  }

  public static int parsePriceText(String value) {
    // For example, "$1,500" strips to "1500" and returns 1500. Blank input, either sentinel
    // string, or input with no digits returns 0.
    if (Strings.isNullOrEmpty(value) || NO_MIN_STR.equalsIgnoreCase(value) || NO_MAX_STR.equalsIgnoreCase(value)) {
      return 0;
    } else {
      String priceString = value.replaceAll("\\D", ""); // Strip non-digits
      if (Strings.isNullOrEmpty(priceString) || NO_MIN_STR.equalsIgnoreCase(priceString) || NO_MAX_STR.equalsIgnoreCase(priceString)) {
        return 0;
      } else {
        return Parsers.toInt(priceString, 0);
      }
    }
  }

  abstract int getMaxPrice();

  abstract int getMinPrice();

  abstract List<PriceIncrement> getPriceIncrements();

  public String getMaxPriceText(int price) {
    String retVal;
    if (price == 0 || price >= getMaxPrice()) {
      retVal = NO_MAX_STR;
    } else {
      retVal = ListingFormatters.formatPrice(price);
    }
    return retVal;
  }

  public int getMaxRange() {
    return maxRange;
  }

  public String getMinPriceText(int price) {
    String retVal;
    if (price <= getMinPrice()) {
      retVal = NO_MIN_STR;
    } else {
      retVal = ListingFormatters.formatPrice(price);
    }
    return retVal;
  }

  public int getMinRange() {
    return minRange;
  }

  public int getPriceParam(int range) {
    int retVal = 0;

    // The two end positions fail this test and return 0, which means no bound.
    if (range > minRange && range < maxRange) {
      for (PriceIncrement increment : getPriceIncrements()) {

        if (range >= increment.rangeFrom
            && range <= increment.rangeTo) {
          // Position rangeFrom yields the block's from price, and each position after it adds one
          // increment.
          retVal = increment.from + ((range - increment.rangeFrom) * increment.increment);
          break;
        }
      }
    }

    return retVal;
  }

  public int getRange(int param, boolean isMinPrice) {
    int retVal = 0;

    if (param == NO_MIN_MAX_PARAM) {
      if (isMinPrice) {
        retVal = minRange;
      } else {
        retVal = maxRange;
      }
    } else if (param <= getMinPrice()) {
      retVal = minRange;
    } else if (param >= getMaxPrice()) {
      retVal = maxRange;
    } else {
      for (PriceIncrement increment : getPriceIncrements()) {
        if (param >= increment.from
            && param <= increment.to) {
          // Integer division floors, so a price between two steps maps to the lower position, and
          // a price found in no block leaves 0.
          retVal = increment.rangeFrom + ((param - increment.from) / increment.increment);
          break;
        }
      }
    }

    return retVal;
  }

  public static class ForSale extends PriceCriteriaHelper {
    static final int MIN_SALE_PRICE = 9999;
    static final int MAX_SALE_PRICE = 10000001;
    private List<PriceIncrement> incrementList;

    @Override
    int getMaxPrice() {
      return MAX_SALE_PRICE;
    }

    @Override
    int getMinPrice() {
      return MIN_SALE_PRICE;
    }

    @Override
    List<PriceIncrement> getPriceIncrements() {
      if (incrementList == null) {
        incrementList = new ArrayList<>();
        incrementList.add(new PriceIncrement(10000, 100000, 10000));
        incrementList.add(new PriceIncrement(100000, 500000, 25000));
        incrementList.add(new PriceIncrement(500000, 1000000, 50000));
        incrementList.add(new PriceIncrement(1000000, 5000000, 250000));
        incrementList.add(new PriceIncrement(5000000, 10000000, 500000));
      }
      return incrementList;
    }
  }

  public static class Rental extends PriceCriteriaHelper {
    /**
     * Prices at or below 199 are shown and ranged as no minimum, and prices at or above 30001 as
     * no maximum.
     */
    static final int MIN_RENTAL_PRICE = 199;
    static final int MAX_RENTAL_PRICE = 30001;
    private List<PriceIncrement> incrementList;

    @Override
    int getMaxPrice() {
      return MAX_RENTAL_PRICE;
    }

    @Override
    int getMinPrice() {
      return MIN_RENTAL_PRICE;
    }

    @Override
    List<PriceIncrement> getPriceIncrements() {
      if (incrementList == null) {
        incrementList = new ArrayList<>();
        incrementList.add(new PriceIncrement(200, 2500, 100));
        incrementList.add(new PriceIncrement(2500, 5000, 250));
        incrementList.add(new PriceIncrement(5000, 10000, 500));
        incrementList.add(new PriceIncrement(10000, 30000, 2500));
      }
      return incrementList;
    }
  }
}
