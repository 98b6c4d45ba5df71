/*
 * Orders listing summaries by saved date, ascending or descending as chosen at construction, by
 * handing each summary's saved date to the base comparator.
 */
package com.belvelix.realtorlib.search;

import java.util.Date;

class SavedDateComparator extends ListingSummaryComparator<Date> {

    private static final long serialVersionUID = 1L;

    public SavedDateComparator(boolean useDescendingOrder) {
        super(useDescendingOrder);
    }

    @Override
    public Date getData(ListingSummary lhs) {
        return lhs.getSavedDate();
    }
}
