package com.belvelix.realtor_core.utils;

/**
 * Reads numbers and flags from text without throwing: missing or unparseable text gives null
 * (0 for safeInt, false for safeBool).
 */
public class TypeSafeUtil {

    public static int safeInt(String value) {
        return Parsers.toInt(value, 0);
    }

    public static Integer safeInteger(String value) {
        return Parsers.toInteger(value, null);
    }

    public static Float safeFloat(String value) {
        return Parsers.toFloat(value, null);
    }

    public static Double safeDouble(String value) {
        try {
            return Strings.isNonEmpty(value) ? Double.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean safeBool(String value) {
        return Boolean.parseBoolean(value);
    }
}
