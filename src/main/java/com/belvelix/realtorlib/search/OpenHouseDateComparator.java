/*
 * Orders listing summaries by their open-house start date. It passes the reverse flag, plus a
 * second flag set to true, to the shared comparator base.
 */
package com.belvelix.realtorlib.search;

import java.util.Date;

class OpenHouseDateComparator extends ListingSummaryComparator<Date>
{
    private static final long serialVersionUID = 1L;

    public OpenHouseDateComparator(boolean reverse)
    {
        super(reverse, true);
    }

    @Override
    public Date getData(ListingSummary summary)
    {
        return summary.getOpenHouseStartDate();
    }
}
