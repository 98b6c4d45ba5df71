/*
 * Converts boxed numbers and booleans to strings, parses strings back with fallback defaults, and
 * unboxes nullable values into primitives. Emptiness checks go through Strings.isNonEmpty, which
 * treats null, empty and whitespace-only strings alike, so all of them yield the default.
 */
package com.belvelix.realtor_core.utils;

public class Parsers {

    public static boolean fromBoolean(Boolean value) {
        // A null value counts as false.
        return value != null && value;
    }

    public static String fromBooleanToString(Boolean value) {
        return value != null ? String.valueOf(value) : null;
    }

    public static String fromDouble(Double value) {
        return value != null ? String.valueOf(value) : null;
    }

    public static String fromFloat(Float value) {
        return value != null ? String.valueOf(value) : null;
    }

    public static String fromInteger(Integer value) {
        return value != null ? String.valueOf(value) : null;
    }

    public static String fromLong(Long value) {
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * Defaults to 0 when the input is missing or unparsable, but the literal "null" still yields
     * null.
     */
    public static Integer parseInteger(String value) {
        return parseInteger(value, 0);
    }

    public static Boolean toBoolean(String value) {
        return toBoolean(value, false);
    }

    public static double toDouble(String value, double defaultValue) {
        try {
            return Strings.isNonEmpty(value) ? Double.parseDouble(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Float toFloat(String value) {
        return toFloat(value, 0F);
    }

    public static int toInt(String value, int defaultValue) {
        try {
            // Integer.parseInt does not trim, so " 12" passes the emptiness check but then throws
            // and returns defaultValue.
            return Strings.isNonEmpty(value) ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The default may itself be null, which lets callers tell a missing number apart from zero.
     */
    public static Integer toInteger(String value, Integer defaultValue) {
        try {
            return Strings.isNonEmpty(value) ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(String value, long defaultValue) {
        try {
            return Strings.isNonEmpty(value) ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer parseInteger(String value, Integer defaultValue) {
        boolean isNonEmpty = Strings.isNonEmpty(value);

        // The literal text "null" maps to null rather than to the default: parseInteger("null", 5)
        // gives null, parseInteger("", 5) gives 5 and parseInteger("x", 5) gives 5.
        if (isNonEmpty && value.equals("null")) {
            return null;
        }

        if (isNonEmpty) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static Boolean toBoolean(String value, Boolean defaultValue) {
        boolean isNonEmpty = Strings.isNonEmpty(value);

        if (isNonEmpty && value.equals("null")) {
            return null;
        }

        if (isNonEmpty) {
            try {
                // Boolean.parseBoolean returns true only for a case-insensitive "true" and false
                // for any other text, so "yes" gives false rather than defaultValue.
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static Float toFloat(String value, Float defaultValue) {
        boolean isNonEmpty = Strings.isNonEmpty(value);

        if (isNonEmpty && value.equals("null")) {
            return null;
        }

        if (isNonEmpty) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int toInt(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static Integer toInteger(long value) {
        // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) value;
    }

    public static float toFloat(Float value, float defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static long toLong(Integer value, long defaultValue) {
        // A null value falls back to defaultValue, and any other value is widened to long.
        return value != null ? (long) value : defaultValue;
    }
}
