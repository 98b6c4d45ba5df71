/*
 * Value holder for whole numbers. It takes each value from the digits embedded in its text and
 * supplies a typed Integer array, since generic code cannot create one itself.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.util.Strings;

public class IntValueHolder extends ValueHolder<Integer> {
    @Override
    public Integer parseValue(String s, int index) {
        return Strings.parseEmbeddedDigits(s);
    }

    @Override
    public Integer[] createValueArray(int size) {
        return new Integer[size];
    }
}
