/*
 * Factory helpers that return new mutable ArrayLists; listOf copies its values, so the result can
 * grow or shrink freely.
 */
package com.belvelix.javalib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lists {
    public static <T> List<T> newEmptyList() {
        return new ArrayList<>();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        List<T> list = new ArrayList<>();
        list.addAll(Arrays.asList(values));
        return list;
    }
}
