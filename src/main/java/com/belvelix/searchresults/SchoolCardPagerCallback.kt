/*
 * Keeps the map in step with the school card pager. Each page change moves the marker selection to
 * the school on that page, and a swipe down hides the pager.
 */
package com.belvelix.searchresults

import android.view.View
import android.widget.BaseAdapter
import com.belvelix.cardpager.ICardPagerCallback
import com.belvelix.realtor_core.javalib.model.responses.School

class SchoolCardPagerCallback(private val oldSearchResultsMapFragment: OldSearchResultsMapFragment) : ICardPagerCallback {
    override fun onPageChange(page: Int) {
        // Because selection is cleared first, a null adapter or item leaves no marker selected.
        oldSearchResultsMapFragment.layerMapInterface?.clearMarkerSelection()
        (oldSearchResultsMapFragment.schoolCardPagerAdapter?.getItem(page) as School?)?.let {selectedSchool ->
            val markerProperty = oldSearchResultsMapFragment.schoolMapLayer1?.getMarkerProperties(selectedSchool)
            oldSearchResultsMapFragment.layerMapInterface?.selectMarker(oldSearchResultsMapFragment.schoolMapLayer1, markerProperty)
            oldSearchResultsMapFragment.handleSchoolCardSearchHereButtonVisibility(selectedSchool)
        }
    }

    /**
     * Card clicks are ignored.
     */
    override fun onCardClick(view: View, pagerAdapter: BaseAdapter) {

    }

    override fun onSwipeDown() {
        oldSearchResultsMapFragment.animateHideCardPager()
    }
}
