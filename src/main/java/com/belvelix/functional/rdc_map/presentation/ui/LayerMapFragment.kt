/*
 * Hosts a Google map on top of SupportMapFragment that draws registered MapLayer data, forwards
 * map events to LayerMapViewModel and a TorsaZo renderer, and applies view-model state such as
 * raster overlays, satellite mode, traffic and option dialogs. Settings that arrive before the
 * GoogleMap exists are cached in fields and replayed in onMapReady. onMapReady then installs
 * listeners and starts the map-dependent observers. Pins can be drawn only after onMapLoaded
 * creates the MarkerPool and attaches the IterativeMapRenderer. Layer changes call refreshPins,
 * which subscribes a main-thread interval that drains the renderer's queues tick by tick and
 * disposes itself once they are empty. Touch, idle and animation callbacks keep the userPanning,
 * autoPanning and searchLock flags that gate camera updates and camera-move reports.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapColorScheme
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.extension.tileOverlayOptions
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.domain.model.SubSelectionDataUrlUpdates
import com.belvelix.functional.rdc_map.presentation.ui.adapters.IMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.draw.IterativeMapRenderer
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayerManager
import com.belvelix.functional.rdc_map.presentation.ui.markerresolver.MarkerResolver
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.presentation.ui.state.EnvironmentalRisksLegendState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionScreenUIState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapSearchState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapTorsaZoLegendState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider.HeatMapUrlTileProvider
import com.belvelix.functional.rdc_map.presentation.ui.torsazo.TorsaZoLayerRendererImpl
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.functional.rdc_map.util.MapUtil
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.collectFlow
import com.belvelix.realtor_core.extensions.popupYLocation
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.utils.Preconditions
import com.obdato.designsystems.ui.toasts.PopupMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LayerMapFragment : SupportMapFragment(),
    ILayerMap,
    ITouchDetection,
    OnMapReadyCallback,
    MapOptionsDismissListener {
    /**
     * Holds the layers on the map. The renderer, MarkerResolver, marker clicks and deselection all
     * read this same list.
     */
    private val layerManager = MapLayerManager()

    // Adapters keyed by their registration key
    private val mapAdapters: HashMap<Any, IMapLayerAdapter<Any>> = hashMapOf()

    // Cache Google Map
    internal var googleMap: GoogleMap? = null

    // Map state
    private var mapLoaded = false
    /**
     * Set true by onMotionEvent and false by onTouchStart. A camera move counts as user panning
     * only while this is true.
     */
    private var touchActive = false
    /**
     * Screen point of the last motion event. The marker click listener uses it to resolve which
     * nearby marker was meant.
     */
    private var lastTouchPoint: Point? = null
    /**
     * True from animateToBounds until the idle timeout. While set, pin refresh ticks skip drawing
     * and canUpdateCamera returns false.
     */
    private var autoPanning = false
    /**
     * Changed only through setUserPanning, except in animateToBounds, which writes false directly
     * without notifying the view model.
     */
    private var userPanning = false
    private var firstAnimation = true
    private var popupMessage: PopupMessage? = null

    /**
     * Pending delayed visible-region update after a configuration change. It is cancelled when the
     * next change arrives.
     */
    private var configChangeJob: Job? = null

    // Viewmodels
    internal val layerMapViewModel: LayerMapViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    )

    // Cached padding
    private var paddingLeft: Int? = null
    /**
     * The four padding values are applied in onMapReady only when all of them are non-null, which
     * setPadding ensures by writing them together.
     */
    private var paddingTop: Int? = null
    private var paddingRight: Int? = null
    private var paddingBottom: Int? = null

    // Pending state
    private var myLocationEnabled = false
    /**
     * The pending settings hold the last value requested before the map existed; onMapReady
     * replays each one that is non-null.
     */
    private var pendingSatelliteMode: Boolean? = null
    private var pendingBackgroundEnabled: Boolean? = null
    private var pendingTrafficEnabled: Boolean? = null
    /**
     * Last bounds requested by selectLayer or moveMapToPolygon. A request with equal bounds is
     * skipped. The value is replayed in onMapReady and cleared when the user starts panning.
     */
    private var lastBounds: LatLngBounds? = null
    /**
     * Camera string stored by moveMapToLatLngZoom. It is applied only after rendering completes
     * and only while default zoom is enabled.
     */
    private var latLngZoomStr: String? = null
    /**
     * No method in this class reassigns it, so animateToBounds always takes the animated branch.
     */
    private var animateCamera = true
    /**
     * While true, camera moves are not reported to the view model. It starts true, is set again at
     * each bounds animation, and is cleared by a touch motion or a finished animation.
     */
    private var searchLock = true

    // Operation state
    private val lock = Any()
    /**
     * When true, the end of a pin refresh cycle zooms to 18 and then applies latLngZoomStr.
     */
    private var defaultZoomEnabled = false

    /**
     * Built in onCreateView. It does nothing until refreshPins subscribes pinRefreshAction to it.
     */
    private var pinRefreshFlow: Flowable<Long>? = null
    /**
     * Non-null while a refresh cycle is subscribed. Access is guarded by synchronizing on
     * pinRefreshAction.
     */
    private var pinRefreshDisposable: Disposable? = null
    private val pinRefreshAction = PinRefreshAction()

    /**
     * Overlays currently on the map, keyed by the options that created them. Adding the same
     * options twice is therefore a no-op.
     */
    private val tileOverlays: HashMap<TileOverlayOptions, TileOverlay?> = hashMapOf()
    /**
     * Options in this list are added to the map in onMapReady.
     */
    private val pendingTileOverlayOptions: MutableList<TileOverlayOptions> = mutableListOf()

    // Last added tile overlay, used to apply heat map updates
    private var currentTileOptions: TileOverlayOptions? = null

    /**
     * A new Handler and Runnable pair is created on every camera idle, so removeCallbacks only
     * reaches the latest pair.
     */
    private var handler: Handler? = null
    private var idleRunnable: Runnable? = null

    private var markerPool: MarkerPool? = null
    /**
     * Whether the last marker click was consumed by a layer. When it was, the next marker click
     * first clears every layer's selection.
     */
    private var markerClickHandled = false

    private val torsaZoRenderer = TorsaZoLayerRendererImpl()

    /**
     * Last TorsaZo JSON applied from config updates. A different non-null value clears all TorsaZo
     * selections before the new one is applied.
     */
    private var torsaZoConfig: String? = null

    private var mapRenderer: IterativeMapRenderer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MAP_PAGE_TYPE is read with the typed getParcelable on API 33 and newer. Older versions
        // use the untyped call with a safe cast, so a wrong type yields null and the page type is
        // left unset.
        RealtorLog.debugMethodMarker()
        arguments?.let { bundle ->
            val mapPageType: MapPageType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("MAP_PAGE_TYPE", MapPageType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("MAP_PAGE_TYPE") as? MapPageType
            }
            mapPageType?.let { type ->
                layerMapViewModel.setMapPageType(type)
            }
        }
        // The renderer is created here without a map. It gets the map and marker pool later, in
        // onMapLoaded.
        mapRenderer = IterativeMapRenderer(layerManager, mapAdapters)
        // TOCK is 1000 / 60 = 16 ms in integer math, so the interval ticks about 62 times per
        // second. onBackpressureLatest drops stale ticks when the main thread falls behind, and
        // observeOn delivers each tick on the main thread.
        pinRefreshFlow =
            Flowable.interval(TOCK.toLong(), TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These observers do not touch the GoogleMap, so they start with the view instead of
        // waiting for onMapReady.
        observeMapOptionsScreen()
        observeNeighborhoodZoomErrors()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Checked before storing the map: if the fragment is no longer attached, the callback is
        // logged and ignored.
        if (!isAdded || isDetached) {
            logMapError(Exception("onMapReady: no Activity"))
            return
        }

        this.googleMap = googleMap

        // The style resource comes from the view model. A missing resource is logged and the map
        // keeps its default style.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                layerMapViewModel.getMapLayerResId()
            ))
        } catch (e: Resources.NotFoundException) {
            RealtorLog.e(TAG, "Can't find map style: ", e)
            logMapError(e)
        }
        // Replays the cached location setting now that the map exists.
        setMyLocationEnabled(myLocationEnabled)

        pendingSatelliteMode?.let { setMapTypeSatellite(it) }
        pendingBackgroundEnabled?.let { setBackgroundEnabled(it) }
        pendingTrafficEnabled?.let { setTrafficEnabled(it) }

        if (paddingLeft != null && paddingTop != null && paddingRight != null && paddingBottom != null) {
            this.googleMap?.setPadding(paddingLeft!!, paddingTop!!, paddingRight!!, paddingBottom!!)
        }

        // Bounds requested before the map was ready are animated to now.
        lastBounds?.let { animateToBounds(it) }

        // Adds each queued overlay and records it in tileOverlays, so later add requests for the
        // same options are skipped.
        pendingTileOverlayOptions.forEach { tileOverlays[it] = googleMap.addTileOverlay(it) }

        this.googleMap?.apply {
            setMapColorScheme(MapColorScheme.LIGHT)

            // Returning true consumes the click, so the map does not apply its default marker
            // behavior of centering on the marker and opening an info window. With a recorded
            // touch point, MarkerResolver projects nearby layer markers to the screen and picks
            // the nearest one to the touch. Without a touch point, the tapped marker is used as
            // is.
            setOnMarkerClickListener { marker ->
                val touchPoint = lastTouchPoint
                if (touchPoint != null) {
                    val resolved = MarkerResolver(
                        tappedMarker = marker,
                        screenPosition = touchPoint,
                        projectionProvider = { latLng -> toScreenPoint(googleMap, latLng) },
                        layers = layerManager.layers
                    ).findNearestMarker()

                    handleMarkerSelection(resolved)
                } else {
                    handleMarkerSelection(marker)
                }

                true
            }
            // Polygon, idle, move, click and loaded callbacks all go through private handlers
            // here. onDestroy unregisters each of them.
            setOnPolygonClickListener(::handlePolygonClick)
            setOnCameraIdleListener { handleCameraIdle(googleMap) }
            setOnCameraMoveListener(::onCameraMoveStarted)
            setOnMapClickListener { onMapClickHandler(googleMap, it) }
            setOnMapLoadedCallback { onMapLoadedCallback() }

        }
        // These observers start only after googleMap is set, because their handlers add overlays
        // or load TorsaZo data onto it.
        observeTorsaZoLegend()
        observeTorsaZoStates()
        observeSearchState()
        observeLayerStates()

        // Exposure tracking and the rendering-complete signal are sent once the map is configured.
        layerMapViewModel.triggerTrackGroupedPinExposure()
        layerMapViewModel.onRenderingComplete()
    }

    private fun onMapClickHandler(googleMap: GoogleMap, latLng: LatLng) {
        // The zoom is taken from the camera at the moment of the click and truncated later in
        // onMapClicked.
        onMapClicked(latLng, googleMap.cameraPosition.zoom)
    }

    /**
     * Runs on every camera move callback during a move, not only at its start.
     */
    private fun onCameraMoveStarted() {
        RealtorLog.debugMethodMarker("mSearchLock: $searchLock")
        // While searchLock is set, for example during a programmatic animation, moves are not
        // reported.
        if (!searchLock) {
            layerMapViewModel.onCameraMoved()
        }
        // Cancels the pending idle timeout, so panning state ends only after a pause of
        // IDLE_CHECKER_TIMEOUT with no movement.
        idleRunnable?.let {
            handler?.removeCallbacks(it)
        }
        // A move counts as user panning only when the camera is not auto-panning and a touch
        // gesture is in progress.
        if (!autoPanning && touchActive) {
            setUserPanning(true)
        }
    }

    private fun onMapLoadedCallback() {
        // The marker pool and renderer are attached before the deep-link check starts.
        onMapLoaded()
        setupDeeplinkedLayersStateObservables()
    }

    override fun clearMap() {
        // Requests the map again, so onMapReady runs once more and reapplies the cached settings
        // and listeners.
        getMapAsync(this)
    }

    private fun applySatelliteMode(isSatelliteModeEnabled: Boolean) {
        setMapTypeSatellite(isSatelliteModeEnabled)
    }

    /**
     * true selects MAP_TYPE_NORMAL and false selects MAP_TYPE_NONE, which hides the base map.
     * Satellite mode writes the same mapType, so whichever of the two calls runs last decides the
     * type.
     */
    open fun setBackgroundEnabled(isBackgroundEnabled: Boolean) {
        RealtorLog.d(TAG, "setBackgroundEnabled: $isBackgroundEnabled")
        if (googleMap == null) {
            pendingBackgroundEnabled = isBackgroundEnabled
        } else {
            setMapTypeTiles(isBackgroundEnabled)
        }
    }

    open fun setTrafficEnabled(trafficEnabled: Boolean) {
        RealtorLog.d(TAG, "setTrafficEnabled: $trafficEnabled")
        if (googleMap == null) {
            pendingTrafficEnabled = trafficEnabled
        } else {
            googleMap?.isTrafficEnabled = trafficEnabled
        }
    }

    private fun setMapTypeSatellite(enabled: Boolean) {
        RealtorLog.d(TAG, "setMapTypeSatellite")
        val currentMapType = googleMap?.mapType
        val targetMapType = if (enabled) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        // The type is written only when it differs from the current one.
        if (currentMapType == null || currentMapType != targetMapType) {
            googleMap?.mapType = if (enabled) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        }
    }

    private fun setMapTypeTiles(enabled: Boolean) {
        RealtorLog.d(TAG, "setMapTypeTiles")
        val currentMapType = googleMap?.mapType
        val targetMapType = if (enabled) GoogleMap.MAP_TYPE_NORMAL else GoogleMap.MAP_TYPE_NONE
        if (currentMapType == null || currentMapType != targetMapType) {
            googleMap?.mapType = if (enabled) GoogleMap.MAP_TYPE_NORMAL else GoogleMap.MAP_TYPE_NONE
        }
    }

    private fun observeTrafficLayer() {
        collectFlow(layerMapViewModel.trafficLayersFlow) { event ->
            when (event) {
                is MapUiState.OnTrafficLayerChanged -> {
                    setTrafficEnabled(event.trafficLayerState)
                }
                else -> {}
            }
        }
    }

    private fun observeLayerStates() {
        observeSatelliteLayer()
        observeTrafficLayer()
        observeRasterLayers()
    }

    /**
     * isMyListings() is null when there are no arguments. The TorsaZo observers therefore run only
     * when arguments exist and IS_MY_LISTINGS is false.
     */
    private fun observeTorsaZoStates() {
        // Each of the three TorsaZo observers runs only when this check passes.
        if (isMyListings() == false) {
            observeInitialTorsaZoConfig()
            observeTorsaZoConfigUpdates()
            observeEnvironmentalRisks()
        }
    }

    private fun observeSearchState() {
        collectFlow(layerMapViewModel.mapSearchStateFlow) { event ->
            when (event) {
                is MapSearchState.OnPropertyIdsUpdated -> {
                    // Ids from the search result become strings and are handed to the TorsaZo
                    // renderer as excluded property ids.
                    updatePropertyIds(event.propertyIds.map(Long::toString))
                }
                else -> {}
            }
        }
    }

    private fun observeTorsaZoLegend() {
        collectFlow(layerMapViewModel.torsaZoLegendFlowState) { mapLegendState ->
            if (mapLegendState is MapTorsaZoLegendState.LayerDataError) {
                // Error popups are shown only while the fragment is visible, and they prefer the
                // map options dialog as their anchor.
                if (isVisible) {
                    showTorsaZoErrorMessage(R.string.top_hap_layer_error, showInMapOptions = true)
                }
            }
        }
    }

    private fun observeTorsaZoConfigUpdates() {
        // minActiveState is lowered to CREATED for TorsaZo config updates.
        collectFlow(
            layerMapViewModel.torsaZoConfigFlowState,
            minActiveState = Lifecycle.State.CREATED
        ) { mapUiState ->
            when(mapUiState) {
                is MapUiState.OnTorsaZoConfigUpdated -> {
                    // The first config received does not clear selections. Only a change from an
                    // earlier non-null config does.
                    if (torsaZoConfig != null && torsaZoConfig != mapUiState.torsaZoLayerJsonConfig) {
                        clearAllTorsaZoSelection()
                    }
                    // The config is stored before it is applied, so the next update compares
                    // against it.
                    torsaZoConfig = mapUiState.torsaZoLayerJsonConfig
                    setTorsaZoJsonConfig(mapUiState.torsaZoLayerJsonConfig)
                }
                else -> {}
            }
        }
    }

    private fun observeInitialTorsaZoConfig() {
        collectFlow(layerMapViewModel.initialTorsaZoFlowState, minActiveState = Lifecycle.State.CREATED) { mapUiState ->
            when(mapUiState) {
                is MapUiState.OnInitialTorsaZoConfigSet -> {
                    // applyTorsaZoJson does nothing when the map is null, so an initial config
                    // that arrives first is not applied.
                    applyTorsaZoJson(mapUiState.torsaZoLayerJsonConfig)
                }
                else -> {}
            }
        }

    }

    private fun observeRasterLayers() {
        collectFlow(layerMapViewModel.rasterLayersFlow) { mapUiState ->
            when (mapUiState) {
                is MapUiState.OnRasterLayersUpdated -> {
                    // Entries without tile options are skipped. Selected entries are added, which
                    // is a no-op if already present; unselected entries are removed, which is a
                    // no-op if absent.
                    mapUiState.options.forEach {
                        val tileOverlayOptions = it.tileOverlayOptions

                        if (tileOverlayOptions != null) {
                            if (it.isSelected) {
                                addTileOverlay(tileOverlayOptions)
                            } else {
                                removeTileOverlay(tileOverlayOptions)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeMapOptionsScreen() {
        // The open and close events create, show or dismiss the options dialog that fits the
        // device type.
        collectFlow(layerMapViewModel.mapOptionsScreenEventsFlow) { mapOptionScreenUIState ->
            when (mapOptionScreenUIState) {
                is MapOptionScreenUIState.OpenMapOptionsScreenState -> {
                    setMapOptionsVisible(true)
                }
                is MapOptionScreenUIState.DismissMapOptionsScreenState -> {
                    setMapOptionsVisible(false)
                }
            }
        }
    }

    private fun observeEnvironmentalRisks() {
        collectFlow(layerMapViewModel.environmentalRisksSubselectionState) { mapUiState ->
            when (mapUiState) {
                is EnvironmentalRisksLegendState.Subselection -> {
                    // Only a selected subselection that carries URL updates changes the heat map.
                    mapUiState.selectedSubselection?.dataUrlUpdates?.let {
                        applyHeatMapUpdates(it)
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeSatelliteLayer() {
        collectFlow(layerMapViewModel.satelliteLayersFlow) { mapUiState ->
            when (mapUiState) {
                is MapUiState.OnSatelliteLayerChanged -> applySatelliteMode(mapUiState.isSatelliteModeEnabled)
                else -> {}
            }
        }
    }

    private fun observeNeighborhoodZoomErrors() {
        collectFlow(layerMapViewModel.uiEventsFlow) { event->
            when (event) {
                is MapUiState.OnNeighborhoodZoomLevelError -> {
                    // The error message is a string resource id from the view-model event, shown
                    // with the default duration on the map.
                    showTorsaZoErrorMessage(event.errorMsg)
                }
                else -> {}
            }
        }
    }

    /**
     * Checked each time the view is RESUMED, tied to the view lifecycle rather than the fragment
     * lifecycle.
     */
    private fun setupDeeplinkedLayersStateObservables() {
        // Uses the view lifecycle scope, so collection stops when the view is destroyed even if
        // the fragment instance survives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkDeeplinkedLayers()
            }
        }
    }

    private fun handleMarkerSelection(marker: Marker) {
        RealtorLog.debugMethodMarker()
        // Marker clicks are ignored while the user or an animation is panning the camera.
        if (canUpdateCamera()) {
            googleMap?.cameraPosition?.let { cameraPosition ->
                val cameraZoom = cameraPosition.zoom.toInt()
                // Clears every layer's selection first when the previous click was handled, so at
                // most one marker stays selected.
                if (markerClickHandled) {
                    deselectMarkersAndPolygons()
                }
                // The zoom is truncated, so a camera zoom of 15.8 is passed as 15.
                updateMarkerState(marker, cameraZoom)
            }
        }
    }

    private fun handlePolygonClick(polygon: Polygon) {
        RealtorLog.debugMethodMarker()
        // Every registered adapter gets the polygon click, after all layer selections have been
        // cleared.
        deselectMarkersAndPolygons()
        mapAdapters.values.forEach { adapter ->
            adapter.onPolygonClick(polygon)
        }
    }

    private fun handleCameraIdle(map: GoogleMap) {
        // Schedules onIdleTimeout 100 ms after the camera settles. A camera move before then
        // removes the runnable, so panning state ends only after a real pause.
        idleRunnable = Runnable { onIdleTimeout() }
        handler = Handler().also { h ->
            idleRunnable?.let { h.postDelayed(it, IDLE_CHECKER_TIMEOUT) }
        }

        val cameraZoom = map.cameraPosition.zoom.toInt()
        // Sends the new visible region and truncated zoom to the TorsaZo renderer on every idle.
        updateVisibleRegion(map.projection.visibleRegion, cameraZoom)
    }

    private fun onIdleTimeout() {
        RealtorLog.debugMethodMarker()
        // An idle timeout ends both auto and user panning, which lets canUpdateCamera return true
        // again.
        if (autoPanning) {
            setAutoPanning(false)
        }
        setUserPanning(false)
    }

    // Helper functions
    private fun setUserPanning(flag: Boolean) {
        // The early return means the view model receives exactly one start and one finish per
        // panning gesture.
        if (flag == userPanning) return
        RealtorLog.d(TAG, "setAutoPanning: $flag")
        userPanning = if (flag) {
            // Forgetting lastBounds lets a later selectLayer or moveMapToPolygon with the same
            // bounds animate again after the user has moved away.
            lastBounds = null
            layerMapViewModel.onUserPanningStart()
            true
        } else {
            layerMapViewModel.onUserPanningFinish()
            false
        }
    }

    private fun setAutoPanning(flag: Boolean) {
        if (autoPanning == flag) return
        RealtorLog.d(TAG, "setAutoPanning: $flag")
        autoPanning = flag
    }

    private fun isMyListings(): Boolean? {
        // getBoolean returns false for a missing key, so the result is null only when the fragment
        // has no arguments.
        return arguments?.getBoolean("IS_MY_LISTINGS")
    }

    /**
     * Only the first adapter that returns properties for the marker is used; the loop breaks after
     * it. Those properties are then offered to every layer. If no layer selects them, the click
     * goes to the TorsaZo renderer.
     */
    private fun updateMarkerState(marker: Marker, cameraZoom: Int) {
        RealtorLog.d(TAG, "onMarkerClick")
        // Reset first, so the flag reflects only this click when handleMarkerSelection checks it
        // on the next one.
        markerClickHandled = false
        for (adapter in mapAdapters.values) {
            val markerProps = adapter.onMarkerClick(marker)
            if (markerProps != null) {
                layerManager.layers.forEach { layer ->
                    if (selectMarker(layer, markerProps)) {
                        markerClickHandled = true
                    }
                }
                break
            }
        }

        // Notify when no layer handled the marker
        if (!markerClickHandled) {
            // The zoom is passed on so the TorsaZo renderer can handle the click at the current
            // level.
            notifyMarkerClicked(marker, cameraZoom)
        }
    }

    open fun notifyMarkerClicked(marker: Marker, zoom: Int) {
        torsaZoRenderer.onMarkerClicked(marker, zoom)
    }

    override fun onTouchStart(motionEvent: MotionEvent) {
        RealtorLog.debugMethodMarker()
        // A new touch clears the active flag until a motion event follows. The view model is told
        // the camera may move.
        touchActive = false
        layerMapViewModel.onCameraMoved()
    }

    override fun onMotionEvent(motionEvent: MotionEvent) {
        RealtorLog.debugMethodMarker()
        // Any motion unlocks camera-move reporting and records the point used to resolve marker
        // taps.
        searchLock = false
        touchActive = true
        lastTouchPoint = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
        // Touching the map closes the legend dropdown.
        layerMapViewModel.setMapLegendDropdownState(false)
    }

    private fun toScreenPoint(map: GoogleMap, latlng: LatLng) = map.projection.toScreenLocation(latlng)

    override fun onDismiss() {
        // getZoom returns 0 when there is no map, so the check then receives zoom 0.
        layerMapViewModel.checkNeighborhoodZoomLevel(getZoom())
    }

    open fun updatePropertyIds(propertyIds: List<String>) {
        torsaZoRenderer.updateExcludedPropertyIds(propertyIds)
    }

    open fun selectProperty(propertyId: String) {
        torsaZoRenderer.selectParcel(propertyId)
    }

    open fun setTorsaZoJsonConfig(jsonConfig: String) {
        torsaZoRenderer.updateJsonConfig(jsonConfig)
    }

    override fun selectLayer(layer: MapLayer<*>) {
        RealtorLog.d(TAG, "moveMapToLayer")
        // Bounds are built from both polygon and marker properties of the layer; nothing moves
        // when the layer has neither.
        val polygonPropertyList: Set<PolygonProperties<Any>>? = layer?.allPolygonProperties
        val markerPropertyList: Set<MarkerProperties<Any>>? = layer?.allMarkerProperties

        val positionList = LatLngBounds.builder()
        var hasElements = false

        if (polygonPropertyList != null && polygonPropertyList.isNotEmpty()) {
            hasElements = true
            for (polygonProperties in polygonPropertyList) {
                val radiusMeters: Float? = polygonProperties.radiusMeters
                val polygonList = polygonProperties.points
                // A polygon with a radius must be a single point; Preconditions rejects any other
                // shape. The camera then fits a square of that radius around the point.
                if (radiusMeters != null) {
                    Preconditions.checkArgument(
                        polygonList != null && polygonList.size == 1 && polygonList[0].size == 1
                    )
                    val coordinate = polygonList?.firstOrNull()?.firstOrNull()
                    includeRadiusBounds(positionList, radiusMeters, coordinate)
                } else if (polygonList != null && polygonList.size == 1 && polygonList[0].size == 1) {
                    val coordinate = polygonList[0][0]
                    includeRadiusBounds(positionList, AWAY_TARGET_POSITION_RADIUS, coordinate)
                } else {
                    // Any other polygon contributes all of its vertices to the bounds.
                    polygonList?.forEach { polygon ->
                        polygon.forEach { coordinate ->
                            positionList.include(LatLongUtils.toLatLng(coordinate))
                        }
                    }
                }
            }
        }

        if (markerPropertyList != null && markerPropertyList.isNotEmpty()) {
            hasElements = true
            for (markerProperties in markerPropertyList) {
                val dataCoordinate = markerProperties.location
                // Markers without a location are left out of the bounds.
                if (dataCoordinate != null) {
                    positionList.include(LatLongUtils.toLatLng(dataCoordinate))
                }
            }
        }

        if (hasElements) {
            val newBounds = positionList.build()
            // Unchanged bounds are skipped. The new bounds are stored even without a map so that
            // onMapReady can animate to them.
            if (newBounds != lastBounds) {
                lastBounds = newBounds
                if (googleMap != null) {
                    animateToBounds(newBounds)
                }
            }
        }
    }

    private fun includeRadiusBounds(
        bounds: LatLngBounds.Builder,
        radiusMeters: Float?,
        center: LatLong?
    ) {
        // Returns without touching the builder when the center is null. A null radius also adds
        // nothing.
        val centerLatLng = center?.let { LatLongUtils.toLatLng(it) } ?: return
        // northwest is the center moved +radius in latitude and −radius in longitude, and
        // southeast the reverse. All four corners of that box are included, so the bounds span
        // twice the radius in each axis.
        radiusMeters?.let { radius ->
            val northwest = LatLongUtils.offsetLatitude(centerLatLng, radius.toDouble())
                .let { LatLongUtils.offsetLongitude(it, -radius.toDouble()) }
            val southeast = LatLongUtils.offsetLatitude(centerLatLng, -radius.toDouble())
                .let { LatLongUtils.offsetLongitude(it, radius.toDouble()) }
            bounds.include(LatLng(northwest.latitude, northwest.longitude))
            bounds.include(LatLng(northwest.latitude, southeast.longitude))
            bounds.include(LatLng(southeast.latitude, southeast.longitude))
            bounds.include(LatLng(southeast.latitude, northwest.longitude))
        }
    }

    override fun addLayer(layer: MapLayer<*>) {
        RealtorLog.d(TAG, "addOrUpdateLayer")
        if (layer != null) {
            // Layer changes must run on the main thread, where the renderer and the refresh ticks
            // also run.
            Preconditions.checkArgument(
                Looper.myLooper() == Looper.getMainLooper()
            )
            // A layer that is already registered is not added again, but it is still re-rendered
            // below.
            if (!layerManager.containsLayer(layer)) {
                layerManager.addLayer(layer)
            }
            mapRenderer?.updateLayer(layer)
            // Starts the refresh ticks if none are running, so the renderer's queued work gets
            // drawn.
            refreshPins()
        }
    }

    override fun removeLayer(layer: MapLayer<*>) {
        RealtorLog.d(TAG, "removeLayer")
        if (layer != null) {
            Preconditions.checkArgument(
                Looper.myLooper() == Looper.getMainLooper()
            )
            if (layerManager.containsLayer(layer)) {
                // The selection is cleared while the layer is still registered, and the data is
                // cleared before updateLayer so the renderer processes the now-empty layer.
                deselectMarkerAndPolygon(layer)
                layerManager.removeLayer(layer)
                layer.clearData()
                mapRenderer?.updateLayer(layer)
                refreshPins()
            }
        }
    }

    private fun refreshPins() {
        RealtorLog.d(TAG, "refreshPins")
        // At most one subscription exists at a time. Calls while a cycle is running add nothing,
        // because the running cycle drains the newly queued work too.
        synchronized(pinRefreshAction) {
            if (pinRefreshDisposable == null) {
                pinRefreshDisposable = pinRefreshFlow?.subscribe(pinRefreshAction) { throwable ->
                    RealtorLog.d(TAG, "refreshPins error: ${throwable.message}")
                }
            }
        }
    }

    override fun moveMapToLatLngZoom(latLngZoom: String) {
        // Only stored here; the camera moves when a refresh cycle completes with default zoom
        // enabled.
        latLngZoomStr = latLngZoom
    }


    override fun deselectMarkerAndPolygon(layer: MapLayer<*>, clearTorsaZo: Boolean) {
        RealtorLog.d(TAG, "deselectMarkerAndPolygon")
        val marker = layer?.clearSelectedMarker()
        // The cleared marker is re-rendered so it is drawn unselected, and the cleared polygon is
        // removed from the map.
        if (marker != null) mapRenderer?.refreshMarker(marker)
        val polygon = layer?.clearSelectedPolygon()
        if (polygon != null) mapRenderer?.removePolygon(polygon)
        // The TorsaZo selection is cleared only when the caller asks for it.
        if (clearTorsaZo) {
            clearTorsaZoSelection()
        }
    }

    /**
     * A non-null layer that rejects the properties returns false before any state changes. A null
     * layer is treated as accepting. Null properties fall back to the TorsaZo property id, but only
     * when the integration is enabled and the id is non-empty.
     */
    override fun selectMarker(layer: MapLayer<*>, markerProperties: MarkerProperties<*>, torsaZoPropId: String): Boolean {
        RealtorLog.d(TAG, "selectMarker")
        var selectionMade = false
        // The layer's selectMarker runs first and can veto the selection; the properties are then
        // used unchanged.
        val resolvedMarker = if (layer == null || layer.selectMarker(markerProperties as MarkerProperties<Any>)) {
            markerProperties as MarkerProperties<Any>
        } else {
            return false
        }

        if (resolvedMarker != null) {
            selectionMade = true
            // The marker's property id, when present, is also selected in the TorsaZo renderer.
            resolvedMarker.dataPropertyId?.let { selectProperty(it) }
            // All renderer selections are cleared before the new marker is marked selected, so
            // only one marker shows as selected.
            clearSelections()
            mapRenderer?.updateSelectedMarker(resolvedMarker)
            mapRenderer?.refreshMarker(resolvedMarker)
            // If the layer has a polygon for the selected marker, the renderer replaces its drawn
            // version with the selected one.
            val polygon = layer?.selectPolygon(resolvedMarker)
            if (polygon != null) {
                mapRenderer?.replacePolygon(polygon)
            }
        } else if (layerMapViewModel.isTorsaZoIntegrationEnabled() && torsaZoPropId.isNotEmpty()) {
            selectionMade = true
            selectProperty(torsaZoPropId)
        }
        return selectionMade
    }

    override fun getZoom(): Float {
        RealtorLog.d(TAG, "getZoom")
        // Returns 0 when the map is not ready yet.
        return googleMap?.cameraPosition?.zoom ?: 0f
    }

    override val mapCenter: LatLng?
        get() {
            RealtorLog.d(TAG, "getMapCenter")
            return googleMap?.cameraPosition?.target
        }

    override fun setMapCenter(location: LatLng, zoom: Float) {
        RealtorLog.d(TAG, "setMapCenter")
        // Unlike most setters here, a center requested before the map exists is not cached.
        if (googleMap != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoom)
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    override fun setMapSatelliteModeEnabled(enabled: Boolean) {
        RealtorLog.d(TAG, "setMapSatelliteModeEnabledSrp: $enabled")
        if (googleMap == null) {
            pendingSatelliteMode = enabled
        } else {
            setMapTypeSatellite(enabled)
        }
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        RealtorLog.debugMethodMarker()
        // The value is stored first so onMapReady can replay it.
        myLocationEnabled = enabled
        if (googleMap != null) {
            // Enabling the location layer throws SecurityException without location permission;
            // the error is logged and the rest of the settings in this block are skipped.
            try {
                googleMap?.isMyLocationEnabled = enabled
                // The built-in location button and compass stay hidden whenever the location
                // setting is applied.
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                googleMap?.uiSettings?.isCompassEnabled = false
            } catch (e: SecurityException) {
                logMapError(e)
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        RealtorLog.d(TAG, "setPadding")
        // Before the map exists the values are cached, and onMapReady applies them.
        if (googleMap == null) {
            paddingLeft = left
            paddingTop = top
            paddingRight = right
            paddingBottom = bottom
        } else {
            googleMap?.setPadding(left, top, right, bottom)
        }
    }

    override fun setDefaultZoomEnable(isEnabled: Boolean) {
        defaultZoomEnabled = isEnabled
    }

    override fun hasLayer(layer: MapLayer<*>): Boolean {
        RealtorLog.d(TAG, "containsLayer")
        return layerManager.containsLayer(layer)
    }

    override fun getLatLngBounds(): LatLngBounds? {
        RealtorLog.d(TAG, "getLatLngBounds")
        // The visible region accounts for map padding, unlike getCurrentBounds.
        return googleMap?.projection?.visibleRegion?.latLngBounds
    }

    override fun getCurrentBounds(): LatLngBounds? {
        RealtorLog.d(TAG, "getLatLngBoundsWithoutPadding")
        // Projects the four corners of the full view, so padding is ignored. It returns null if
        // the map, projection or view is missing.
        val map = googleMap ?: return null
        val projection = map.projection ?: return null
        val view = view ?: return null
        val width = view.width
        val height = view.height

        val topLeft = projection.fromScreenLocation(Point(0, 0))
        val topRight = projection.fromScreenLocation(Point(width, 0))
        val bottomLeft = projection.fromScreenLocation(Point(0, height))
        val bottomRight = projection.fromScreenLocation(Point(width, height))

        return LatLngBounds.builder()
            .include(topLeft)
            .include(topRight)
            .include(bottomLeft)
            .include(bottomRight)
            .build()
    }

    override val touchDetection: ITouchDetection get() = this

    override fun registerLayerAdapter(key: Any, adapter: IMapLayerAdapter<*>) {
        RealtorLog.d(TAG, "addMapAdapter")
        // A key that is already registered has its adapter replaced. The unchecked cast lets each
        // adapter receive untyped marker and polygon callbacks.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Need to be called from main thread"
        }
        Preconditions.checkNotNull(key)
        Preconditions.checkNotNull(adapter)
        mapAdapters[key] = adapter as IMapLayerAdapter<Any>
    }

    open fun loadTorsaZoConfig(context: Context, viewModel: LayerMapViewModel, googleMap: GoogleMap, jsonConfig: String) {
        torsaZoRenderer.initialize(context, viewModel, googleMap, jsonConfig)
    }

    open fun clearTorsaZoSelection() {
        torsaZoRenderer.clearAllSelections()
    }

    open fun clearAllTorsaZoSelection() {
        torsaZoRenderer.clearAllSelections()
    }

    override fun initializeMap() {
        RealtorLog.debugMethodMarker()
        // Notifies the view model only if the map has loaded; otherwise onMapLoaded sends the same
        // notification later.
        synchronized(lock) {
            if (mapLoaded) {
                layerMapViewModel.onMapLoaded()
            }
        }
    }

    private fun onMapLoaded() {
        RealtorLog.d(TAG, "onMapLoaded")
        // Creates a pool of 200 markers and attaches the renderer, so no pins can be drawn before
        // this point.
        if (isAdded && !isDetached) {
            mapLoaded = true
            val pool = MarkerPool(googleMap, 200)
            markerPool = pool
            mapRenderer?.attach(googleMap, pool)
            synchronized(lock) {
                layerMapViewModel.onMapLoaded()
            }
        } else {
            logMapError(Exception("onMapLoaded : no activity"))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Cancelling the previous job means rapid configuration changes lead to a single
        // visible-region update, 100 ms after the last one.
        configChangeJob?.cancel()
        configChangeJob = lifecycleScope.launch {
            delay(100L)
            // Reads the region after the delay so it reflects the new layout.
            val visibleRegion = googleMap?.projection?.visibleRegion
            val cameraZoom = googleMap?.cameraPosition?.zoom?.toInt()
            if (visibleRegion != null && cameraZoom != null) {
                updateVisibleRegion(visibleRegion, cameraZoom)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RealtorLog.debugMethodMarker()
        // Stops any running refresh cycle under the same lock used by refreshPins and the ticks.
        synchronized(pinRefreshAction) {
            if (pinRefreshDisposable != null) {
                pinRefreshDisposable?.dispose()
                pinRefreshDisposable = null
            }
        }
        // Stops any camera animation and unregisters every map listener set in onMapReady, so no
        // callback reaches this fragment after it is destroyed.
        googleMap?.stopAnimation()
        googleMap?.setOnMapLoadedCallback(null)
        googleMap?.setOnMarkerClickListener(null)
        googleMap?.setOnPolygonClickListener(null)
        googleMap?.setOnCameraIdleListener(null)
        googleMap?.setOnCameraMoveListener(null)
        googleMap?.setOnMapClickListener(null)
        mapLoaded = false
        popupMessage?.close()
        popupMessage = null
        // Removes the pending idle timeout so onIdleTimeout cannot run after destruction.
        idleRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    override fun setLayerVisibility(layer: MapLayer<*>, visible: Boolean) {
        RealtorLog.d(TAG, "setLayerVisible")
        // Nothing happens when the visibility is unchanged. A layer that is not registered only
        // has its flag set and is not re-rendered.
        if (layer != null && layer.isVisible != visible) {
            layer.isVisible = visible
            if (hasLayer(layer)) {
                mapRenderer?.updateLayer(layer)
                refreshPins()
            }
        }
    }

    open fun moveToLatLng(latLng: LatLng, zoom: Int) {
        // Passes the map click to the TorsaZo renderer with the truncated zoom.
        torsaZoRenderer.onMapClicked(latLng, zoom)
    }

    open fun updateVisibleRegion(visibleRegion: VisibleRegion, zoom: Int) {
        torsaZoRenderer.onMapCameraIdle(visibleRegion, zoom)
    }

    override fun isMapReady(): Boolean {
        return googleMap != null
    }

    override fun isMapLoaded(): Boolean = mapLoaded

    fun isAutoPanning(): Boolean {
        return autoPanning
    }

    override fun deselectMarkersAndPolygons(clearTorsaZo: Boolean) {
        RealtorLog.d(TAG, "deselectMarkersAndPolygons")
        // Visits every registered layer and clears its marker and polygon selections, passing the
        // TorsaZo choice on.
        layerManager.layers.forEach { mapLayer ->
            deselectMarkerAndPolygon(mapLayer, clearTorsaZo)
        }
    }

    override fun moveMapToPolygon(coordinatesList: List<*>) {
        RealtorLog.d(TAG, "moveMapToPolygon")
        if (coordinatesList.isNotEmpty()) {
            val positionList = LatLngBounds.builder()
            for (coordinate in coordinatesList) {
                // Each element must be a LatLong; any other type fails the cast.
                positionList.include(LatLongUtils.toLatLng(coordinate as LatLong))
            }
            val newBounds = positionList.build()
            // Bounds equal to the last request are skipped, as in selectLayer.
            if (newBounds != lastBounds) {
                lastBounds = newBounds
                if (googleMap != null) {
                    animateToBounds(newBounds)
                }
            }
        }
    }

    private fun animateToBounds(newBounds: LatLngBounds) {
        RealtorLog.d(TAG, "animateCamera")
        // Locks camera-move reporting for the animation and marks auto-panning, which stays set
        // until the idle timeout after the camera stops.
        searchLock = true
        userPanning = false
        // Stops any running animation; its callback's onCancel does nothing.
        googleMap?.stopAnimation()
        setAutoPanning(true)
        // Flushes queued renderer work before the camera moves.
        mapRenderer?.drainQueues()
        // Uses 0 extra padding; the map's own padding still applies.
        val cu = CameraUpdateFactory.newLatLngBounds(newBounds, 0)

        if (animateCamera) {
            if (firstAnimation) {
                firstAnimation = false
                googleMap?.animateCamera(cu,
                    ANIMATION_DURATION, cameraCallback)
            } else {
                googleMap?.animateCamera(cu,
                    ANIMATION_DURATION, cameraCallback)
            }
        } else {
            googleMap?.moveCamera(cu)
        }
    }

    private val cameraCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            // On a completed animation the view model is told auto-panning ended and camera-move
            // reporting resumes. A cancelled animation leaves searchLock set until the next touch
            // motion.
            layerMapViewModel.onAutoPanningFinish()
            searchLock = false
        }
        override fun onCancel() {
            // No-op
        }
    }

    /**
     * The TorsaZo renderer sees the click only when no map card is visible. Pins are redrawn and
     * refreshed on every click.
     */
    private fun onMapClicked(latLng: LatLng, zoom: Float) {
        RealtorLog.debugMethodMarker()
        // The click is truncated to an integer zoom before it reaches the TorsaZo renderer.
        if (!layerMapViewModel.isMapCardVisible) moveToLatLng(latLng, zoom.toInt())
        mapRenderer?.updateLayers()
        refreshPins()
        layerMapViewModel.onMapClick()
        layerMapViewModel.setMapLegendDropdownState(false)
    }

    override fun projectPoints(coordinateList: List<*>): List<LatLng> {
        RealtorLog.d(TAG, "getLatLngList")
        val coordinates = mutableListOf<LatLng>()

        // Returns an empty list when the input is empty or the map is not ready. Each element must
        // be a screen Point.
        if (!coordinateList.isNullOrEmpty() && googleMap != null) {
            val projection = googleMap?.projection

            for (point in coordinateList) {
                projection?.fromScreenLocation(point as Point)?.let { coordinates.add(it) }
            }
        }

        return coordinates
    }

    override fun addMarker(markerProperties: MarkerProperties<*>) {
        RealtorLog.d(TAG, "updateMarker")
        markerProperties?.let {
            // The properties are only re-rendered. This does not register them with any layer.
            mapRenderer?.refreshMarker(it as MarkerProperties<Any>)
        }
    }

    open fun zoomTo(zoomLevel: Float) {
        // Changes only the zoom, without animation, and does nothing when the map is null.
        val cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel)
        googleMap?.moveCamera(cameraUpdate)
    }

    open fun canUpdateCamera(): Boolean {
        RealtorLog.debugMethodMarker()
        return !userPanning && !autoPanning
    }

    fun logMapError(e: Exception) {
        RealtorLog.e(
            LayerMapFragment::class.java.simpleName,
            "Map error occurred",
            e
        )
    }

    private fun moveCameraToPendingPosition() {
        // Null or empty strings are skipped. MapUtil parses the string into a full camera
        // position, which then replaces the current camera.
        latLngZoomStr?.takeIf { it.isNotEmpty() }?.let {
            val cameraPosition = MapUtil.parseCameraPosition(it ?: "")
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    private fun applyHeatMapUpdates(dataUrlUpdates: SubSelectionDataUrlUpdates) {
        // Only the most recently added overlay is updated, and its tile provider must be a
        // HeatMapUrlTileProvider.
        if (tileOverlays.isNotEmpty() && currentTileOptions != null) {
            val tileOptions = currentTileOptions!!
            val tileProvider = tileOptions.tileProvider as HeatMapUrlTileProvider
            // Changes one URL template parameter. For example, key "year" with value 2 sets that
            // parameter to "2".
            tileProvider.setTemplateParameter(dataUrlUpdates.key, dataUrlUpdates.value.toString())
            // Removing and re-adding the overlay makes the map fetch tiles again with the new URL.
            // If this was the only overlay, the removal clears currentTileOptions, and the add
            // sets it again.
            removeTileOverlay(tileOptions)
            addTileOverlay(tileOptions)
        }
    }

    private fun applyTorsaZoJson(torsaZoJsonConfig: String) {
        googleMap?.let { map ->
            loadTorsaZoConfig(requireContext(), layerMapViewModel, map, torsaZoJsonConfig)
        }
    }

    private fun addTileOverlay(tileOverlayOptions: TileOverlayOptions) {
        // Without a map the options are neither added nor kept; duplicates are skipped by key.
        if (googleMap != null && !tileOverlays.containsKey(tileOverlayOptions)) {
            tileOverlays[tileOverlayOptions] = googleMap?.addTileOverlay(tileOverlayOptions)
            // The latest added overlay becomes the target for heat map updates.
            currentTileOptions = tileOverlayOptions
        }
    }

    private fun removeTileOverlay(tileOverlayOptions: TileOverlayOptions) {
        // remove returns null when the options are not on the map, so removing an absent overlay
        // does nothing.
        tileOverlays.remove(tileOverlayOptions)?.remove()
        // Once no overlays remain, heat map updates have nothing to act on.
        if (tileOverlays.isEmpty()) {
            currentTileOptions = null
        }
    }

    private fun setMapOptionsVisible(visible: Boolean) {
        // Runs pending transactions first so a dialog shown moments ago is found by its tag
        // instead of being created twice.
        requireActivity().supportFragmentManager.executePendingTransactions()

        // Check if dialog already exists
        var mapOptionsDialogFragment = findMapOptionsFragment()
        if (mapOptionsDialogFragment == null) {
            mapOptionsDialogFragment = createMapOptionsFragment()
        }

        // Shows the dialog under the class-name tag that findMapOptionsFragment looks up, and runs
        // the transaction at once so isAdded is current for the next call.
        if (visible) {
            if (!mapOptionsDialogFragment.isAdded) {
                (mapOptionsDialogFragment as? DialogFragment)?.show(
                    requireActivity().supportFragmentManager,
                    mapOptionsDialogFragment.javaClass.simpleName
                )
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        } else {
            if (mapOptionsDialogFragment.isAdded) {
                // Close the dialog
                (mapOptionsDialogFragment as? BottomSheetDialogFragment)?.dismiss()
                (mapOptionsDialogFragment as? DialogFragment)?.dismiss()
            }
        }
    }

    private fun showTorsaZoErrorMessage(
        @StringRes messageText: Int,
        intervalLength: Long = 4000L,
        showInMapOptions: Boolean = false
    ) {
        // One popup instance is reused across errors. Each call reconfigures its duration, text
        // and dismiss link.
        val message = popupMessage ?: PopupMessage(requireContext())
        popupMessage = message
        message.setDisplayDuration(intervalLength)
            ?.setOutsideTouchable(false)
            ?.setMessageTextRes(messageText)
            ?.setLinkTextRes(R.string.popup_dismiss)
            ?.setOnClickListener { popupMessage?.dismiss() }

        if (showInMapOptions) {
            // Try to show popup anchored to map options fragment first
            findMapOptionsFragment().let { mapOptionsFragment ->
                mapOptionsFragment?.view.let { mapOptionsDialogView ->
                    if (mapOptionsDialogView != null) {
                        // Tablets and phones use different vertical offsets when the popup is
                        // anchored to the options dialog.
                        val yLocation = if (context?.xIsTablet() == true) {
                            resources.getDimensionPixelSize(R.dimen.popup_y_location_tablet)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.popup_y_location)
                        }
                        popupMessage?.setYLocation(yLocation)?.let {
                            it.showAt(mapOptionsDialogView)
                            // Once shown over the options dialog, the method returns and skips the
                            // fallback below.
                            return
                        }
                    }
                }
            }
        }

        // Fallback: show on the map
        popupMessage?.setYLocation(requireContext().popupYLocation())
            ?.show()
    }

    private fun findMapOptionsFragment(): Fragment? {
        // The lookup uses the activity's fragment manager, where setMapOptionsVisible shows the
        // dialog.
        return requireActivity().supportFragmentManager
            .findFragmentByTag(getMapOptionsFragmentTag())
    }

    private fun getMapOptionsFragmentTag(): String {
        // The tag is the simple class name of the dialog type that createMapOptionsFragment builds
        // for this device.
        return if (context?.xIsTablet() == true) {
            MapOptionsDialogFragment::class.java.simpleName
        } else {
            MapOptionsBottomSheetFragment::class.java.simpleName
        }
    }

    private fun createMapOptionsFragment(): DialogFragment {
        return if (context?.xIsTablet() == true) {
            // Tablets get a centered dialog; phones get a bottom sheet.
            MapOptionsDialogFragment()
        } else {
            MapOptionsBottomSheetFragment()
        }
    }

    private inner class PinRefreshAction : Consumer<Long> {
        @Throws(Exception::class)
        fun onPinRefreshTick(aLong: Long) {
            // Ticks during auto-panning do nothing, so pins are not drawn while the camera
            // animates.
            if (!autoPanning) {
                mapRenderer?.let { renderer ->
                    if (renderer.drainQueues()) {
                        synchronized(pinRefreshAction) {
                            pinRefreshDisposable?.dispose()
                            pinRefreshDisposable = null
                            layerMapViewModel.onRenderingComplete()
                            // With default zoom enabled, the camera zooms to 18 first; a stored
                            // camera position, when present, then replaces that camera.
                            if (defaultZoomEnabled) {
                                zoomTo(18f)
                                moveCameraToPendingPosition()
                            }
                        }
                    }
                }
            }
        }

        @Throws(Exception::class)
        override fun accept(aLong: Long) = onPinRefreshTick(aLong)
    }

    override fun clearSelections() {
        mapRenderer?.deselectAll()
    }

    companion object {
        private val TAG = LayerMapFragment::class.java.simpleName

        /**
         * Integer division gives 16 ms between refresh ticks.
         */
        private const val TOCK = (1000 / 60)

        private const val ANIMATION_DURATION = 500
        /**
         * Milliseconds the camera must stay idle before the panning flags are cleared.
         */
        private const val IDLE_CHECKER_TIMEOUT = 100L
        /**
         * Half-width of the box used to frame a single point with no radius in selectLayer.
         */
        private const val AWAY_TARGET_POSITION_RADIUS = 5000f

        fun newInstance(
            options: GoogleMapOptions?,
            mapPageType: MapPageType,
            isMyListings: Boolean
        ): LayerMapFragment {
            val args = Bundle().apply {
                putParcelable("MAP_PAGE_TYPE", mapPageType)
                putBoolean("IS_MY_LISTINGS", isMyListings)
                // The options are stored under MapOptions only when they carry a camera with a
                // real zoom; a NaN zoom counts as no camera position.
                if (options != null) {
                    val camera = options.camera
                    if (camera == null || java.lang.Float.isNaN(camera.zoom)) {
                        // There is no camera position
                    } else {
                        putParcelable("MapOptions", options)
                    }
                }
            }
            return LayerMapFragment().apply {
                arguments = args
            }
        }
    }
}
