/*
 * Search-by-id criteria over a set of listing ids. Its description is a fixed localized string,
 * and it supplies a per-id date map to result cells through SrpCell.IdItemDateMapProvider.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public class AgentSuggestedListingsSearchCriteria extends SearchByIdSearchCriteria
        implements SrpCell.IdItemDateMapProvider {

    private static final long serialVersionUID = 1L;
    private Map<IdItem, Date> idItemDateMap;

    public AgentSuggestedListingsSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle,
            Set<IdItem> collectionListingIdItems, Map<IdItem, Date> idItemDateMap) {
        super(sortStyleOptions, selectedSortStyle, -1, collectionListingIdItems);
        // The map is stored by reference, not copied, so later changes the caller makes show up
        // through getIdItemDateMap.
        this.idItemDateMap = idItemDateMap;
    }

    @Override
    public String getFormattedDescription() {
        return RealtorBaseApplication.getInstance().getString(R.string.agent_suggested_listings);
    }

    @Override
    public Map<IdItem, Date> getIdItemDateMap() {
        return idItemDateMap;
    }

}
