/*
 * Id-based search criteria for recently viewed listings, described by a fixed localized title. The
 * sort options depend on the items. When every item is a property, the sold-search options apply
 * with price descending as the default. Otherwise the recent-listing options apply, sorted by view
 * date descending. resetSortSetting applies this rule at construction and can be run again when
 * the item set changes.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Set;

public class RecentlyViewedSearchCriteria extends SearchByIdSearchCriteria
{

    private static final long serialVersionUID = 1L;

    public RecentlyViewedSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle, Set<IdItem> items)
    {
        super(sortStyleOptions, selectedSortStyle, -1, items);
        resetSortSetting(items);

    }

    @Override
    public String getFormattedDescription()
    {
        return RealtorBaseApplication.getInstance().getString(R.string.recently_viewed_listings);
    }

    public void resetSortSetting(Set<IdItem> items)
    {
        setSortStyleOptions(soldSortStyle(items));
        setSortStyle(soldSelectedSortStyle(items));
    }

    /**
     * Returns the recent-listing options as soon as any item is not a property; an empty set
     * yields the sold-search options, since no item fails the check.
     */
    private static SortStyle[] soldSortStyle(Set<IdItem> items)
    {
        for (IdItem item : items)
        {
            if (item.getType() != IdItem.Type.PROPERTY)
            {
                return SortStyle.RECENT_LISTINGS_OPTIONS;
            }
        }

        return SortStyle.SOLD_SEARCH_OPTIONS;
    }

    /**
     * Uses the same test as soldSortStyle, so an empty set also gives PRICE_DESC.
     */
    private static SortStyle soldSelectedSortStyle(Set<IdItem> items)
    {
        for (IdItem item : items)
        {
            if (item.getType() != IdItem.Type.PROPERTY)
            {
                return SortStyle.VIEW_DATE_DESC;
            }
        }

        return SortStyle.PRICE_DESC;
    }
}
