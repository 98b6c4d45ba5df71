/*
 * Orders listing summaries by their Integer bed count, ascending or descending as passed to the
 * base comparator.
 */
package com.belvelix.realtorlib.search;

class BedComparator extends ListingSummaryComparator<Integer> {

    private static final long serialVersionUID = 1L;

    public BedComparator(boolean ascending) {
        super(ascending);
    }

    @Override
    public Integer getData(ListingSummary listing) {
        return listing.getNumBeds();
    }

}
