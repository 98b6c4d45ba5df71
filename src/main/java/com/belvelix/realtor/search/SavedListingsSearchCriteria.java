/*
 * Criteria for a by-id search over a fixed list of listing ids. It passes -1 as the header prefix
 * id and describes itself with the saved-listings string resource.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;

public class SavedListingsSearchCriteria extends SearchByIdSearchCriteria {
    private static final long serialVersionUID = 1L;

    public SavedListingsSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle,
            Long... listingIds) {

        super(sortStyleOptions, selectedSortStyle, -1, listingIds);
    }

    @Override
    public String getFormattedDescription() {
        return RealtorApplication.getInstance().getString(R.string.saved_listings);
    }
}
