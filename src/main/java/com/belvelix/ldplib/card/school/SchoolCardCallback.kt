/*
 * Lets a school card report a map-card tap with the map card, coordinates and property index, any
 * of which may be null.
 */
package com.belvelix.ldplib.card.school

import com.belvelix.ldplib.card.map.MapCard
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface SchoolCardCallback {
    fun onMapCardClicked(mapCard: MapCard?, latLong: LatLong?, propertyIndex: PropertyIndex?)
}
