/*
 * Base type for a drawable feature: geometry, position, timestamp and a property map with typed
 * readers.
 */
package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Geometry

internal abstract class MapFeature {

    abstract val source: PolygonPoint

    abstract val coordinates: List<Any>

    abstract val geometry: Geometry

    abstract val properties: Map<String, Any>

    abstract val latitude: Double

    abstract val longitude: Double

    abstract val timestamp: Long

    /**
     * Falls back to 1 when count is missing or not an Int.
     */
    val count: Int get() = properties["count"] as? Int ?: 1

    fun getFloatProperty(key: String): Float? = when (val value = properties[key]) {
        is Float -> value
        is Int -> value.toFloat()
        is Double -> value.toFloat()
        is Long -> value.toFloat()
        else -> null
    }


}
