/*
 * Holds one floor plan's href, thumbnail and FloorplanKind.
 */
package com.belvelix.ldplib.domain.model

data class CubicasaFloorplan(
        val href: String,
        val thumbnail: String,
        val type: FloorplanKind
)
