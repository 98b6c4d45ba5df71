/*
 * Orders listing summaries by photo count, with the reverse flag handed to the shared comparator
 * base.
 */
package com.belvelix.realtorlib.search;

class PhotoComparator extends ListingSummaryComparator<Integer>
{
    private static final long serialVersionUID = 1L;

    public PhotoComparator(boolean reverse)
    {
        super(reverse);
    }

    @Override
    public Integer getData(ListingSummary summary)
    {
        return summary.getPhotoCount();
    }
}
