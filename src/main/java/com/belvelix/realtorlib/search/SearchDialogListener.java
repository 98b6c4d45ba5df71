/*
 * Callback that receives the criteria a search dialog tab submits.
 */
package com.belvelix.realtorlib.search;

public interface SearchDialogListener {
    void onSearch(SearchCriteria searchCriteria);
}
