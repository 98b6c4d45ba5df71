/*
 * Orders Region objects by the float property named in key, using compareValues, which sorts null
 * values before any number.
 */
package com.torsazo.sdk.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TileKeyComparator implements Comparator {
    public final String key;

    public TileKeyComparator(String key) {
        this.key = key;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Region) first).getFloatProperty(this.key), ((Region) second).getFloatProperty(this.key));
    }
}
