package com.belvelix.javalib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static string helpers. Null handling differs from method to method, so check each one before
 * passing null.
 */
public class Strings {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
        "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE);
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static String COMMA_SEPARATOR = ",";
    public static String COMMA_SPACE_SEPARATOR = ", ";

    /**
     * Returns true for null, for empty strings, and for strings that trim() reduces to nothing.
     */
    public static boolean isBlank(final String value) {
        return (value == null) || value.trim().length() == 0;
    }

    public static boolean isNotBlank(final String value) {
        return !isBlank(value);
    }

    /**
     * Uses form encoding, so a space becomes "+". UTF-8 is always available on the JVM, so the
     * catch is not expected to run.
     */
    public static String urlEncode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reverses urlEncode, so "+" decodes back to a space.
     */
    public static String urlDecode(final String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null-safe equality. Two nulls count as equal.
     */
    public static boolean areEqual(final String a, final String b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static String trimOrNull(final String value) {
        return (value == null) ? null : value.trim();
    }

    public static String nullToEmpty(final String value) {
        return (value == null) ? "" : value;
    }

    public static boolean isEmailAddress(final String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. For example, {0x0F, (byte)
     * 0xA0} gives "0fa0". Null or empty input gives "".
     */
    public static String toHexString(final byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        final char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift keeps the index in 0..15 for negative bytes, which are
            // sign-extended when promoted to int.
            chars[i * 2] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Inverse of toHexString. Character.digit accepts both cases, so "0FA0" and "0fa0" both give
     * {0x0F, (byte) 0xA0}.
     */
    public static byte[] fromHexString(final String input) {
        final int len = input.length();
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(input.charAt(i), 16) << 4) + Character
                .digit(input.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Removes all non-digits from a string.
     *
     * @return the digits of the string, or null if the string is null
     */
    public static String digitsOnly(final String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        return phoneNumber.replaceAll("[^\\d]", "");
    }

    /**
     * "ext" is checked before "Ext". The result is "digits,extensionDigits", so "555-1234 ext 12"
     * gives "5551234,12". Without a separator, only the digits are returned.
     */
    public static String normalizePhoneExtension(final String phoneWithExtension) {
        String phoneWithoutExtension = phoneWithExtension;
        String phoneAndExtension = "";
        String extensionSeparator = null;
        if (phoneWithExtension.contains("ext")) {
            extensionSeparator = "ext";
        } else if (phoneWithExtension.contains("Ext")) {
            extensionSeparator = "Ext";
        }

        if (!Strings.isBlank(extensionSeparator)) {
            String[] segments = phoneWithoutExtension.split(extensionSeparator, -1);
            phoneWithoutExtension = Strings.digitsOnly(segments[0]);
            phoneAndExtension = phoneWithoutExtension + "," + Strings.digitsOnly(segments[1]);
        } else {
            phoneAndExtension = Strings.digitsOnly(phoneWithoutExtension);
        }

        return phoneAndExtension;
    }

    public static String formatPhoneNumber(final String phoneNumber) {
        // TODO: Change this to support other countries =[
        final String clean = digitsOnly(phoneNumber);
        // Ten or more digits are formatted, and any digits past ten stay in the last group:
        // "5551234567" gives "(555) 123-4567". Shorter numbers are returned as they were passed
        // in.
        if (clean.length() >= 10) {
            return String.format("(%s) %s-%s",
                clean.substring(0, 3),
                clean.substring(3, 6),
                clean.substring(6));
        }

        return phoneNumber;
    }

    /**
     * If either string is blank or has a null value, returns true.
     * Otherwise compares the trimmed strings ignoring case.
     *
     * @param stringA the first string to compare
     * @param stringB the second string to compare
     * @return true if either string is blank or the strings are equal
     */
    public static boolean equalsIgnoreCaseTrimmed(final String stringA, final String stringB) {
        // Locale.US makes lowercasing independent of the device locale, so the Turkish dotless i
        // does not change the result.
        return isBlank(stringA) || isBlank(stringB) ||
            stringA.trim().toLowerCase(Locale.US).equals(stringB.trim().toLowerCase(Locale.US));
    }

    /*
    * Will output a comma-separated list of toString() values for collection:
    * (<size>: blah, blah2, blah3)
    */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        // Set once the first item is written. From then on, ", " is written before each item. For
        // example, [a, b] gives "(2: a, b)" and an empty list gives "(0: )".
        boolean isFirstItem = false;
        sb.append("(").append(list.size()).append(": ");
        for (Object object : list) {
            if (isFirstItem) {
                sb.append(", ");
            } else {
                isFirstItem = true;
            }
            sb.append(object.toString());
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Will output a comma-separated list of toString() values for key, value pairs in the map:
     * {key1=value, key2=value :<size>}
     */
    public static String mapToString(final Map<?, ?> map) {
        int i = 0;
        boolean isFirstItem = false;
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (Object key : map.keySet()) {
            if (isFirstItem) {
                sb.append(", ");
            } else {
                isFirstItem = true;
            }

            sb.append(key.toString());
            sb.append("=");
            sb.append(map.get(key).toString());
            i++;
        }
        // The entry count is written after the entries, for example "{k=v :1}".
        sb.append(" :").append(i).append("}");
        return sb.toString();
    }

    public static List<String> splitToList(final String value, final String regex) {
        final List<String> list = new ArrayList<String>();
        // Blank input gives an empty mutable list instead of a list holding one blank element.
        // String.split also drops trailing empty strings.
        if (!isBlank(value)) {
            Collections.addAll(list, value.split(regex));
        }
        return list;
    }

    /*
    * Will output a comma-separated list of the non-null values in list:
    * blah,blah2,blah3,...
    * TODO: Clean this up into a functional version (i.e. pull off all but the last item, add the last item separately)
    */
    public static <T> String joinToString(final List<T> list) {
        String str = null;
        if (list == null) {
            str = "";
        } else {
            try {
                for (Object item : list) {
                    // Null elements are skipped and no space follows the comma, so [a, null, b]
                    // gives "a,b".
                    if (item != null) {
                        if (str == null) {
                            str = String.valueOf(item);
                        } else {
                            str += "," + item;
                        }
                    }
                }
            } catch (Exception ex) {
                // Absorb and return empty string.
                str = "";
            }
        }

        return (str == null) ? "" : str;
    }

}
