/*
 * Starts a map search over a drawn shape unless its bounding box is too large. The search is
 * centred on the first point when a radius is set, otherwise on the shape's bounding-box centre.
 */
package com.belvelix.searchresults

import com.belvelix.functional.rdc_map.util.MapUtil
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils
import com.belvelix.searchresults.extensions.xToMapDrawingPolygonCoordinates
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.extensions.boundingBoxCenter
import com.obdato.functional.search_business.extensions.toCoordinate

internal class DrawingSearchAction(
    private val latLongSearchList: List<LatLong>,
    private val radius: Float,
    private val viewModel: SearchResultsMapViewModel
) {
    suspend operator fun invoke() {
        val topLeftCoordinate = PolygonUtils.getTopLeftBound(latLongSearchList)
        val bottomRightCoordinate = PolygonUtils.getBottomRightBound(latLongSearchList)
        // Diameter of the region between the top-left and bottom-right bounds, divided by 1609.344
        // meters per mile below; for example 200000 gives about 124.3, so no search runs.
        val regionDiameter = MapUtil.getRegionDiameter(topLeftCoordinate, bottomRightCoordinate)
        if ((regionDiameter / 1609.344) > 100) {
            // Search area wider than 100 miles: no search is performed
        } else {
            val boundingBoxCenter = if(radius > 0f) {
                // An empty list yields null here, which falls back to the center-of-US coordinate
                // below.
                latLongSearchList.firstOrNull()?.toCoordinate()
            } else {
                latLongSearchList.boundingBoxCenter().toCoordinate()
            }

            viewModel.performSearch(
                coordinate = boundingBoxCenter ?: SearchResultsMapViewModel.PREFIX_CENTER_OF_US,
                mode = SearchLocationMode.Draw(
                    coordinates = latLongSearchList.xToMapDrawingPolygonCoordinates()
                )
            )
        }
    }
}
