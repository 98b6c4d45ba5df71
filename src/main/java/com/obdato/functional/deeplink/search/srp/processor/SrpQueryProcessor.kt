/*
 * Reads the view and pos query parameters of a search deep link into the builder. The view mode is
 * map only when view equals the map type's string, and list otherwise. The pos numbers become
 * latitude/longitude pairs, and a trailing odd number becomes the zoom.
 */
package com.obdato.functional.deeplink.search.srp.processor

import android.net.Uri

import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.obdato.functional.deeplink.search.parser.QueryProcessor
import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.SearchViewportBuilder
import com.obdato.functional.search_business.domain.model.Coordinate
import javax.inject.Inject

class SrpQueryProcessor @Inject constructor() : QueryProcessor<SearchInputBuilder>() {

    override fun applyQuery(uri: Uri, builder: SearchInputBuilder) {
        // view
        builder.listViewMode = if (uri.getQueryParameter("view") == DefaultViewTypes.MAP.type) {
            DefaultViewTypes.MAP
        } else {
            DefaultViewTypes.LIST
        }

        // positions as coordinate pairs, optionally followed by a zoom value
        val pos: String? = uri.getQueryParameter("pos")
            ?.takeIf { it.isNotEmpty() }

        // Non-numeric pieces are dropped before pairing, so "a,1,2" yields [1.0, 2.0].
        val coordinates = pos?.split(",")?.mapNotNull { it.toDoubleOrNull() }
        if (coordinates != null && coordinates.size >= 2) {
            var coordinateSets = coordinates.chunked(2)

            // For example, "1,2,3,4,15" chunks to [[1,2],[3,4],[15]], so 15 becomes the zoom and
            // two coordinates remain. An even count keeps every pair and uses zoom 18.
            val zoom = if (coordinateSets.last().size < 2) {
                coordinateSets.last().first().also {
                    coordinateSets = coordinateSets.dropLast(1)
                }
            } else {
                18.0
            }

            val coordinatesModel = coordinateSets.map { set ->
                Coordinate(lat = set.first(), lon = set.last())
            }

            // With fewer than two numbers this is skipped and the viewport stays unchanged.
            builder.viewportBuilder = SearchViewportBuilder(
                coordinates = coordinatesModel,
                zoomLevel = zoom
            )
        }

    }
}
