package com.belvelix.realtor.search.results.ui

/**
 * This interface defines an event handler callback for when each buttons in the filter bar are clicked
 */
interface QuickFilterBarCallback {
    /**
     * Button click
     */
    fun onFilterButtonClick(buttonIndex: Int)
}
