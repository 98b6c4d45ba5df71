package com.belvelix.javalib.utils;

import java.util.Collection;

public class Join {
    /**
     * Join non-empty values with a joiner String
     * @param joiner String to insert between each non-empty, non-null value.
     * @param values Values to be joined into a single String, with the specified joiner placed between them.
     * @return a single String of joined non-empty values.
     */
    public static String joinNonEmpty(String joiner, Collection<?> values) {
        // The separator stays empty until the first kept value, so there is no leading joiner.
        // With joiner ", ", the list ["a", null, "", "b"] gives "a, b".
        String separator = "";
        StringBuilder sb = new StringBuilder();

        // An empty collection gives an empty string. A null collection throws
        // NullPointerException.
        for (Object value : values) {
            if (value != null) {
                String asString = value.toString();
                if (asString != null && asString.length() > 0) {
                    sb.append(separator).append(value);
                    separator = joiner;
                }
            }
        }

        return sb.toString();
    }

    /** Join non-empty value Strings with a joiner String, avoiding printing unwanted remnants of the joiner everywhere in the result String.
     *
     * Example: joinNonEmptyArray(", ", "1st item", "2nd item", "", "last item")
     * Result: "1st item, 2nd item, last item"
     *
     * @param joiner - String to insert between each non-empty, non-null value.
     * @param objects - Objects to Stringify and append to the output.
     * @return The list of non-null and non-empty sub-Strings of the Objects'
     * String representations joined by the joiner String.
     */
    public static String joinNonEmptyArray(String joiner, Object... objects) {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        // Same rule as joinNonEmpty: nulls and values with an empty toString are skipped, so
        // joiners never double up or trail.
        for (Object anyObj : objects) {
            if (anyObj != null) {
                String asString = anyObj.toString();
                if (asString != null && asString.length() > 0) {
                    sb.append(separator).append(asString);
                    separator = joiner;
                }
            }
        }
        return sb.toString();
    }
}
