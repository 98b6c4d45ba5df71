/*
 * Orders listings nearest first by straight distance from a seed location.
 */
package com.belvelix.functional.rdc_map.domain.comparator

import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

/**
 * Comparator implementation to compare RealEstateEntities based on distance from a seed location
 */
class DistanceComparator(private val seedLatLong: LatLong) : Comparator<RealtyEntity> {

    override fun compare(entity1: RealtyEntity, entity2: RealtyEntity): Int {
        // Missing or invalid coordinates, or an invalid seed, give Double.MAX_VALUE, so such
        // entities compare equal to each other and after every listing with a measured distance.
        val distance1 = LatLongUtils.getLatLong(entity1)?.takeIf {
            it.isValid && seedLatLong.isValid
        }?.getDistanceBetween(seedLatLong) ?: Double.MAX_VALUE

        val distance2 = LatLongUtils.getLatLong(entity2)?.takeIf {
            it.isValid && seedLatLong.isValid
        }?.getDistanceBetween(seedLatLong) ?: Double.MAX_VALUE

        return distance1.compareTo(distance2)
    }
}
