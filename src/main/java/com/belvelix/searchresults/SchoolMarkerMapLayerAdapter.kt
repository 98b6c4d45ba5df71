/*
 * A school map layer adapter that forwards icon factory, scale and size to SchoolMapLayerAdapter.
 * It routes each marker tap to the fragment along with its school card pager adapter and callback.
 */
package com.belvelix.searchresults

import com.belvelix.functional.rdc_map.presentation.ui.adapters.school.SchoolMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.School

class SchoolMarkerMapLayerAdapter(
        iconFactory: IconFactory,
        private val fragment: OldSearchResultsMapFragment,
        iconScale: Float,
        iconWidth: Int,
        iconHeight: Int
) : SchoolMapLayerAdapter(iconFactory, iconScale, iconWidth, iconHeight) {

    override fun onMarkerPropertiesClick(markerProperties: MarkerProperties<School>) {
        // Both the fragment's school card pager adapter and the marker's School data must be
        // non-null, or the tap does nothing.
        fragment.schoolCardPagerAdapter?.let { schoolCardPagerAdapter ->
            markerProperties.data?.let {
                fragment.onSchoolMarkerPropertiesClick(
                        it,
                        schoolCardPagerAdapter,
                        fragment.schoolCardPagerCallback
                )
            }
        }
    }
}
