package com.belvelix.realtor.search.criteria.descriptor;

/**
 * A descriptor of a filter with a lower and an upper bound, either of which may be left open.
 */
public interface MinMaxDescriptor<T> {

    boolean hasBothSelection(T criteria);

    boolean hasMinSelection(T criteria);

    boolean hasMaxSelection(T criteria);
}
