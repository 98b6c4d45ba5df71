/*
 * Orders listing summaries by the user's saved rating, which is looked up from the SavedListings
 * singleton by each summary's id item on every comparison.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.account.SavedListings;

class RatingComparator extends ListingSummaryComparator<Integer>
{
    private static final long serialVersionUID = 1L;

    public RatingComparator(boolean reverse)
    {
        super(reverse);
    }

    @Override
    public Integer getData(ListingSummary summary)
    {
        return SavedListings.getInstance().getRating(summary.getIdItem());
    }
}
