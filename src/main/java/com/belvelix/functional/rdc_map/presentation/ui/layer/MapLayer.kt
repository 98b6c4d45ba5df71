/*
 * Base map layer that keeps one marker and one polygon properties object per data item and
 * recycles them through pools. Subclasses fill an object in bindMarker or bindPolygon and return
 * false to reject an item, which sends the object back to its pool. updateData rebuilds both maps
 * from new data and reuses objects for items still present, while getMarkerProperties binds on
 * demand. Removal resets and repools objects, and one marker and one polygon can be selected at a
 * time.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.utils.Preconditions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

abstract class MapLayer<T>(val key: Any, val minZoom: Float, private val maxZoom: Float, val detailZoom: Float) {
    private val markerPool = ConcurrentLinkedQueue<MarkerProperties<Any>>()
    private val polygonPool = ConcurrentLinkedQueue<PolygonProperties<Any>>()
    /**
     * Keyed by the data item, so equal items share one object; updateData replaces these maps
     * whole rather than editing them.
     */
    private var markerMap = ConcurrentHashMap<T, MarkerProperties<Any>>()
    private var polygonMap = ConcurrentHashMap<T, PolygonProperties<Any>>()

    private var selectedMarker: MarkerProperties<Any>? = null
    private var selectedPolygon: PolygonProperties<Any>? = null

    var isVisible = true

    fun getSelectedMarker(): MarkerProperties<Any>? {
        return selectedMarker
    }


    // Keys are read through Map so keySet() is not bound to ConcurrentHashMap.KeySetView
    val markerDataSet: Set<T>
        get() = (markerMap as Map<*, *>).keys as Set<T>

    val allMarkerProperties: HashSet<MarkerProperties<Any>>
        get() = HashSet(markerMap.values)

    val allPolygonProperties: HashSet<PolygonProperties<Any>>
        get() = HashSet(polygonMap.values)

    init {
        Preconditions.checkNotNull(key)
    }

    /**
     * Returns null for null data or when binding fails. A pooled instance is reused when one is available.
     * Otherwise a new one is created.
     */
    private fun obtainMarkerProperties(markerData: T?): MarkerProperties<Any>? {
        if (null != markerData) {
            var markerProperties = markerPool.poll()
            if (null == markerProperties) {
                markerProperties = MarkerProperties()
            }
            // A rejected item leaves no half-filled object behind: it is reset and pooled again,
            // so the next obtain call reuses it.
            if (!bindMarker(markerProperties, markerData)) {
                markerProperties?.reset()
                if (null != markerProperties){
                    markerPool.add(markerProperties)
                }
                return null
            }
            return markerProperties
        }
        return null
    }

    private fun obtainPolygonProperties(polygonData: T?): PolygonProperties<Any>? {
        if (null != polygonData) {
            var polygonProperties = polygonPool.poll()
            if (null == polygonProperties) {
                polygonProperties = PolygonProperties()
            }
            if (!bindPolygon(polygonProperties, polygonData)) {
                polygonProperties?.reset()
                if (null != polygonProperties){
                    polygonPool.add(polygonProperties)
                }
                return null
            }
            return polygonProperties
        }
        return null
    }

    fun clearSelectedMarker(): MarkerProperties<Any>? {
        selectedMarker?.isSelected = false
        val temp = selectedMarker
        selectedMarker = null
        return temp
    }

    /**
     * Polygon selection is shown through visibility, so clearing hides the polygon; like
     * clearSelectedMarker it returns the previous selection or null.
     */
    fun clearSelectedPolygon(): PolygonProperties<Any>? {
        selectedPolygon?.isVisible = false
        val temp = selectedPolygon
        selectedPolygon = null
        return temp
    }

    /**
     * Only key counts, so layers of different subclasses that share a key are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapLayer<*>) return false

        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Binds on a cache miss and caches only a successful bind, so repeat calls for the same data
     * return the same instance; rejected data yields null every time.
     */
    fun getMarkerProperties(markerData: T): MarkerProperties<Any>? {
        var markerProperties = markerMap[markerData]
        if (markerProperties == null) {
            markerProperties = obtainMarkerProperties(markerData)
            if (markerProperties != null){
                markerMap[markerData] = markerProperties
            }
        }
        return markerProperties
    }

    /**
     * The object is reset and repooled, so the caller must not keep using it; a later bind may
     * give it to other data.
     */
    fun removeMarker(markerProperties: MarkerProperties<Any>?) {
        if (null != markerProperties) {
            markerMap.remove(markerProperties.data as T?)
            markerProperties.reset()
            markerPool.add(markerProperties)
        }
    }

    fun removePolygon(polygonProperties: PolygonProperties<Any>?) {
        if (null != polygonProperties) {
            polygonMap.remove(polygonProperties.data as T?)
            polygonProperties.reset()
            polygonPool.add(polygonProperties)
        }
    }

    /**
     * Drops only the map entry; the object is neither reset nor pooled.
     */
    fun removeMarkerData(markerData: T) {
        markerMap.remove(markerData)
    }

    /**
     * Rejects objects this layer doesn't hold. Null is accepted and clears the reference without
     * unsetting the old marker's isSelected flag.
     */
    fun selectMarker(markerProperties: MarkerProperties<Any>?): Boolean {
        if (null != markerProperties && !markerMap.containsValue(markerProperties)) {
            return false
        }
        if (null != markerProperties) {
            markerProperties.isSelected = true
        }
        selectedMarker = markerProperties
        return true
    }

    /**
     * Finds the polygon bound to the marker's data and shows it; when there is none,
     * selectedPolygon becomes null. The previous selection is not hidden here.
     */
    fun selectPolygon(markerProperties: MarkerProperties<Any>): PolygonProperties<Any>? {
        val polygonProperties = polygonMap[markerProperties.data as T?]
        if (polygonProperties != null) {
            polygonProperties.isVisible = true
        }
        selectedPolygon = polygonProperties
        return polygonProperties
    }

    /**
     * Keeps only items in the new sets: known data keeps its object, new data is bound, rejected
     * data is left out, and a null set empties that map. For example, with A and B mapped and a
     * new set of B and C, B keeps its object and C gets a newly bound one, while A's object is not
     * repooled.
     */
    fun updateData(
        markerDataSet: HashSet<T>?,
        polygonDataSet: HashSet<T>?,
    ) {
        val tempMarkerMap: ConcurrentHashMap<T, MarkerProperties<Any>> =
            ConcurrentHashMap()
        val tempPolygonMap: ConcurrentHashMap<T, PolygonProperties<Any>> =
            ConcurrentHashMap()

        markerDataSet?.let {
            for (markerData in markerDataSet) {
                var markerProperties = markerMap[markerData]
                if (null == markerProperties) {
                    markerProperties = obtainMarkerProperties(markerData)
                }
                if (markerProperties != null){
                    tempMarkerMap[markerData] = markerProperties
                }
            }
        }
        markerMap = tempMarkerMap

        polygonDataSet?.let {
            for (polygonData in it) {
                var polygonProperties = polygonMap[polygonData]
                if (null == polygonProperties) {
                    polygonProperties = obtainPolygonProperties(polygonData)
                }
                if (polygonProperties != null){
                    tempPolygonMap[polygonData] = polygonProperties
                }

            }
        }
        polygonMap = tempPolygonMap
    }

    fun clearData() {
        updateData(null, null)
    }

    protected abstract fun bindMarker(markerProperties: MarkerProperties<Any>, data: T): Boolean

    protected abstract fun bindPolygon(polygonProperties: PolygonProperties<Any>, data: T): Boolean

    companion object
}
