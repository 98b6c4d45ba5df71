/*
 * Mirrors the school pager callback for school districts. Each page change reselects, in the
 * district layer, the marker of the district on that page, and a swipe down hides the card pager.
 */
package com.belvelix.searchresults

import android.view.View
import android.widget.BaseAdapter
import com.belvelix.cardpager.ICardPagerCallback
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict

class SchoolDistrictCardPagerCallback(private val oldSearchResultsMapFragment: OldSearchResultsMapFragment) : ICardPagerCallback {
    override fun onPageChange(page: Int) {
        // Because selection is cleared before the lookup, a null adapter or item leaves nothing
        // selected.
        oldSearchResultsMapFragment.layerMapInterface?.clearMarkerSelection()
        (oldSearchResultsMapFragment.schoolDistrictCardPagerAdapter?.getItem(page) as SchoolDistrict?)?.let {selectedSchoolDistrict ->

            val markerProperty = oldSearchResultsMapFragment.schoolDistrictMapLayer?.getMarkerProperties(selectedSchoolDistrict)
            oldSearchResultsMapFragment.layerMapInterface?.selectMarker(oldSearchResultsMapFragment.schoolDistrictMapLayer, markerProperty)
            oldSearchResultsMapFragment.handleSchoolCardSearchHereButtonVisibility(selectedSchoolDistrict)
        }
    }

    /**
     * Card clicks do nothing.
     */
    override fun onCardClick(view: View, pagerAdapter: BaseAdapter) {

    }

    override fun onSwipeDown() {
        oldSearchResultsMapFragment.animateHideCardPager()
    }
}
