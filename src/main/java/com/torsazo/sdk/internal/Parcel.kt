/*
 * Immutable Region subtype in which every field overrides Region. Data-class equality compares all
 * fields, geometry and data included.
 */
package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Geometry

internal data class Parcel(
    override val id: Long,
    override val lat: Double,
    override val lng: Double,
    override val polygons: List<List<com.torsazo.sdk.LatLng>>,
    override val geometry: Geometry,
    override val centroid: GeometryPoint?,
    override val data: Map<String, Any>,
) : Region()
