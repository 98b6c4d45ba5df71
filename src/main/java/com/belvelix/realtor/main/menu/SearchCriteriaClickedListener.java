package com.belvelix.realtor.main.menu;

import com.belvelix.realtor.search.criteria.FormSearchCriteria;

/**
 * The listener interface for clicks on a search criteria row of the menu lists.
 */
public interface SearchCriteriaClickedListener {

    /**
     * On a click on a search criteria row.
     *
     * @param searchCriteria the search the row shows
     */
    void onItemClicked(FormSearchCriteria searchCriteria);
}
