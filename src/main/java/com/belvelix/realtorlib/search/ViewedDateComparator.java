/*
 * Orders listing summaries by the date each was viewed, ascending or descending as chosen by the
 * constructor flag.
 */
package com.belvelix.realtorlib.search;

import java.util.Date;

class ViewedDateComparator extends ListingSummaryComparator<Date> {
    private static final long serialVersionUID = 1L;

    public ViewedDateComparator(boolean isAscending) {
        super(isAscending);
    }

    @Override
    public Date getData(ListingSummary listing) {
        return listing.getViewedDate();
    }
}
