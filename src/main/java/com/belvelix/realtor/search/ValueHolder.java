package com.belvelix.realtor.search;

/**
 * Holds the selected value of a search criterion and parses the values that the criterion offers
 * from their display strings.
 */
public abstract class ValueHolder<T> {

    private T value;

    abstract T parseValue(String s, int index);

    /**
     * Holders whose values are read back as a typed array override this with an array of their
     * own type.
     */
    @SuppressWarnings("unchecked")
    public T[] createValueArray(int size) {
        return (T[]) new Object[size];
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
