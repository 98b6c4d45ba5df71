/*
 * Orders listing summaries by price, with the reverse flag handed to the shared comparator base.
 */
package com.belvelix.realtorlib.search;

class PriceComparator extends ListingSummaryComparator<Integer>
{
    private static final long serialVersionUID = 1L;

    public PriceComparator(boolean reverse)
    {
        super(reverse);
    }

    @Override
    public Integer getData(ListingSummary summary)
    {
        return summary.getPrice();
    }
}
