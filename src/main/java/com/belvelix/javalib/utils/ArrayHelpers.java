package com.belvelix.javalib.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayHelpers {
    public interface ITranslateToStringInterface<T> {
        String translate(T t);
    }

    /**
     * Translates elements in list order, one output string per element. A null list throws
     * NullPointerException.
     */
    public static List<String> mapToStrings(List anyMappableList, ITranslateToStringInterface translateToStringInterface) {
        List<String> strings = new ArrayList<>();

        for (Object value : anyMappableList) {
            String translatedValue = (String) translateToStringInterface.translate(value);
            strings.add(translatedValue);
        }

        return strings;
    }
    public static String joinToString(List stringList, String joinChar) {
        String returnValue = "";
        for (Integer i = 0; i < stringList.size(); i++) {
            returnValue += stringList.get(i).toString();

            // No joiner follows the last element. Unlike Join, empty elements are kept: ["a", "",
            // "b"] with "," gives "a,,b".
            if (i != stringList.size() -1) {
                returnValue += joinChar;
            }
        }
        return returnValue;
    }
}
