/*
 * Gives ListingSummaryComparator each listing's creation date as its sort key, passing the reverse
 * flag straight through.
 */
package com.belvelix.realtorlib.search;

import java.util.Date;

/**
 * Compares listings by their created date.
 */
class CreatedDateComparator extends ListingSummaryComparator<Date> {
    private static final long serialVersionUID = 1L;

    public CreatedDateComparator(boolean reverse) {
        super(reverse);
    }

    @Override
    public Date getData(ListingSummary l) {
        return l.getCreateDate();
    }
}
