/*
 * Callback handed the SearchCriteria a search should run with.
 */
package com.belvelix.realtor.search;

public interface SearchDialogListener {
   public void onSearch(SearchCriteria criteria);

}
