package com.belvelix.realtor.util;

/**
 * Each implementer decides which of its filters filtersEquals compares.
 */
public interface FiltersComparable {
    boolean filtersEquals(Object obj);
}
