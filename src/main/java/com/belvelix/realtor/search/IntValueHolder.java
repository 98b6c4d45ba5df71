/*
 * Parses each entry to an Integer from the digits embedded in its text, and builds Integer arrays
 * of the requested size.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.Strings;

public class IntValueHolder extends ValueHolder<Integer> {
    @Override
    public Integer parseValue(String str, int index) {
        return Strings.parseEmbeddedDigits(str);
    }

    @Override
    public Integer[] createValueArray(int size) {
        return new Integer[size];
    }
}
