/*
 * Maps prices onto a linear scale of integer positions and back, so price bands of different
 * granularity can be stepped through evenly. Each subclass supplies its band list and price
 * limits. The constructor walks the bands once to give each a contiguous block of positions, and
 * getPriceParam and getRange then convert between position and price through those blocks. The
 * value 0 stands for no limit on either side, and parsePriceText returns it for the no-min and
 * no-max labels.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class PriceCriteriaHelper {

    static final int NO_MIN_MAX_PARAM = 0;
    /**
     * Both labels are resolved once, when the class loads, from the application singleton's string
     * resources.
     */
    public static final String NO_MIN_STR = RealtorBaseApplication.getInstance().getString(R.string.no_min);
    public static final String NO_MAX_STR = RealtorBaseApplication.getInstance().getString(R.string.no_max);
    /**
     * minRange is not assigned here and so starts at 0; maxRange doubles as the running total
     * while the constructor lays out the bands.
     */
    int minRange;
    int maxRange;

    public PriceCriteriaHelper() {
        // compute range values
        for (PriceIncrement pi : getPriceIncrements()) {
            int rangeStep = pi.getRangeStep();
            // Each band starts one past the previous band's rangeTo, so blocks never share a
            // position: with steps 9 and 16 the bands get 1..10 and 11..27, and maxRange ends at
            // 28 after the final increment.
            pi.rangeFrom = maxRange + 1;
            pi.rangeTo = pi.rangeFrom + rangeStep;
            maxRange = pi.rangeTo;
        }
        maxRange++;
    }

    /**
     * The minimum range value
     */
    public int getMinRange() {
        return minRange;
    }

    /**
     * The maximum range value
     */
    public int getMaxRange() {
        return maxRange;
    }

    /**
     * Convert a range params into a price value
     *
     * @param rangeValue range
     * @return price
     */
    public int getPriceParam(int rangeValue) {
        int value = 0;

        // Positions at or beyond either end, and positions in no band, return 0, meaning no limit.
        // Example: a band with rangeFrom 1, from 10000 and increment 10000 turns position 3 into
        // 10000 + 2 * 10000 = 30000.
        if (rangeValue > minRange && rangeValue < maxRange) {
            for (PriceIncrement pi : getPriceIncrements()) {
                if (rangeValue >= pi.rangeFrom && rangeValue <= pi.rangeTo) {
                    int rangeDelta = rangeValue - pi.rangeFrom;
                    int priceDelta = rangeDelta * pi.increment;
                    value = pi.from + priceDelta;
                    break;
                }
            }
        }
        return value;
    }

    public int getRange(int price, boolean asMin) {
        int value = NO_MIN_MAX_PARAM;

        // A price of 0 means no limit, so it maps to whichever end asMin selects; prices at or
        // outside the subclass limits clamp to the ends.
        if (price == NO_MIN_MAX_PARAM) {
            value = asMin ? getMinRange() : getMaxRange();

        } else if (price <= getMinPrice()) {
            value = getMinRange();

        } else if (price >= getMaxPrice()) {
            value = getMaxRange();

        } else {
            for (PriceIncrement pi : getPriceIncrements()) {
                if (price >= pi.from && price <= pi.to) {
                    int priceDelta = price - pi.from;
                    // Integer division rounds down to the step at or below the price: 35000 in a
                    // band from 10000 with increment 10000 gives 2, so position rangeFrom + 2.
                    // When a price equals one band's to and the next band's from, the earlier band
                    // in list order wins because of the break.
                    int incrementDelta = priceDelta / pi.increment;
                    value = pi.rangeFrom + incrementDelta;
                    break;
                }
            }
        }

        return value;
    }

    public String getMinPriceText(int price) {
        String value;
        if (price <= getMinPrice()) {
            value = NO_MIN_STR;
        } else {
            value = Formatters.formatPrice(price);
        }
        return value;
    }

    public String getMaxPriceText(int price) {
        String value;
        // Unlike getMinPriceText, 0 is tested explicitly here because it is below the maximum and
        // would otherwise be formatted.
        if (price == NO_MIN_MAX_PARAM || price >= getMaxPrice()) {
            value = NO_MAX_STR;
        } else {
            value = Formatters.formatPrice(price);
        }
        return value;
    }

    public static int parsePriceText(String v) {
        int i = NO_MIN_MAX_PARAM;
        if (!Strings.isEmptyOrWhiteSpace(v)) {
            if (!(NO_MIN_STR.equalsIgnoreCase(v) || NO_MAX_STR.equalsIgnoreCase(v))) {
                // After stripping, "$250,000" becomes "250000"; digit runs too large for an int
                // make Parsers.toInt fall back to 0.
                v = v.replaceAll("\\D", ""); // remove all non-digits
                if (!Strings.isEmptyOrWhiteSpace(v) && !NO_MIN_STR.equalsIgnoreCase(v) && !NO_MAX_STR.equalsIgnoreCase(v)) {
                    i = Parsers.toInt(v, NO_MIN_MAX_PARAM);
                }
            }
        }

        return i;
    }

    abstract int getMinPrice();

    abstract int getMaxPrice();

    abstract List<PriceIncrement> getPriceIncrements();

    public static class ForSale extends PriceCriteriaHelper {

        static final int MIN_SALE_PRICE = 9999;
        static final int MAX_SALE_PRICE = 10000001;

        private List<PriceIncrement> incrementList; // for Sale price increments

        @Override
        List<PriceIncrement> getPriceIncrements() {
            if (incrementList == null) {
                incrementList = new ArrayList<PriceIncrement>();
                incrementList.add(new PriceIncrement(10000, 100000, 10000)); // $10K - $100K (steps of 10000)
                incrementList.add(new PriceIncrement(100000, 500000, 25000)); // $100K - $500K (steps of 25000)
                incrementList.add(new PriceIncrement(500000, 1000000, 50000)); // $500K - $1M (steps of 50000)
                incrementList.add(new PriceIncrement(1000000, 5000000, 250000)); // $1M - $5M (steps of 250000)
                incrementList.add(new PriceIncrement(5000000, 10000000, 500000)); // $5M - $10M (steps of 500000)
            }
            return incrementList;
        }

        @Override
        int getMinPrice() {
            return MIN_SALE_PRICE;
        }

        @Override
        int getMaxPrice() {
            return MAX_SALE_PRICE;
        }
    }

    public static class Rental extends PriceCriteriaHelper {

        static final int MIN_RENTAL_PRICE = 199;
        static final int MAX_RENTAL_PRICE = 30001;

        private List<PriceIncrement> incrementList; // Rental price increments

        @Override
        List<PriceIncrement> getPriceIncrements() {
            if (incrementList == null) {
                incrementList = new ArrayList<PriceIncrement>();
                incrementList.add(new PriceIncrement(200, 2500, 100)); // $200 - $2,500 (steps of 100)
                incrementList.add(new PriceIncrement(2500, 5000, 250)); // $2.5K - $5K (steps of 250)
                incrementList.add(new PriceIncrement(5000, 10000, 500)); // $5K - $10K (steps of 500)
                incrementList.add(new PriceIncrement(10000, 30000, 2500)); // $10K - $30K (steps of 2500)
            }
            return incrementList;
        }

        @Override
        int getMinPrice() {
            return MIN_RENTAL_PRICE;
        }

        @Override
        int getMaxPrice() {
            return MAX_RENTAL_PRICE;
        }
    }
}
