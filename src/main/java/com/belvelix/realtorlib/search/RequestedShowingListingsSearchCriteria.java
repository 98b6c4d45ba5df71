/*
 * Describes a fixed set of listings chosen by id for a requested-showings view. Its title is a
 * localized string, and it maps each listing to a date through SrpCell.IdItemDateMapProvider. The
 * constructor stores the given map itself, with no copy made here, and passes -1 and the ids to
 * the base class.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public class RequestedShowingListingsSearchCriteria extends SearchByIdSearchCriteria implements SrpCell.IdItemDateMapProvider {

    private static final long serialVersionUID = 1L;
    private Map<IdItem, Date> idItemDateMap;

    public RequestedShowingListingsSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle, Set<IdItem> ads, Map<IdItem, Date> idItemDateMap) {
        super(sortStyleOptions, selectedSortStyle, -1, ads);
        this.idItemDateMap = idItemDateMap;
    }

    @Override
	public String getFormattedDescription() {
		return RealtorBaseApplication.getInstance().getString(R.string.requested_showing_listings);
	}

    @Override
    public Map<IdItem, Date> getIdItemDateMap() {
        return idItemDateMap;
    }
}
