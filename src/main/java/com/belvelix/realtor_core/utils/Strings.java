package com.belvelix.realtor_core.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Some handy static methods that aren't included in the Android Java library.
 */

@SuppressWarnings("unused")
public class Strings {
    /**
     * The local part is dot-separated runs without brackets, commas, spaces or quotes, or else any
     * quoted text. The domain is either a bracketed dotted quad or labels ending in at least two
     * letters.
     */
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$", Pattern.CASE_INSENSITIVE);
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Capitalize the first letter of a string.
     *
     * @param str The string to capitalize.
     * @return The input string with its first letter capitalized, or null if it is null or empty.
     */

    private static CharSequence capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }

        char first = str.charAt(0);

        if (Character.isUpperCase(first)) {
            return str;
        } else {
            char capital = Character.toUpperCase(first);

           StringBuilder builder = new StringBuilder(str);

           builder.deleteCharAt(0);

           return builder.insert(0, capital);
        }
    }


    public static String capitalizeWords(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }

        // Runs of spaces survive the rejoin because split keeps the empty words between them.
        // Trailing spaces are lost, since split drops trailing empty strings.
        String[] words = str.split(" ");

        StringBuilder builder = new StringBuilder();

        for (int i = 0, length = words.length; i < length; i++) {
            String word = words[i];
            CharSequence capitalizedWord = capitalize(word);

            if (capitalizedWord != null) {
                builder.append(capitalizedWord);
            } else {
                builder.append(word);
            }

            if (i < length - 1) {
                builder.append(" ");
            }

        }

        return builder.toString();
    }

    /**
     * chunkSize must be above zero, or the first loop never advances.
     */
    public static void chunkStrings(List<String> strings, int chunkSize, final OnChunkCreated onChunkCreated) {
        final int size = strings.size();

        List<List<String>> chunks = new ArrayList<>();

        for(int i = 0; i < size; i += chunkSize) {
            // subList returns views of the source list, so strings must not change size until
            // every callback has run.
            List<String> chunk = strings.subList(i, Math.min(i + chunkSize, size));
            chunks.add(chunk);
        }

        for (int i = 0; i < chunks.size(); i ++) {
            List<String> finishedChunk = chunks.get(i);
            StringBuilder builder = new StringBuilder();

            for (int ii = 0; ii < finishedChunk.size(); ii++) {
                String listId = finishedChunk.get(ii);
                builder.append(listId);
                if (ii != finishedChunk.size() - 1) {
                    builder.append(",");
                }
            }

            // Positions start at 1. For example, ids a to e with chunkSize 2 give 1 "a,b", 2
            // "c,d", 3 "e".
            onChunkCreated.invoke(i+1, builder.toString());
        }
    }

    public static String convertToSentenceCase(String org) {
        if (org == null || org.isEmpty()) {
            return org;
        }
        // Every letter after the first becomes lower case, so "NEW YORK" gives "New york".
        org = org.toLowerCase();
        return org.substring(0, 1).toUpperCase() + org.substring(1);
    }

    public static String digitsOnly(String str) {
        return (str == null) ? null : str.replaceAll("[^\\d]", "");
    }

    public static boolean equal(String a, String b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean equalIfBothPresent(String a, String b) {
        if (Strings.isNullOrEmpty(a) || Strings.isNullOrEmpty(b)) {
            return true;
        }
        // The comparison ignores case and surrounding spaces. A blank side counts as a match.
        return a.trim().toLowerCase(Locale.US).equals(b.trim().toLowerCase(Locale.US));
    }

    /**
     * Converts a raw phone number into a formatted version.
     * @param phone The phone number to format.
     * @return A formatted phone number.
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null) {
            return null;
        }

        final String digits = digitsOnly(phone);

        // With ten or more digits, everything after the sixth digit stays together, so
        // "555-123-4567 x89" gives "(555) 123-456789". Shorter input is returned as given.
        if (digits.length() >= 10) {
            return String.format("(%s) %s-%s", digits.substring(0, 3), digits.substring(3, 6), digits.substring(6));
        } else {
            return phone;
        }
    }

    public static String getFormattedPhoneBeforeDialing(String phone) {
        String delim = null;
        if (phone.contains("ext")) {
            delim = "ext";
        } else if (phone.contains("Ext")) {
            delim = "Ext";
        } else if (phone.contains("Ext.")) {
            delim = "Ext.";
        }

        if (!isNullOrEmpty(delim)) {
            // The text after the marker is appended after a comma, so "555-1234 ext 12" gives
            // "5551234,12".
            String[] split = phone.split(delim, -1);
            return digitsOnly(split[0]) + "," + digitsOnly(split[1]);
        }

        return digitsOnly(phone);
    }

    /**
     * Returns a price string (e.g. $505000)
     *
     * @param price The price to format
     * @return A formatted price string
     */
    public static String getPrice(long price) {
        return "$" + String.valueOf(price);
    }

    /**
     * Returns a formatted short price string that can be used in narrow spaces
     *
     * @param price The price to format
     * @return A formatted short price string
     */
    public static String getShortPrice(long price) {
        String label;
        String value;

        // Billions and millions keep one decimal and thousands are truncated. So 1_250_000 gives
        // "$1.3M", 2_000_000 gives "$2.0M" and 999_999 gives "$999k".
        if (price >= 1_000_000_000) {
            value = String.valueOf(round(price / 1_000_000_000.0, 1));
            label = "B";
        } else if (price >= 1_000_000) {
            value = String.valueOf(round(price / 1_000_000.0, 1));
            label = "M";
        } else if (price >= 1000) {
            value = String.valueOf((long) (price / 1000.0));
            label = "k";
        } else {
            value = String.valueOf(price);
            label = "";
        }

        return "$" + value + label;
    }

    /**
     * Expects an even number of hex digits, each pair becoming one byte, so "0aff" gives {10, -1}.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static boolean isEmailAddress(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /** Whether or not all the strings are null or whitespace-only. */
    public static boolean isEmpty(String... strings) {
        boolean all = true;
        for (String string : strings) {
            all &= isNullOrEmpty(string);
        }
        return all;
    }

    /**
     * Determines whether the supplied String is a string that has some content (i.e., is not null and not an empty String).
     * @param value The String to check.
     * @return True if there is a non empty String; otherwise false.
     */
    public static boolean isNonEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    /**
     * True when at least one string has content, not when all of them do.
     */
    public static boolean isNonEmpty(String... strings) {
        return !isEmpty(strings);
    }

    /**
     * Determines whether the supplied String is null, empty or whitespace-only.
     * @param value The String value to check for validity.
     * @return True if the String value is null, empty or whitespace-only; otherwise False.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    private static double round(double value, int places) {
        // The multiplier is 10 to the power of places, so with places 1, 1.25 becomes 12.5, rounds
        // to 13 and gives 1.3.
        final double pow = (int) Math.pow(10.0, places);
        return Math.round(value * pow) / pow;
    }

    /**
     * Converts a single String with the given delimiters into a List of Strings.
     */
    public static List<String> splitCommas(String stringValue, String delimiter) {
        List<String> strings = new ArrayList<>();
        if (Strings.isNullOrEmpty(stringValue)) {
            return strings;
        }
        Collections.addAll(strings, stringValue.split(delimiter));
        return strings;
    }

    /**
     * Converts a snake case string into a camel case string.
     * @param string The string to convert into camel case.
     * @return A camel case version of the provide string parameter.
     */
    public static String toCamelCase(String string) {
        if(string == null) {
            return null;
        }

        final int length = string.length();
        if (length == 0) {
            return "";
        }

        final StringBuilder result = new StringBuilder(length);
        boolean upperCase = false;

        // Each character is lowered first, and the one after an underscore is raised, so
        // "LIST_PRICE" gives "listPrice". Underscores are dropped, and a trailing one has no
        // effect.
        for (int i = 0; i < string.length(); i++) {
            String ch = String.valueOf(string.charAt(i)).toLowerCase();

            if (upperCase) {
                ch = ch.toUpperCase();
                upperCase = false;
            }

            if (ch.equals("_")) {
                upperCase = true;
            } else {
                result.append(ch);
            }

        }

        return result.toString();
    }

    /**
     * Converts a List into a comma separated string, skipping null items.
     *
     * @param data The List to be converted.
     * @return A comma separated string.
     */
    public static <T> String toCommaSeparatedList(List<T> data) {
        // A null or empty list gives "", but a list holding only nulls gives null because result
        // is never set.
        String result = null;
        if (data == null) {
            return "";
        }
        if (data.size() < 1) {
            return "";
        }

        try {
            for (T item : data) {
                if (item != null) {
                    if (result == null) {
                        result = String.valueOf(item);
                    } else {
                        result += "," + item;
                    }
                }
            }
        } catch (Exception ignored) {
            return "";
        }

        return result;
    }

    /**
     * Generates a string representation of the given List. The string will be
     * demarcated by parenthesis "()", start with the list size followed by ": ",
     * and have entries delimited by ", " (comma/space).
     * <br/>
     * E.g.
     * <pre>
     *  List<Integer> nums = new ArrayList<>();
     *  nums.add(0);
     *  nums.add(1);
     *  nums.add(2);
     *  String actual = Strings.toString(nums);
     *  assertEquals("(3: 0, 1, 2)", actual);
     * </pre>
     * <br/>
     * @param list The list to output to a string.
     * @return The resulting string.
     */
    public static String toString(List<?> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(list.size());
        builder.append(": ");
        int pos = 0;
        for (Object o : list) {
            if (pos++ != 0) {
                builder.append(", ");
            }
            // Elements must be non-null, since toString is called on each.
            builder.append(o.toString());
        }
        builder.append(")");
        return builder.toString();
    }

    public static String toString(Map<?, ?> map) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        int count = 0;
        int pos = 0;
        for (Object key : map.keySet()) {
            if (pos++ != 0) {
                builder.append(", ");
            }
            builder.append(key.toString());
            builder.append("=");
            // Keys and values must be non-null, since toString is called on both.
            builder.append(map.get(key).toString());
            count++;
        }
        // The entry count follows the entries, as in "{a=1, b=2 :2}".
        builder.append(" :");
        builder.append(count);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Receives each chunk's position, starting at 1, and its comma-joined text.
     */
    public interface OnChunkCreated {
        void invoke(int pos, String chunk);
    }
}
