/*
 * Orders listing summaries by a value that subclasses extract with getData. Expired listings
 * always sort after live ones, and their data is not fetched. Among live listings the value
 * decides, with the direction set by isAscending and null placement set by isAscendingWhenNull.
 */
package com.belvelix.realtorlib.search;

import java.io.Serializable;
import java.util.Comparator;

public abstract class ListingSummaryComparator<T extends Comparable<T>> implements Comparator<ListingSummary>, Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean isAscending;
    private final boolean isAscendingWhenNull;

    /**
     * The default is descending with nulls last.
     */
    public ListingSummaryComparator() {
        this.isAscending = false;
        this.isAscendingWhenNull = false;
    }

    /**
     * With only the direction given, ascending puts nulls first and descending puts them last.
     */
    public ListingSummaryComparator(boolean isAscending) {
        this.isAscending = isAscending;
        this.isAscendingWhenNull = false;
    }

    public ListingSummaryComparator(boolean isAscending, boolean isAscendingWhenNull) {
        this.isAscending = isAscending;
        this.isAscendingWhenNull = isAscendingWhenNull;
    }


    /**
     * Two expired listings compare equal. A null value goes last exactly when isAscending equals
     * isAscendingWhenNull. For example, ascending with the flag false gives -1 for a null left
     * side, so nulls come first; descending with the flag false gives 1, so nulls come last.
     */
    @Override
    public int compare(ListingSummary lhs, ListingSummary rhs) {
        int result;

        // check expired
        boolean lhsExpired = lhs.isExpired();
        boolean rhsExpired = rhs.isExpired();

        // fetch data
        T lhsData = lhsExpired ? null : getData(lhs);
        T rhsData = rhsExpired ? null : getData(rhs);

        // compare data
        if (lhsExpired != rhsExpired) {
            // expired is always at the end
            result = lhsExpired ? 1 : -1;
        } else if (lhsData == null && rhsData == null) {
            // both expired or both are data null
            result = 0;
        } else if (lhsData == null) {
            // null handling
            if (isAscendingWhenNull) {
                result = (isAscending ? 1 : -1);
            } else {
                result = (isAscending ? -1 : 1);
            }
        } else if (rhsData == null) {
            // null handling
            if (isAscendingWhenNull) {
                result = (isAscending ? -1 : 1);
            } else {
                result = (isAscending ? 1 : -1);
            }
        } else {
            // compare
            result = lhsData.compareTo(rhsData);

            // flip results if descending
            if (!isAscending)
                result = -result;
        }

        // return result
        return result;
    }

    public abstract T getData(ListingSummary listing);


    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ListingSummaryComparator &&
                this.isAscending == ((ListingSummaryComparator) o).isAscending;
    }


    @Override
    public int hashCode() {
        return isAscending ? 1 : 0;
    }
}
