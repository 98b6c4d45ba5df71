/*
 * Compares listing summaries by square footage, handing the base comparator each listing's
 * square-feet value as its key.
 */
package com.belvelix.realtorlib.search;

/**
 * Compares ListingSummary objects by square feet.
 */
class SquareFeetComparator extends ListingSummaryComparator<Integer> {


    private static final long serialVersionUID = 1L;

    public SquareFeetComparator(boolean showProperty) {
        super(showProperty);
    }

    @Override
    public Integer getData(ListingSummary listing) {
        return listing.getListingSquareFeet();
    }

}
