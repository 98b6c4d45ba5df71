/*
 * A commute map layer adapter that hands taps on GooglePlace markers to the search results map
 * fragment, together with its commute card pager adapter and callback.
 */
package com.belvelix.searchresults

import com.belvelix.functional.rdc_map.presentation.ui.adapters.SearchCommuteMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace

class SearchCommuteMarkerMapLayerAdapter(
        iconFactory: IconFactory,
        private val fragment: OldSearchResultsMapFragment,
) : SearchCommuteMapLayerAdapter(iconFactory) {

    override fun onMarkerPropertiesClick(markerProperties: MarkerProperties<GooglePlace>) {
        // Only the pager adapter is null-checked here. markerProperties.data is passed as is, so a
        // marker with no place data still reaches onCommuteMarkerClick.
        fragment.commuteCardPagerAdapter?.let { commuteCardPagerAdapter ->
            fragment.onCommuteMarkerClick(
                    markerProperties.data,
                    commuteCardPagerAdapter,
                    fragment.commuteCardPagerCallback
            )
        }
    }

}
