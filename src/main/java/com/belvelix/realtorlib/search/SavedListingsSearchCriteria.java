/*
 * Id-based search criteria for the user's saved listings. They pass the sort options, selected
 * sort and item set to the base with -1, and describe themselves with a localized string.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Set;

public class SavedListingsSearchCriteria extends SearchByIdSearchCriteria {
    private static final long serialVersionUID = 1L;

    public SavedListingsSearchCriteria(SortStyle[] sortStyleOptions,
            SortStyle selectedSortStyle, Set<IdItem> items) {
        super(sortStyleOptions, selectedSortStyle, -1, items);
    }


    /**
     * The text is read through the application singleton, so that instance must exist when this is
     * called.
     */
    public String getFormattedDescription() {
        return RealtorBaseApplication.getInstance().getString(R.string.saved_listings);
    }

}
