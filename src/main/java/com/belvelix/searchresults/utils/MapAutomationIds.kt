/*
 * Holds fixed string ids, nested under SearchMapView, that name the map screen's save-search
 * button states, share-search text and results count text.
 */
package com.belvelix.searchresults.utils

object MapAutomationIds {

    object SearchMapView {
        const val SEARCH_MAP_VIEW_SEARCH_SAVED_BUTTON = "search_mapView_saveSearch_button_searchSaved"
        const val SEARCH_MAP_VIEW_SAVE_SEARCH_BUTTON = "search_mapSrp_saveSearch_button"
        const val SEARCH_MAP_VIEW_SHARE_SEARCH_TEXT = "search_mapSrp_shareSearch_text"
        const val SEARCH_MAP_VIEW_RESULTS_COUNT_TEXT = "search_mapView_resultsCount_text"
    }

}
