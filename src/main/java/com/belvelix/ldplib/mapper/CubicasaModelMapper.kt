/*
 * Builds a CubicasaFloorplan from the first floorplan entry of a listing detail home. It returns
 * null when there is no entry or when the entry lacks an href or a thumbnail URL.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.CubicasaFloorplan
import com.belvelix.ldplib.domain.model.FloorplanKind
import com.belvelix.realtor.queries.GetListingDetailQuery

object CubicasaModelMapper {

    fun mapFloorplan(listingDetail: GetListingDetailQuery.Home): CubicasaFloorplan? {
        val cubicasaFloorplan = listingDetail.floorplans?.cubicasa_floorplan?.firstOrNull()
            ?: return null

        // Validate required fields
        val href = cubicasaFloorplan.href ?: return null
        val thumbnailUrl = cubicasaFloorplan.thumbnail_url ?: return null
        // A null type, or a name with no matching FloorplanKind, maps to FloorplanKind.UNKNOWN
        // instead of failing.
        val graphQLKind = cubicasaFloorplan.type

        // Map enum by name match, falling back to UNKNOWN
        val kind = FloorplanKind.entries.firstOrNull { it.name == graphQLKind?.name } ?: FloorplanKind.UNKNOWN

        return CubicasaFloorplan(
            href,
            thumbnailUrl,
            kind
        )
    }
}
