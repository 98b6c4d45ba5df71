/*
 * Converts strings to numbers, falling back to the caller's default when Strings.isNonEmpty
 * rejects the text or parsing throws NumberFormatException; each method reuses its default
 * parameter as the result holder.
 */
package com.belvelix.realtorlib.util;

public class Parsers {

    public static int toInt(String strValue, int defaultValue) {
        try {
            if (Strings.isNonEmpty(strValue)) {
                // A rejected string such as "12a" or "99999999999" for an int leaves the default
                // untouched.
                defaultValue = Integer.parseInt(strValue);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public static long toLong(String strValue, long defaultValue) {
        try {
            if (Strings.isNonEmpty(strValue)) {
                defaultValue = Long.parseLong(strValue);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public static double toDouble(String strValue, double defaultValue) {
        try {
            if (Strings.isNonEmpty(strValue)) {
                // Unlike the integer parsers, Double.parseDouble and Float.parseFloat trim
                // surrounding whitespace and accept forms such as "1e3" or "NaN".
                defaultValue = Double.parseDouble(strValue);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public static float toFloat(String strValue, float defaultValue) {
        try {
            if (Strings.isNonEmpty(strValue)) {
                defaultValue = Float.parseFloat(strValue);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

}
