/*
 * Orders listing summaries by their Float bath count, ascending or descending as passed to the
 * base comparator.
 */
package com.belvelix.realtorlib.search;

class BathComparator extends ListingSummaryComparator<Float> {

    private static final long serialVersionUID = 1L;

    public BathComparator(boolean ascending) {
        super(ascending);
    }

    @Override
    public Float getData(ListingSummary listing) {
        return listing.getNumBaths();
    }

}
