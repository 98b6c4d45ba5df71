/*
 * Keeps Google Maps markers and polygons in step with the layers of a MapLayerManager. It compares
 * each layer's current properties with what it last saw and applies the differences to the map in
 * time-boxed passes. updateLayer (or updateLayers for all layers) records each layer's detail and
 * visibility state, then diffMarkers and diffPolygons fill six concurrent remove/update/add
 * queues. drainQueues runs on the main thread after attach has supplied a map, and it works
 * through those queues via the IMapLayerAdapter looked up by each layer's key. Selection is kept
 * in selectedMarker and applied when a marker is refreshed.
 */
package com.belvelix.functional.rdc_map.presentation.ui.draw

import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.belvelix.functional.rdc_map.presentation.ui.adapters.IMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayerManager
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.realtor_core.utils.Preconditions
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class IterativeMapRenderer(
    private val mapLayerManager: MapLayerManager,
    private val mapAdapters: HashMap<Any, IMapLayerAdapter<Any>>,
) {
    private var map: GoogleMap? = null
    private var markerPool: MarkerPool? = null
    private var selectedMarker: MarkerProperties<Any>? = null
    /**
     * Per layer, whether the last updateLayer saw zoom above detailZoom. Having a key here also
     * marks a layer as registered: queued markers of a layer with no entry are neither added nor
     * updated.
     */
    private val zoomedInLayers = ConcurrentHashMap<MapLayer<*>, Boolean>()
    /**
     * Per layer, the isVisible value seen by the last updateLayer, passed to the adapter as the
     * visible flag when markers are drained.
     */
    private val visibleLayers = ConcurrentHashMap<MapLayer<*>, Boolean>()
    /**
     * What the renderer treats as drawn per layer. diffMarkers rewrites these sets at once, so
     * they run ahead of the queued work that actually reaches the map.
     */
    private val layerMarkers = ConcurrentHashMap<MapLayer<*>?, MutableSet<MarkerProperties<Any>>>()
    private val layerPolygons = ConcurrentHashMap<MapLayer<*>?, MutableSet<PolygonProperties<Any>>>()
    /**
     * Pending work filled by the diff methods and emptied only by the drain methods, in first-in,
     * first-out order.
     */
    private val markersToRemove = ConcurrentLinkedQueue<MarkerProperties<Any>>()
    private val markersToUpdate = ConcurrentLinkedQueue<MarkerProperties<Any>>()
    private val markersToAdd = ConcurrentLinkedQueue<MarkerProperties<Any>>()
    private val polygonsToRemove = ConcurrentLinkedQueue<PolygonProperties<Any>>()
    private val polygonsToUpdate = ConcurrentLinkedQueue<PolygonProperties<Any>>()
    private val polygonsToAdd = ConcurrentLinkedQueue<PolygonProperties<Any>>()

    /**
     * Splits a layer's markers by set difference against its tracked set. Example: tracked {A, B}
     * and updated {B, C} queue A for removal and C for adding. B is queued for updating only when
     * the detail or visibility flag flipped. The tracked set becomes {B, C}.
     */
    private fun diffMarkers(
        mapLayer: MapLayer<*>,
        updatedMarkerDataSet: HashSet<MarkerProperties<Any>>,
        isDetailChanged: Boolean,
        isVisibleChanged: Boolean
    ) {
        val currentMarkers: MutableSet<MarkerProperties<Any>>? = layerMarkers[mapLayer]
        // HashSet(currentMarkers) needs a non-null set; updateLayer registers the layer before
        // calling here, so the lookup finds a set on that path.
        val markersToRemove: MutableSet<MarkerProperties<Any>> = HashSet(currentMarkers)
        markersToRemove.removeAll(updatedMarkerDataSet)
        val markersToUpdate: MutableSet<MarkerProperties<Any>> = HashSet()
        if (isDetailChanged || isVisibleChanged) {
            markersToUpdate.addAll(updatedMarkerDataSet)
            currentMarkers?.let { markersToUpdate.retainAll(it) }
        }
        val markersToAdd: MutableSet<MarkerProperties<Any>> = HashSet(updatedMarkerDataSet)
        currentMarkers?.let { markersToAdd.removeAll(it) }
        currentMarkers?.removeAll(markersToRemove)
        currentMarkers?.addAll(markersToAdd)
        // A marker still waiting to be added is simply dropped instead of being removed
        for (marker in markersToRemove) {
            if (!this.markersToAdd.remove(marker)) {
                this.markersToRemove.add(marker)
            }
        }
        this.markersToUpdate.addAll(markersToUpdate)
        this.markersToAdd.addAll(markersToAdd)
    }

    /**
     * Same diff as diffMarkers, except that only a visibility change queues updates, because
     * detail zoom is not passed to polygons.
     */
    private fun diffPolygons(
        mapLayer: MapLayer<*>,
        updatedPolygonDataSet: HashSet<PolygonProperties<Any>>,
        isVisibleChanged: Boolean
    ) {
        val currentPolygons: MutableSet<PolygonProperties<Any>>? = layerPolygons[mapLayer]
        val polygonsToRemove: MutableSet<PolygonProperties<Any>> = HashSet(currentPolygons)
        polygonsToRemove.removeAll(updatedPolygonDataSet)
        val polygonsToUpdate: MutableSet<PolygonProperties<Any>> = HashSet()
        if (isVisibleChanged) {
            polygonsToUpdate.addAll(updatedPolygonDataSet)
            currentPolygons?.let { polygonsToUpdate.retainAll(it) }
        }
        val polygonsToAdd: MutableSet<PolygonProperties<Any>> = HashSet(updatedPolygonDataSet)
        currentPolygons?.let { polygonsToAdd.removeAll(it) }
        currentPolygons?.removeAll(polygonsToRemove)
        currentPolygons?.addAll(polygonsToAdd)
        // A polygon still waiting to be added is simply dropped instead of being removed
        for (polygon in polygonsToRemove) {
            if (!this.polygonsToAdd.remove(polygon)) {
                this.polygonsToRemove.add(polygon)
            }
        }
        this.polygonsToUpdate.addAll(polygonsToUpdate)
        this.polygonsToAdd.addAll(polygonsToAdd)
    }

    /**
     * Uses the live camera zoom once a map is attached and the layer's minZoom before that, which
     * lets updateLayer run before attach.
     */
    private fun zoomFor(mapLayer: MapLayer<*>): Float? {
        return if (map != null) map?.cameraPosition?.zoom else mapLayer.minZoom
    }

    /**
     * Redraws one already-placed marker at once, bypassing the queues. Detail is taken as zoom >
     * detailZoom and the marker is treated as visible. Markers never placed on the map (marker
     * null) are ignored.
     */
    fun refreshMarker(markerProperties: MarkerProperties<Any>, deselectMarker: Boolean = false) {
        if (markerProperties.marker == null) {
            return
        }
        val mapLayer = markerProperties.mapLayer
        val currentZoom = mapLayer?.let { zoomFor(it) }
        val mapLayerAdapter = mapAdapters[mapLayer?.key]
        if (currentZoom != null) {
            updateSelection(deselectMarker, markerProperties)
            mapLayer?.let {
                mapLayerAdapter?.updateMarker(
                    markerProperties,
                    currentZoom,
                    currentZoom > it.detailZoom,
                    isVisible = true
                )
            }
        }
    }

    /**
     * Deselecting forces isSelected false and clears selectedMarker; otherwise a marker is
     * selected only when it equals the one stored by updateSelectedMarker.
     */
    private fun updateSelection(
        deselectMarker: Boolean,
        markerProperties: MarkerProperties<Any>
    ) {
        if (deselectMarker) {
            markerProperties.isSelected = false
            selectedMarker = null
            return
        }
        if (selectedMarker != null) {
            markerProperties.isSelected = (markerProperties == selectedMarker)
        } else {
            markerProperties.isSelected = false
            selectedMarker = null
        }
    }

    /**
     * Polls until the queue is empty or ITERATOR_MAX_MS has passed since start; the clock is read
     * after each item, so one slow adapter call can overrun the budget.
     */
    fun drainMarkersToAdd(start: Long, zoom: Float?) {
        var time = System.currentTimeMillis()
        while (time - start < ITERATOR_MAX_MS) {
            val markerProperties = markersToAdd.poll() ?: break
            val layer = markerProperties.mapLayer
            val mapLayerAdapter = mapAdapters[layer?.key]
            val detailed = zoomedInLayers[layer]
            val visible = visibleLayers[layer]
            // The marker is already polled, so one whose layer is unregistered or has no adapter
            // is dropped, not retried.
            if (detailed != null && mapLayerAdapter != null) {
                mapLayerAdapter.addMarker(markerProperties, markerPool, zoom, detailed, visible)
            }
            time = System.currentTimeMillis()
        }
    }

    /**
     * Redraws a polygon immediately by removing and re-adding it through its adapter; tracked sets
     * and queues are left as they are.
     */
    fun replacePolygon(polygonProperties: PolygonProperties<Any>) {
        val mapLayer = polygonProperties.mapLayer
        val adapter = mapAdapters[mapLayer?.key]
        adapter?.removePolygon(polygonProperties)
        adapter?.addPolygon(polygonProperties, map)
    }

    fun drainPolygonsToAdd(start: Long) {
        var time = System.currentTimeMillis()
        while (time - start < ITERATOR_MAX_MS) {
            val polygonProperties = polygonsToAdd.poll() ?: break
            val mapLayer = polygonProperties.mapLayer
            val mapLayerAdapter = mapAdapters[mapLayer?.key]
            mapLayerAdapter?.addPolygon(polygonProperties, map)
            time = System.currentTimeMillis()
        }
    }

    fun updateLayers() {
        mapLayerManager.layers.forEach { layer: MapLayer<*> -> updateLayer(layer) }
    }

    fun updateLayer(mapLayer: MapLayer<*>) {
        val zoom = zoomFor(mapLayer)
        val markerProperties = mapLayer.allMarkerProperties
        val polygonProperties = mapLayer.allPolygonProperties
        // On the first sighting, a layer starts as not detailed and visible, with empty concurrent
        // sets, so all of its current markers and polygons land in the add queues.
        if (!zoomedInLayers.containsKey(mapLayer)) {
            zoomedInLayers[mapLayer] = false
            visibleLayers[mapLayer] = true
            layerMarkers[mapLayer] = Collections.newSetFromMap(
                ConcurrentHashMap<MarkerProperties<Any>, Boolean>()
            )
            layerPolygons[mapLayer] = Collections.newSetFromMap(
                ConcurrentHashMap<PolygonProperties<Any>, Boolean>()
            )
        }
        // Remove-then-put reads the previous flag. For a new layer it is false, so with detailZoom
        // 14 and zoom 15 the first call reports a detail change, though nothing is tracked yet to
        // update.
        val oldZoomedInValue = zoomedInLayers.remove(mapLayer)
        val isDetailChanged: Boolean
        if (zoom != null) {
            if (zoom > mapLayer.detailZoom) {
                zoomedInLayers[mapLayer] = true
                isDetailChanged = oldZoomedInValue == false
            } else {
                zoomedInLayers[mapLayer] = false
                isDetailChanged = oldZoomedInValue == true
            }
        } else {
            isDetailChanged = false
        }
        val oldVisibleValue = visibleLayers.remove(mapLayer)
        val isVisibleChanged: Boolean
        if (mapLayer.isVisible) {
            visibleLayers[mapLayer] = true
            isVisibleChanged = oldVisibleValue == false
        } else {
            visibleLayers[mapLayer] = false
            isVisibleChanged = oldVisibleValue == true
        }
        diffMarkers(mapLayer, markerProperties, isDetailChanged, isVisibleChanged)
        diffPolygons(mapLayer, polygonProperties, isVisibleChanged)
    }

    /**
     * Refreshes, with deselect, each selected marker tracked in any layer, which also clears
     * selectedMarker.
     */
    fun deselectAll() {
        layerMarkers.values.flatten()
            .filter { it.isSelected }
            .forEach { refreshMarker(it, deselectMarker = true) }
    }

    fun attach(googleMap: GoogleMap?, markerPool: MarkerPool?) {
        map = googleMap
        this.markerPool = markerPool
    }

    fun drainQueues(): Boolean {
        // The check requires the main looper, where the map objects are changed.
        Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper())
        if (map == null) {
            return false
        }
        val zoom = map?.cameraPosition?.zoom
        // All six drains share this start time and so share one ITERATOR_MAX_MS budget. Once it is
        // spent, the drains later in this order (polygon remove, update, add, then marker remove,
        // update, add) poll nothing this pass.
        val now = System.currentTimeMillis()
        drainPolygonsToRemove(now)
        drainPolygonsToUpdate(now)
        drainPolygonsToAdd(now)
        drainMarkersToRemove(now)
        drainMarkersToUpdate(now, zoom)
        drainMarkersToAdd(now, zoom)
        // True only when every queue is empty; false means another call is needed to finish.
        return polygonsToRemove.size == 0 && polygonsToUpdate.size == 0 && polygonsToAdd.size == 0 && markersToRemove.size == 0 && markersToUpdate.size == 0 && markersToAdd.size == 0
    }

    /**
     * Entries without a map marker were never drawn and are discarded. Drawn ones go back through
     * the adapter with the marker pool and are removed from their layer.
     */
    fun drainMarkersToRemove(now: Long) {
        var time = System.currentTimeMillis()
        while (time - now < ITERATOR_MAX_MS) {
            val markerProperties = markersToRemove.poll() ?: break
            if (markerProperties.marker == null) {
                continue
            }
            val mapLayer = markerProperties.mapLayer
            val mapLayerAdapter = mapAdapters[mapLayer?.key]
            mapLayerAdapter?.removeMarker(markerProperties, markerPool)
            mapLayer?.removeMarker(markerProperties)
            time = System.currentTimeMillis()
        }
    }

    /**
     * Takes a polygon off the map and out of its tracked set immediately, bypassing the queues; a
     * polygon with no layer is ignored.
     */
    fun removePolygon(polygonProperties: PolygonProperties<Any>) {
        val mapLayer = polygonProperties.mapLayer ?: return
        val polygonPropertiesSet: MutableSet<PolygonProperties<Any>>? = layerPolygons[mapLayer]
        polygonPropertiesSet?.remove(polygonProperties)
        mapAdapters[mapLayer.key]?.removePolygon(polygonProperties)
    }

    fun drainPolygonsToRemove(now: Long) {
        var time = System.currentTimeMillis()
        while (time - now < ITERATOR_MAX_MS) {
            val polygonProperties = polygonsToRemove.poll() ?: break
            // With neither polygons nor circle set, nothing is on the map, so the entry is
            // discarded.
            if (polygonProperties.polygons == null && polygonProperties.circle == null) {
                continue
            }
            val mapLayer = polygonProperties.mapLayer
            val mapLayerAdapter = mapAdapters[mapLayer?.key]
            mapLayerAdapter?.removePolygon(polygonProperties)
            mapLayer?.removePolygon(polygonProperties)
            time = System.currentTimeMillis()
        }
    }

    /**
     * Only stores the reference; a marker reflects it on its next refreshMarker.
     */
    fun updateSelectedMarker(markerProperties: MarkerProperties<Any>?) {
        selectedMarker = markerProperties
    }

    /**
     * Uses the zoom that drainQueues sampled once for the whole pass, not a fresh reading per
     * marker.
     */
    fun drainMarkersToUpdate(now: Long, zoom: Float?) {
        var time = System.currentTimeMillis()
        while (time - now < ITERATOR_MAX_MS) {
            val markerProperties = markersToUpdate.poll() ?: break
            if (markerProperties.marker == null) {
                continue
            }
            val mapLayer = markerProperties.mapLayer
            val mapLayerAdapter = mapAdapters[mapLayer?.key]
            val detailed = zoomedInLayers[mapLayer]
            val visible = visibleLayers[mapLayer]
            if (detailed != null && mapLayerAdapter != null) {
                mapLayerAdapter.updateMarker(markerProperties, zoom, detailed, visible)
            }
            time = System.currentTimeMillis()
        }
    }

    /**
     * Skips polygons with nothing drawn, like the remove drain, and hands the rest to the adapter
     * together with the current map.
     */
    fun drainPolygonsToUpdate(now: Long) {
        var time = System.currentTimeMillis()
        while (time - now < ITERATOR_MAX_MS) {
            val polygonProperties = polygonsToUpdate.poll() ?: break
            if (polygonProperties.polygons == null && polygonProperties.circle == null) {
                continue
            }
            val mapLayer = polygonProperties.mapLayer
            val mapLayerAdapter = mapAdapters[mapLayer?.key]
            mapLayerAdapter?.updatePolygon(polygonProperties, map)
            time = System.currentTimeMillis()
        }
    }

    companion object {
        // Time budget in milliseconds for each drain pass
        private const val ITERATOR_MAX_MS: Long = 100
    }
}
