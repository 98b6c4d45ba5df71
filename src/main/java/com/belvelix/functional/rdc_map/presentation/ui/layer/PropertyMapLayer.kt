/*
 * Map layer for listings grouped by shared location: each group becomes one marker at its first
 * entity's coordinates, and no polygons are made. setLocationData replaces the marker groups and a
 * location-to-group index together. removeLocations uses that index to drop groups by coordinate,
 * and findMarkerForProperty searches the groups for one listing. isEnabled gates only removal.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.utils.Preconditions

class PropertyMapLayer(
    key: Any, minZoom: Float, maxZoom: Float,
    detailZoom: Float,
) : MapLayer<List<RealtyEntity>>(key, minZoom, maxZoom, detailZoom) {
    var isEnabled: Boolean = true

    private var featureFlagUseCase: GetFeatureFlagEnabledUseCase? = null

    private var locationMap: HashMap<LatLong, List<RealtyEntity>> = HashMap()

    fun setLocationData(
        locationMap: HashMap<LatLong, List<RealtyEntity>>?,
        locationGroupedProperties: HashSet<List<RealtyEntity>>?,
    ) {
        // Markers are rebuilt first, then the index is swapped in; null inputs become empty
        // collections and clear both.
        super.updateData(
            locationGroupedProperties ?: HashSet(),
            null
        )
        this.locationMap = locationMap ?: HashMap()
    }

    fun setFeatureFlagUseCase(featureFlagUseCase: GetFeatureFlagEnabledUseCase) {
        this.featureFlagUseCase = featureFlagUseCase
    }

    override fun bindMarker(
        markerProperties: MarkerProperties<Any>, data: List<RealtyEntity>
    ): Boolean {
        // The first entity stands for the whole group, so an empty group throws here instead of
        // returning false.
        val realtyEntity = data[0]
        Preconditions.checkNotNull(realtyEntity)
        Preconditions.checkNotNull(realtyEntity.latLng)
        Preconditions.checkNotNull(realtyEntity.latLng.latitude)
        markerProperties.data = data
        markerProperties.location = realtyEntity.latLng
        markerProperties.mapLayer = this as MapLayer<Any>

        return true
    }

    override fun bindPolygon(
        polygonProperties: PolygonProperties<Any>,
        data: List<RealtyEntity>
    ): Boolean {
        return false
    }

    /**
     * Flattens every marker group into one new list, in the map's iteration order.
     */
    val allEntities: MutableList<RealtyEntity>
        get() {
            val list = emptyList<RealtyEntity>().toMutableList()
            for (realtyEntities in markerDataSet) {
                list.addAll(realtyEntities)
            }
            return list
        }

    val locationKeys: Set<LatLong>
        get() = locationMap.keys

    /**
     * Synchronized so concurrent removal calls don't interleave on the plain HashMap index.
     * Returns true if at least one given location was found; a disabled layer removes nothing and
     * returns false.
     */
    @Synchronized
    fun removeLocations(locations: Set<LatLong>?): Boolean {
        if (!isEnabled) {
            return false
        }
        var removed = false
        if (locations != null) {
            for (location in locations) {
                val realtyEntities = locationMap.remove(location)
                if (realtyEntities != null) {
                    removeMarkerData(realtyEntities)
                    removed = true
                }
            }
        }
        return removed
    }

    /**
     * Returns the marker of the first group that contains the listing, or null when no group does.
     */
    fun findMarkerForProperty(property: RealtyEntity?): MarkerProperties<Any>? {
        for (realtyEntities in markerDataSet) {
            if (realtyEntities.contains(property)) {
                return getMarkerProperties(realtyEntities)
            }
        }
        return null
    }
}
