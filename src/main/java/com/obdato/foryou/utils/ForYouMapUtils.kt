/*
 * Turns recent-search and boundary data into display values. It builds a beds-and-baths label, and
 * a map boundary model from the first coordinate ring with bounds that cover every point. randomId
 * returns a new random UUID string on each call.
 */
package com.obdato.foryou.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor.common.ui.components.uimodels.BoundaryUiModel
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.obdato.foryou.domain.model.RecentSearch
import java.util.UUID

object ForYouMapUtils {
    fun randomId(): String = UUID.randomUUID().toString()

    fun formatBedsAndBaths(search: RecentSearch): String {
        val beds = search.bedsMin
        val baths = search.bathsMin
        if (beds == null && (baths == null || baths == 0f)) return ""
        val sb = StringBuilder()
        if (beds != null) {
            // Beds of zero or less read "Studio". Otherwise beds 2 with baths 1.5 give "2+ beds,
            // 1+ baths", because toInt truncates baths.
            if (beds <= 0) sb.append("Studio") else sb.append("$beds+ beds")
            if (baths != null && baths > 0f) sb.append(", ")
        }
        // Baths of zero or below are left out, so beds 3 with baths 0 give just "3+ beds" and no
        // trailing separator.
        if (baths != null && baths > 0f) {
            sb.append("${baths.toInt()}+ baths")
        }
        return sb.toString()
    }

    fun toBoundaryUiModel(boundary: LatLongGeometry?): BoundaryUiModel? {
        if (boundary == null) return null

        // Only the first coordinate ring is used. Null coordinates or an empty ring yield no model.
        val latLngPoints = boundary.coordinates
            ?.firstOrNull()
            ?.map { latLong ->
                // Google Maps expects LatLng(latitude, longitude).
                LatLng(latLong.latitude, latLong.longitude)
            }
        if (latLngPoints.isNullOrEmpty()) return null

        return BoundaryUiModel(
            type = boundary.type,
            coordinates = latLngPoints.toMutableList(),
            latLngBounds = boundsOf(latLngPoints),
        )
    }

    /**
     * Callers must pass at least one point. toBoundaryUiModel ensures this by returning null
     * before this call when the ring is empty.
     */
    private fun boundsOf(coordinates: List<LatLng>): LatLngBounds =
        LatLngBounds.builder().apply {
            coordinates.forEach { include(it) }
        }.build()
}
