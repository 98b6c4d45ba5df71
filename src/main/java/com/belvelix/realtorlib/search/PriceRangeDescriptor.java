/*
 * Turns the criteria's price bounds into a localized summary phrase. It picks one of three
 * templates by whether a minimum is set and whether the maximum is unbounded.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.Formatters;

class PriceRangeDescriptor extends SearchCriteriaDescriptor
{
    @Override
    public String get(FormSearchCriteria criteria)
    {
        int min = criteria.getMinPrice();
        int max = criteria.getMaxPrice();

        // No minimum but a bounded maximum: for example, min 0 and max 500000 give the up-to
        // phrase with the formatted max.
        if (min == 0 && !criteria.isInfiniteMaxPrice())
        {
            return RealtorBaseApplication.getInstance()
                    .getString(R.string.up_to_max_price, Formatters.formatPrice(max));
        }
        else if (min > 0 && criteria.isInfiniteMaxPrice())
        {
            // Minimum set and maximum unbounded: the above phrase with the formatted min.
            return RealtorBaseApplication.getInstance()
                    .getString(R.string.above_min_price, Formatters.formatPrice(min));
        }
        else if (min > 0 && !criteria.isInfiniteMaxPrice())
        {
            // Both bounds set: the min-to-max phrase with both values formatted.
            return RealtorBaseApplication.getInstance().getString(R.string.min_to_max_price,
                    Formatters.formatPrice(min), Formatters.formatPrice(max));
        }
        // Reached when min is 0 and the max is unbounded, so there is no price limit to describe;
        // a negative min also ends here.
        return null;
    }
}
