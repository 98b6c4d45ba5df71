/*
 * Produces the search-summary label for the open-house filter: the localized open-houses string
 * when the sale criteria ask for open houses, and null otherwise.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

class OpenHouseDescriptor extends SearchCriteriaDescriptor
{
    @Override
    public String get(FormSearchCriteria c)
    {
        // Only sale criteria are accepted; any other FormSearchCriteria fails this cast.
        SaleSearchCriteria criteria = (SaleSearchCriteria) c;
        return criteria.isOpenHouseSearch() ? RealtorBaseApplication.getInstance().getString(R.string.open_houses) : null;
    }
}
