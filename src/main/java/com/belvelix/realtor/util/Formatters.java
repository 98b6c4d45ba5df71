/*
 * Turns prices, lot and living areas and plain integers into US-formatted display text.
 * Whole-dollar prices go through a shared currency formatter. Short map-pin prices are scaled to k
 * or M with a one-decimal currency formatter, and its dollar sign is then stripped. Lot sizes
 * switch from square feet to acres at 10,000 sq ft, with the number of decimals chosen by acreage.
 * Zero or negative sizes and pin prices give placeholder text instead of numbers.
 */
package com.belvelix.realtor.util;

import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Formatters {

    private static final String THOUSAND_ABBR = "k";

    private static final String MILLION_ABBR = "M";

    private static final NumberFormat CURRENCY_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US);

    private static final NumberFormat SCOUT_PRICE_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US);

    private static final NumberFormat INTEGER_FORMATTER = NumberFormat.getIntegerInstance(Locale.US);

    static {
        // Set once at class load. The currency formatter drops cents, so 250000 prints as
        // "$250,000", while the pin formatter keeps one decimal for scaled values such as 1.2.
        CURRENCY_FORMATTER.setMaximumFractionDigits(0);
        SCOUT_PRICE_FORMATTER.setMaximumFractionDigits(1);
    }

    public static String formatPrice(long price) {
        return CURRENCY_FORMATTER.format(price);
    }

    public static String formatListingPrice(long price) {
        String formattedPrice = formatPrice(price);

        // a listing price of 0 is shown as an auction
        if (price == 0) {
            // For 0 the formatted text is "$0", so replacing the "0" leaves the dollar sign
            // followed by a space and the auction string resource.
            formattedPrice = formattedPrice.replace("0", " " + RealtorApplication.getInstance().getString(R.string.auction));
        }

        return formattedPrice;
    }

    /**
     * Return a price format for the scout pin based on the list price.
     *
     * @param listPrice The list price for this pin.
     * @return a formatted price string.
     */
    
    public static String formatPinListingPrice(int listPrice) {
        String toReturn;

        // Zero and negative prices give "N/A". Prices from 1 to 999 are shown as plain digits,
        // with no unit and no dollar sign.
        if (listPrice <= 0) {
            toReturn = "N/A";
        } else if (1 <= listPrice && listPrice <= 999) {
            toReturn = listPrice + "";
        } else {
            // add half of the displayed unit so the shortened price is rounded, up to ten-million.
            if (1000 <= listPrice && listPrice <= 9999) {
                // The bump can push a price into the next band: 9,996 becomes 10,001 and is then
                // shown as "10k". A price of 1,234 becomes 1,239 and shows as "1.2k".
                listPrice += 5;
            } else if (10000 <= listPrice && listPrice <= 99999) {
                listPrice += 50;
            } else if (100000 <= listPrice && listPrice <= 999999) {
                listPrice += 500;
            } else if (1000000 <= listPrice && listPrice <= 9999999) {
                listPrice += 5000;
            } else if (10000000 <= listPrice && listPrice <= 99999999) {
                listPrice += 50000;
            } // anything larger is output as 99M+

            String unit;
            // Bands are tested again on the bumped value. The 1,000–9,999 and 1,000,000–9,999,999
            // bands show one decimal, and the wider bands show whole units.
            if (1000 <= listPrice && listPrice <= 9999) {
                unit = THOUSAND_ABBR;
                double doubleListPrice = listPrice / (double) 1000;
                toReturn = SCOUT_PRICE_FORMATTER.format(doubleListPrice) + unit;
            } else if (10000 <= listPrice && listPrice <= 999999) {
                unit = THOUSAND_ABBR;
                // Integer division truncates: 15,600 plus 50 is 15,650, which divided by 1000
                // gives "15k".
                int intListPrice = listPrice / 1000;
                toReturn = intListPrice + unit;
            } else if (1000000 <= listPrice && listPrice <= 9999999) {
                unit = MILLION_ABBR;
                double doubleListPrice = listPrice / (double) 1000000;
                toReturn = SCOUT_PRICE_FORMATTER.format(doubleListPrice) + unit;
            } else if (10000000 <= listPrice && listPrice <= 99999999) {
                unit = MILLION_ABBR;
                int intListPrice = listPrice / 1000000;
                toReturn = intListPrice + unit;
            } else {
                // Reached when the value is above 99,999,999, for example 99,999,999 plus 50,000.
                toReturn = "99M+";
            }
            // remove any dollar sign characters.
            if (toReturn.startsWith("$")) {
                // Only the one-decimal branches produce a leading "$", which comes from the
                // currency formatter. Stripping it turns "$1.2k" into "1.2k".
                toReturn = toReturn.substring(1);
            }
        }

        return toReturn;
    }

    public static String formatLotSquareFeet(int sqFtLot) {
        String result;
        // Built on each call because the fraction-digit settings below change with the size.
        NumberFormat formatter = DecimalFormat.getInstance(Locale.US);
        formatter.setGroupingUsed(true);
        formatter.setMaximumFractionDigits(2);

        // Zero or negative lot sizes give the "--" placeholder. Below 10,000 the square feet are
        // printed with grouping, for example "9,999 Sq Ft Lot".
        if (sqFtLot <= 0) {
            result = "-- Sq Ft Lot";
        } else if (sqFtLot < 10000) {
            result = formatter.format(sqFtLot) + " Sq Ft Lot";
        } else {
            // convert to acres
            float acres = sqFtLot / 43560f;
            // One acre is 43,560 sq ft. So 10,000 sq ft is 0.2296 acres and prints "0.23 Acres",
            // and 87,120 sq ft is exactly 2 and prints "2.00 Acres" because of the two-digit
            // minimum.
            if (acres <= 10) { // up to 10 acres, exactly 2 decimal points.
                formatter.setMinimumFractionDigits(2);
            } else if (acres < 20) { // between 10 and 20 acres, exactly 1 decimal point.
                // For example, 500,000 sq ft is about 11.48 acres and prints "11.5 Acres".
                formatter.setMinimumFractionDigits(1);
                formatter.setMaximumFractionDigits(1);
            } else { // just display the integer part from 20 acres on.
                formatter.setMaximumFractionDigits(0);
            }
            result = formatter.format(acres) + " Acres";
        }

        return result;
    }

    public static String formatListingSize(int sqFt) {
        String result;
        if (sqFt <= 0) {
            result = "-- Sq Ft";
        } else {
            // For example, 1500 becomes "1,500 Sq Ft". Zero or negative gives the "--"
            // placeholder.
            result = formatInteger(sqFt) + " Sq Ft";
        }

        return result;
    }

    public static String formatInteger(int anInt) {
        return INTEGER_FORMATTER.format(anInt);
    }
}
