package com.belvelix.realtor.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List helpers of the realtor.util classes.
 */
public class Lists {
    /** A new growable list holding the given values in order. */
    @SafeVarargs
    public static <T> List<T> newArrayList(T... values) {
        List<T> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }
}
