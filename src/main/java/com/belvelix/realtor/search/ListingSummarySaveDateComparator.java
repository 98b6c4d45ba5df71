/*
 * Orders listing summaries by saved date by handing both dates to Dates.compare; a null summary is
 * passed on as a null date. Every instance equals every other, so the constant hash code stays
 * consistent with equals.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.Dates;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public class ListingSummarySaveDateComparator implements Comparator<ListingSummary>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public int compare(ListingSummary earlierSummary, ListingSummary laterSummary) {
        Date earlierDate = earlierSummary != null ? earlierSummary.getSavedDate() : null;
        Date laterDate = laterSummary != null ? laterSummary.getSavedDate() : null;

        int compare = Dates.compare(earlierDate, laterDate);
        return compare;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass());
    }
    @Override
    public int hashCode() {
        return 31;
    }
}
