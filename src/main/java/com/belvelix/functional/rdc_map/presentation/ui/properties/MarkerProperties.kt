/*
 * Holds the mutable state for one map marker: its icon, location, Google Maps Marker, owning
 * layer, attached data and a selection flag. Equality and hashing use only mapLayer, location and
 * data, so two holders match even when their icons, markers or selection differ. reset returns
 * every field to its initial value.
 */
package com.belvelix.functional.rdc_map.presentation.ui.properties

import com.google.android.gms.maps.model.Marker
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.pinrenderer.Icon
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class MarkerProperties<T> {

    var icon: Icon? = null
    var location: LatLong? = null
    var marker: Marker? = null

    var propertyId: String? = null
    var isSelected: Boolean = false
    var data: T? = null
    var mapLayer: MapLayer<*>? = null

    // gets the property id of the first entry when the data is a list of RealtyEntities
    val dataPropertyId: String?
        get() {
            // Yields null when data is not a List, when the list is empty, or when the first item
            // has no property_id.
            return (data as? List<RealtyEntity>)?.firstOrNull()?.property_id
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerProperties<*>) return false

        if (mapLayer != other.mapLayer) return false
        if (location != other.location) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Uses the same three fields as equals, combined with the 31 multiplier and null counted as 0,
     * so equal holders give equal hashes.
     */
    override fun hashCode(): Int {
        var result = mapLayer?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    fun reset() {
        isSelected = false
        mapLayer = null
        location = null
        data = null
        icon = null
        marker = null
        propertyId = null
    }

    override fun toString(): String {
        val thisHashCode = System.identityHashCode(this)
        return "MarkerProperties{this=$thisHashCode, isSelected=$isSelected, mapLayer=$mapLayer, location=$location, data=$data, icon=$icon, marker=$marker}"
    }
}
