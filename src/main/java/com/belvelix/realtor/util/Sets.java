/*
 * Builds sets: a HashSet from varargs items, where duplicates collapse to one entry, and an empty
 * EnumSet for a given enum class.
 */
package com.belvelix.realtor.util;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class Sets {

    public static <T> Set<T> newHashSet(T... items) {
        Set<T> result = new HashSet<T>();
        Collections.addAll(result, items);
        return result;
    }

    public static <T extends Enum<T>> EnumSet<T> newEnumSet(Class<T> clazz) {
        return EnumSet.noneOf(clazz);
    }
}
