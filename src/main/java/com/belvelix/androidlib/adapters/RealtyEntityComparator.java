/*
 * Base comparator that orders realty entities by a value each subclass extracts in getData,
 * ascending or descending. Expired entities count as having no value. Against an entity that has a
 * value they sort last in either direction, and against a valueless entity they compare equal. For
 * live entities, mIsAscendingWhenNull decides whether a missing value ranks as smallest or
 * largest.
 */
package com.belvelix.androidlib.adapters;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.io.Serializable;
import java.util.Comparator;

public abstract class RealtyEntityComparator<T extends Comparable<T>> implements Comparator<RealtyEntity>, Serializable {
    private static final long serialVersionUID = 1L;
    private final boolean mIsAscending;
    /**
     * True makes a missing value rank above every value, false below.
     */
    private final boolean mIsAscendingWhenNull;

    public RealtyEntityComparator(boolean isAscending) {
        mIsAscending = isAscending;
        mIsAscendingWhenNull = false;
    }

    public RealtyEntityComparator(boolean isAscending, boolean isAscendingWhenNull) {
        mIsAscending = isAscending;
        mIsAscendingWhenNull = isAscendingWhenNull;
    }

    /**
     * May return null; compare never calls it for expired entities.
     */
    public abstract Comparable getData(RealtyEntity entity);

    /**
     * Only direction is compared, so the null flag and the concrete subclass do not affect
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RealtyEntityComparator))
            return false;

        RealtyEntityComparator other = (RealtyEntityComparator) o;
        return mIsAscending == other.mIsAscending;
    }

    @Override
    public int hashCode() {
        return (mIsAscending ? 1 : 0);
    }

    /**
     * Example with the default null flag: a null value against 5 gives -1 ascending, so the null
     * comes first, and 1 descending.
     */
    @SuppressWarnings("unchecked")
    public int compare(RealtyEntity entity1, RealtyEntity entity2) {
        Comparable a = entity1.is_expired ? null : getData(entity1);
        Comparable b = entity2.is_expired ? null : getData(entity2);

        // If both are null, return 0
        if ((a == null) && (b == null))
            return 0;
        // if entity1 is expired, return 1
        else if (entity1.is_expired)
            return 1;
            // if a is null, return the opposite depending on if we are
            // ascending
        else if (a == null) {
            if (mIsAscendingWhenNull) {
                return mIsAscending ? 1 : -1;
            }
            else {
                return mIsAscending ? -1 : 1;
            }
        } // if entity2 is expired, return -1
        else if (entity2.is_expired)
            return -1;
            // if b is null, return the opposite depending on if we are
            // ascending
        else if (b == null) {
            if (mIsAscendingWhenNull) {
                return mIsAscending ? -1 : 1;
            }
            else {
                return mIsAscending ? 1 : -1;
            }
        }
        else {
            int result = a.compareTo(b);
            // Negation reverses the natural order for descending sorts.
            return mIsAscending ? result : -result;
        }
    }
}
