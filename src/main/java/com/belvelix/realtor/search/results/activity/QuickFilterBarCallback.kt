package com.belvelix.realtor.search.results.activity

/**
 * Implemented by hosts that react to taps on the quick filter bar buttons.
 */
interface QuickFilterBarCallback {

    /**
     * Callback with filter buttons click
     * @param buttonIndex Index of the button that was pressed
     */
    fun onFilterButtonClick(buttonIndex: Int): Unit
}
