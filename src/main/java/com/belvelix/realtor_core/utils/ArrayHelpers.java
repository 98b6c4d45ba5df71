package com.belvelix.realtor_core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List and array helpers that work on raw lists: mapping each element to a string through a
 * callback, joining with a separator, testing for substrings and joining two long arrays end to
 * end.
 */
public class ArrayHelpers {
    public interface ITranslateToStringInterface<T> {
        String translate(T t);
    }

    public static List<String> mapToStrings(List anyMappableList, ITranslateToStringInterface translateToStringInterface) {
        List<String> strings = new ArrayList<>();

        for (Object value : anyMappableList) {
            // The callback runs once per element in list order, and its result, even null, is
            // added as-is.
            String translatedValue = translateToStringInterface.translate(value);
            strings.add(translatedValue);
        }

        return strings;
    }
    public static String joinToString(List stringList, String joinChar) {
        String returnValue = "";
        for (Integer i = 0; i < stringList.size(); i++) {
            // A null element throws a NullPointerException here.
            returnValue += stringList.get(i).toString();

            // The separator goes only between elements: ["a","b"] with "," gives "a,b", and an
            // empty list gives "".
            if (i != stringList.size() -1) {
                returnValue += joinChar;
            }
        }
        return returnValue;
    }

    /** True when the text contains any of the parts. */
    public static boolean containsPartOf(String[] parts, String text) {
        if (text != null) {
            for (String part : parts) {
                // Null parts are skipped, but an empty part matches any non-null text, because
                // contains("") is always true.
                if (part != null && text.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The values of first followed by those of second. */
    public static long[] combineLongArrays(long[] first, long[] second) {
        long[] combined = new long[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        // The second array starts at index first.length; for example {1,2} and {3} give {1,2,3}.
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }
}
