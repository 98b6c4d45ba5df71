/*
 * Static factories for sets and lists. newArrayList drops null elements, while the varargs
 * newHashSet keeps them.
 */
package com.belvelix.realtorlib.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtil {
    public static <T> Set<T> newHashSet(T... ts) {
        Set<T> theSet = new HashSet<>();
        Collections.addAll(theSet, ts);
        return theSet;
    }

    public static <T> List<T> newArrayList(T... ts) {
        ArrayList<T> result = new ArrayList<>();
        for (T t : ts) {
            if (t != null) {
                result.add(t);
            }
        }
        return result;
    }

    public static <T> Set<T> newHashSet() {
        return new HashSet<>();
    }

    public static <T extends Enum<T>> EnumSet<T> newEnumSet(Class<T> clazz) {
        return EnumSet.noneOf(clazz);
    }

    /**
     * Keeps each element of allC that is the very same object as an element of tSet, compared with
     * == and not equals. For example, enum set {A, C} and array [A, B, C] yield {A, C}.
     */
    public static <T, C extends T> Set<C> newHashSet(Set<T> tSet, C[] allC) {
        Set<C> theSet = new HashSet<>();
        for (C c : allC) {
            for (T t : tSet) {
                if (t == c) {
                    theSet.add(c);
                }
            }
        }
        return theSet;
    }
}
