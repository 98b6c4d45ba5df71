/*
 * A school district map layer adapter that keeps the base icon setup of context, factory, scale
 * and size. It sends marker taps to the search results map fragment together with that fragment's
 * district card pager adapter and callback.
 */
package com.belvelix.searchresults

import android.content.Context
import com.belvelix.functional.rdc_map.presentation.ui.adapters.school.SchoolDistrictMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict

class SchoolDistrictMarkerMapLayerAdapter(
        iconFactory: IconFactory,
        private val fragment: OldSearchResultsMapFragment,
        context: Context,
        iconScale: Float,
        iconWidth: Int,
        iconHeight: Int
) : SchoolDistrictMapLayerAdapter(
        context,
        iconFactory,
        iconScale,
        iconWidth,
        iconHeight,
) {

    override fun onMarkerPropertiesClick(markerProperties: MarkerProperties<SchoolDistrict>) {
        // A tap is ignored when the fragment has no district card pager adapter or the marker
        // carries no SchoolDistrict. The adapter is read once, so the instance checked for null is
        // the one passed on.
        fragment.schoolDistrictCardPagerAdapter?.let { schoolDistrictCardPagerAdapter ->
            markerProperties.data?.let {
                fragment.onSchoolMarkerPropertiesClick(
                        it,
                        schoolDistrictCardPagerAdapter,
                        fragment.schoolDistrictCardPagerCallback
                )
            }
        }
    }
}
