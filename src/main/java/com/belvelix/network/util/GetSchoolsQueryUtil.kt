/*
 * Builds a GeoJSON-style Feature from a geometry type and a coordinate list, and uses it as the
 * search polygon for both schools and school districts in one GetSchoolsQuery.
 */
package com.belvelix.network.util

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.type.SchoolDistrictSearchCriteria
import com.belvelix.realtor.type.SchoolSearchCriteria
import com.belvelix.realtor_core.javalib.model.domain.LatLong

object GetSchoolsQueryUtil {

    fun buildSchoolsQuery(type: String, coordinates: List<LatLong>): GetSchoolsQuery {
        // A single point becomes [lng, lat]; several points become one ring of [lng, lat] pairs
        val coordinatesList = if (coordinates.size == 1) {
            with(coordinates.first()) {
                listOf(
                    longitude,
                    latitude
                )
            }
        } else {
            // Example: points (lat 1, lng 2) and (lat 3, lng 4) become [[[2, 1], [4, 3]]]; the
            // first point is not repeated at the end, and an empty list gives [[]].
            coordinates.map { latLong ->
                listOf(
                    latLong.longitude,
                    latLong.latitude
                )
            }.let { latLongList ->
                listOf(latLongList)
            }
        }

        val geometry = mapOf(
            "type" to type,
            "coordinates" to coordinatesList
        )
        // Both criteria receive this Feature wrapper as their polygon, not the bare geometry.
        val polygon = mapOf("type" to "Feature", "geometry" to geometry)

        return GetSchoolsQuery(
            SchoolSearchCriteria(polygon = Optional.present(polygon)),
            SchoolDistrictSearchCriteria(polygon = Optional.present(polygon)),
            200,
            0
        )
    }
}
