/*
 * Renders generic map data as pooled markers and filled polygons, and links each map object back
 * to the properties that produced it so that clicks, updates and removals can find it. Subclasses
 * choose each marker's icon, style each polygon and handle clicks. Markers are taken from a
 * MarkerPool, then given an icon, a position, an anchor and a z-index, and are recorded in a
 * bidirectional map keyed by Marker. Polygons are built one per point list, and each list is
 * recorded in a second bidirectional map. addMarker and addPolygon must run first, because the
 * update and remove methods read the marker or polygons they stored on the properties.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters

import android.animation.ValueAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.belvelix.realtor_core.utils.BiHashMap
import com.belvelix.realtor_core.utils.Preconditions

/**
 * Abstract base class that implements styling and mechanics for how to handle the {@link Marker}s and {@link Polygon}s
 * within the Map SDK.
 *
 * @param <T> type of data that is rendered as layers on top of the {@link GoogleMap}
 *
 * @see {@link MapLayer}
 */
abstract class AbstractMapLayerAdapter<T>(private val iconFactory: IconFactory?) : IMapLayerAdapter<T> {
    /**
     * Bidirectional map of {@link Marker} to {@link MarkerProperties}
     */
    private val markerPropertiesMap = BiHashMap<Marker, MarkerProperties<T>>()

    /**
     * Bidirectional map of lists of {@link Polygon} to {@link PolygonProperties}
     */
    private val polygonPropertiesMap = BiHashMap<List<Polygon>, PolygonProperties<T>>()

    /**
     * Offsets the marker anchor by the animated fraction of the pin drop height.
     */
    private fun animateMarkerAnchor(markerProperties: MarkerProperties<*>,
                                    marker: Marker,
                                    animator: ValueAnimator) {
        // The animator in addMarker runs from 1 to 0, so the vertical anchor starts 0.5 above the
        // icon's own anchorV and settles on it. For example, with anchorV 1.0 the anchor goes from
        // 1.5 to 1.0, which drops the pin into place.
        val factor = animator.animatedValue as Float
        val icon = markerProperties.icon
        // The icon is read from the properties on every frame, so an icon swapped in by
        // updateMarker takes effect mid-animation. A null icon leaves the anchor unchanged.
        icon?.let {
            marker.setAnchor(it.anchorU, icon.anchorV + PIN_DROP_ANIMATION_HEIGHT * factor)
        }
    }

/**
 * Called by addPolygon once for each Polygon, after it has been added to the map.
 */
protected abstract fun configurePolygon(polygonProperties: PolygonProperties<T>, options: Polygon)

/**
 * Called only when the adapter has an IconFactory. A null result means addMarker leaves the pooled
 * marker's icon and position unset.
 */
protected abstract fun getIcon(
        iconFactory: IconFactory,
        markerProperties: MarkerProperties<T>,
        isDetailed: Boolean
): Icon?

    /**
     * Computes the z-index for a {@link Marker}.
     *
     * @param icon icon of the {@link Marker}.
     * @param markerProperties {@link MarkerProperties} of the {@link Marker}.
     */
    private fun computeMarkerZIndex(icon: Icon?, markerProperties: MarkerProperties<*>): Float {
        // An icon zIndex strictly between 0 and 0.002 selects the favorite z-index. A zIndex of
        // 0.001 qualifies; 0 and 0.002 do not.
        val useHigherZIndex = icon != null && icon.zIndex > 0 && icon.zIndex < 0.002f
        // Precedence is selected, then favorite, then School or SchoolDistrict at 0.9, then the
        // default of 0.8. Selected and favorite both resolve to 1.0.
        return if (markerProperties.isSelected) {
            DEFAULT_PIN_SELECTED_Z_INDEX_SEARCH_REWRITE
        } else if (useHigherZIndex) {
            DEFAULT_Z_INDEX_SEARCH_REWRITE_FAVORITE
        } else if (markerProperties.data is School) {
            SCHOOL_PIN_Z_INDEX_SEARCH_REWRITE
        } else if (markerProperties.data is SchoolDistrict) {
            SCHOOL_PIN_Z_INDEX_SEARCH_REWRITE
        } else {
            DEFAULT_Z_INDEX_SEARCH_REWRITE
        }
    }

/**
 * Invoked by onMarkerClick only for markers that addMarker recorded.
 */
protected abstract fun onMarkerPropertiesClick(markerProperties: MarkerProperties<T>)

protected abstract fun onPolygonPropertiesClick(polygonProperties: PolygonProperties<T>)

    /**
     * Does nothing when the pool is null or yields no marker.
     */
    override fun addMarker(markerProperties: MarkerProperties<T>, pool: MarkerPool?, zoom: Float?, isDetailed: Boolean,
                           isVisible: Boolean?) {
        val m = pool?.obtain()

        if (m != null) {
            val icon = iconFactory?.let {
                getIcon(it, markerProperties, isDetailed)
            }
            markerProperties.icon = icon

            // Icon, position and anchor are applied only when both the icon and the location are
            // non-null. The marker stays hidden until the visibility check below.
            icon?.let { i ->
                markerProperties.location?.let {
                    m.setIcon(i.bitmapDescriptor)
                    m.setPosition(LatLongUtils.toLatLng(it))
                    m.setAnchor(i.anchorU, i.anchorV)
                    m.zIndex = i.zIndex
                    m.isVisible = false
                }
            }

            // Only an explicit true shows the marker and plays the drop. Null or false leaves
            // visibility as it already stood.
            if (isVisible == true) {
                m.isVisible = true

                // Animates over 300 ms, and each frame re-anchors the marker through
                // animateMarkerAnchor.
                val pinAnimator = ValueAnimator.ofFloat(1f, 0f)
                pinAnimator.duration = PIN_DROP_ANIMATION_DURATION.toLong()
                pinAnimator.addUpdateListener { animation -> animateMarkerAnchor(markerProperties, m, animation) }
                pinAnimator.start()
            }

            markerProperties.propertyId?.let {
                m.title = it
            }

            // Replaces the icon's zIndex set above. Unlike computeMarkerZIndex, selection is not
            // considered here.
            when (markerProperties.data) {
                is School -> {
                    m.zIndex = SCHOOL_PIN_Z_INDEX_SEARCH_REWRITE
                }
                is SchoolDistrict -> {
                    m.zIndex = SCHOOL_PIN_Z_INDEX_SEARCH_REWRITE
                }
                else -> {
                    m.zIndex = DEFAULT_Z_INDEX_SEARCH_REWRITE
                }
            }

            // The favorite range check runs last so that it overrides the type-based z-index.
            markerProperties.icon?.let {
                if (it.zIndex > 0 && it.zIndex < 0.002f) {
                    m.zIndex = DEFAULT_Z_INDEX_SEARCH_REWRITE_FAVORITE
                }
            }

            // Stored on the properties so that updateMarker and removeMarker can reach the marker
            // later.
            markerProperties.marker = m

            markerPropertiesMap.put(m, markerProperties)
        }
    }

    override fun addPolygon(polygonProperties: PolygonProperties<T>, map: GoogleMap?) {
        // Skips invisible layers and properties whose polygons already exist, so repeated calls do
        // not draw duplicates.
        if (polygonProperties.isVisible && polygonProperties.polygons == null) {
            val polygons = ArrayList<Polygon>()

            val pointsInArrays = polygonProperties.points
            pointsInArrays?.let {
                for (pointList in it) {
                    val options = PolygonOptions()

                    for (point in pointList) {
                        options.add(LatLongUtils.toLatLng(point))
                    }

                    options.visible(true)

                    val polygon = map?.addPolygon(options)

                    Preconditions.checkNotNull(polygon)

                    // A null polygon is skipped, so the stored list can be shorter than the number
                    // of point lists.
                    if (polygon != null) {
                        configurePolygon(polygonProperties, polygon)

                        polygons.add(polygon)
                    }
                }
            }

            // The list is recorded even when empty. The same list instance becomes both the map
            // key and the properties' polygons.
            polygonPropertiesMap.put(polygons, polygonProperties)

            polygonProperties.polygons = polygons
        }
    }

    /**
     * Returns null and fires no callback for markers this adapter did not add.
     */
    override fun onMarkerClick(marker: Marker): MarkerProperties<T>? {
        val properties = markerPropertiesMap.get(marker)
        properties?.let {
            onMarkerPropertiesClick(it)
        }

        return properties
    }

    override fun onPolygonClick(polygon: Polygon?) {
        // A linear scan over every recorded list. The first list containing the clicked polygon
        // wins, and the loop stops there.
        for (polygons in polygonPropertiesMap.keySet()) {
            if (polygons.contains(polygon)) {
                // The key comes from keySet, so the lookup is expected to find a value.
                onPolygonPropertiesClick(polygonPropertiesMap.get(polygons)!!)
                break
            }
        }
    }

    override fun removeMarker(markerProperties: MarkerProperties<T>?, pool: MarkerPool?) {
        Preconditions.checkNotNull(markerProperties)

        val marker = markerProperties?.marker
        Preconditions.checkNotNull(marker)

        // The mapping is dropped before the marker returns to the pool, so a reused marker is not
        // resolved to these old properties.
        markerPropertiesMap.remove(marker)

        pool?.recycle(marker)

        // Hands the icon's pooled bitmap back to the IconFactory once the marker no longer uses
        // it.
        if (markerProperties?.icon != null && markerProperties.icon?.pooledBitmap != null) {
            iconFactory?.recycleBitmap(markerProperties.icon?.pooledBitmap)
        }
    }

    override fun removePolygon(polygonProperties: PolygonProperties<T>) {
        val polygons = polygonProperties.polygons

        if (polygons != null) {
            // Each polygon is removed from the map before the list's mapping and the properties'
            // polygons are cleared.
            for (polygon in polygons) {
                Preconditions.checkNotNull(polygon)

                polygon.remove()
            }

            polygonPropertiesMap.remove(polygons)

            polygonProperties.clearPolygons()
        }
    }

    override fun updateMarker(markerProperties: MarkerProperties<T>, zoom: Float?, isDetailed: Boolean, isVisible: Boolean?) {
        Preconditions.checkNotNull(markerProperties)

        val marker = markerProperties.marker
        Preconditions.checkNotNull(marker)

        val oldIcon = markerProperties.icon
        // The new icon is computed before the z-index, so computeMarkerZIndex sees the updated
        // icon and the current selection state.
        val newIcon = iconFactory?.let { getIcon(it, markerProperties, isDetailed) }
        markerProperties.icon = newIcon
        val newZIndex = computeMarkerZIndex(newIcon, markerProperties)

        marker?.let {
            markerProperties.propertyId?.let { title ->
                it.title = title
            }

            // With no new icon, the marker keeps its previous bitmap, anchor and z-index.
            newIcon?.let { i ->
                it.setIcon(i.bitmapDescriptor)
                it.setAnchor(i.anchorU, i.anchorV)
                it.zIndex = newZIndex
            }

            // A null isVisible leaves the marker's current visibility unchanged.
            if (isVisible != null) {
                it.isVisible = isVisible
            }
        }

        // The old pooled bitmap is released only after the marker has been switched to the new
        // icon.
        if (oldIcon != null && oldIcon.pooledBitmap != null) {
            iconFactory?.recycleBitmap(oldIcon.pooledBitmap)
        }
    }

    override fun updatePolygon(polygonProperties: PolygonProperties<T>?, map: GoogleMap?) {
        if (polygonProperties?.polygons != null) {
            val polygons = polygonProperties.polygons

            // Only synchronises each polygon's visibility with its map layer. Properties without
            // polygons or a map layer are left untouched.
            polygons?.forEach {
                polygonProperties.mapLayer?.let { m ->
                    it.isVisible = m.isVisible
                }
            }
        }
    }

    companion object {
        /**
         * Duration of the pin drop animation, in milliseconds.
         */
        private const val PIN_DROP_ANIMATION_DURATION = 300

        /**
         * Max vertical anchor offset of an animated pin.
         */
        private const val PIN_DROP_ANIMATION_HEIGHT = 0.5f

        /**
         * Z-index of selected markers.
         */
        private const val DEFAULT_PIN_SELECTED_Z_INDEX_SEARCH_REWRITE = 1.0f

        /**
         * Default z-index of markers.
         */
        private const val DEFAULT_Z_INDEX_SEARCH_REWRITE = 0.80f

        /**
         * Z-index of favorite markers that are not selected.
         */
        private const val DEFAULT_Z_INDEX_SEARCH_REWRITE_FAVORITE = 1.0f

        /**
         * Default z index for School and school district icons.
         */
        private const val SCHOOL_PIN_Z_INDEX_SEARCH_REWRITE = 0.9f
    }
}
