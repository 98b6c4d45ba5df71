/*
 * Turns the map-options state from MapOptionsManager into separate flows for each map layer
 * (satellite, traffic, schools, raster, TorsaZo config and legend) and into one-shot UI events for
 * the map screen. Options only start flowing after initializeMapOptionsManager runs, because that
 * call starts the collector that feeds onMapOptionsState. Each successful options state then
 * passes through a fixed sequence of emit helpers. Those helpers share mutable fields:
 * currentTorsaZoLayers, torsaZoConfigured, currentLegend and neighborhoodSelected. Router
 * navigation targets are collected from init: LDP layers are applied at once, while deep-link
 * parameters are stored until applyDeepLinkLayers runs after options load. The rest forwards map
 * callbacks, SDK errors and metrics to events, analytics and logs.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.data.model.MapOptionLegendType
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.domain.extension.*
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsMetadata
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.domain.usecase.TrackGroupedPinExposureUseCase
import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParametersData
import com.belvelix.functional.rdc_map.presentation.ui.promo.TorsaZoPromotionType
import com.belvelix.functional.rdc_map.presentation.ui.state.EnvironmentalRisksLegendState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionScreenUIState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionScreenUIState.DismissMapOptionsScreenState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionScreenUIState.OpenMapOptionsScreenState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapSearchState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapTorsaZoLegendState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.MapOptionInitialState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnAutoPanningFinishState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnInitialTorsaZoConfigSet
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnMapClickState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnMapLoadedState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnNeighborhoodZoomLevelError
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnRasterLayersUpdated
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnRenderingCompleteState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnSatelliteLayerChanged
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnSchoolLayerDisabled
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnSchoolLayerEnabled
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnSchoolLayerUpdated
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnTorsaZoConfigUpdated
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnTrafficLayerChanged
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnUpdateFabIcon
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnUserPanningFinishState
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState.OnUserPanningStartState
import com.belvelix.functional.rdc_map.presentation.ui.state.TorsaZoLegendMetadata
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.functional.rdc_map.util.MapCameraMovedSampler
import com.belvelix.functional.rdc_map.util.TorsaZoTrackingUtils
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.torsazo.sdk.TorsaZoAnalyticsData
import com.torsazo.sdk.TorsaZoError
import com.torsazo.sdk.TorsaZoMetric
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.belvelix.functional.rdc_map.presentation.viewmodel.onTorsaZoLayerDataLoaded as torsaZoLayerDataLoaded
import com.belvelix.functional.rdc_map.presentation.viewmodel.onTorsaZoNeighborhoodClicked as torsaZoNeighborhoodClick
import com.belvelix.functional.rdc_map.presentation.viewmodel.onTorsaZoParcelClicked as torsaZoParcelClick
import com.belvelix.functional.rdc_map.presentation.viewmodel.onTorsaZoPostalCodeClicked as torsaZoPostalCodeClick

@HiltViewModel
class LayerMapViewModel @Inject constructor(
   private val settings: ISettings,
   private val mapStateManager: MapStateManager,
   internal val mapOptionsManager: MapOptionsManager,
   private val appRouter: Router,
   private val trackerManager: RDCTrackerManager,
   private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
   private val trackGroupedPinExposureUseCase: TrackGroupedPinExposureUseCase,
) : ViewModel() {

    /**
     * Counts TorsaZo errors that were pushed to the legend; onTorsaZoLayerError stops pushing once
     * it reaches MAX_LAYER_RETRY_COUNT.
     */
    private val errorCount = MutableStateFlow(0)
    /**
     * Wall-clock time of the last TorsaZo error seen while under the cap, whether it was shown or
     * not; errors closer than 5000 ms to it are not shown.
     */
    private var lastLayerTimestamp: Long = 0L

    /**
     * Set from the selected item's isDefaultSelected or from the metadata's sendExcludeIds. While
     * it is false, every config carries an empty layer list.
     */
    private var torsaZoConfigured = false
    /**
     * Legend that the TorsaZo legend flow is currently showing. It is set only after validation
     * passes and is cleared on dismiss or error, so dismiss events can name the legend being
     * removed.
     */
    internal var currentLegend: MapLayerLegend? = null
    /**
     * Legend of the first selected RASTER_LAYER item, or null when none is selected; refreshed on
     * each options update.
     */
    var rasterLegend: MapLayerLegend? = null
        private set
    /**
     * Selected TOP_HAP_LAYER items from the latest options update; read only through
     * getCurrentTorsaZoLayers.
     */
    private var currentTorsaZoLayers: List<MapOptionItem> = emptyList()
    /**
     * True only while the first selected TOP_HAP_LAYER item is "Neighborhoods" and has a
     * layerTitle; checkNeighborhoodZoomLevel does nothing while it is false.
     */
    private var neighborhoodSelected: Boolean = false
    /**
     * Holds 0 or 1, so the zoom-level error is emitted once per stretch of low zoom rather than on
     * every camera change.
     */
    private var neighborhoodErrorCount: Int = 0

    /**
     * Deep-link options captured by the init collector, consumed and cleared by
     * applyDeepLinkLayers.
     */
    private var navigationParameters: MapOptionsNavigationParametersData? = null
    /**
     * Whether a map card is showing; isMapCardVisible reads its current value synchronously.
     */
    private val mapCardVisible = MutableStateFlow(false)
    val isMapCardVisible get() = mapCardVisible.value

    /**
     * State flow that exposes environmental risks legend panel visibility.
     */
    private val environmentalRisksVisibility =
        MutableStateFlow(
            EnvironmentalRisksLegendState.Visibility(visible = false),
        )
    val environmentalRisksVisibilityState get() = environmentalRisksVisibility

    /**
     * Shared flow to emit the selected legend sub-section.
     */
    private val environmentalRisksSubselection = MutableSharedFlow<EnvironmentalRisksLegendState>()
    val environmentalRisksSubselectionState get() = environmentalRisksSubselection

    companion object {
        /**
         * Upper bound on how many TorsaZo errors become LayerDataError legend states.
         */
        private const val MAX_LAYER_RETRY_COUNT = 5
    }

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * waits for every active collector to take it.
     */
    internal val uiEvents = MutableSharedFlow<Any>()
    val uiEventsFlow: SharedFlow<Any> = uiEvents



    /**
     * Listing ids arrive as strings and are parsed to Long; ids that don't parse are dropped, e.g.
     * ["12", "x7", "40"] becomes [12, 40]. Upstream runs only while someone collects, and Initial
     * is shown until the first mapping.
     */
    private val _mapSearchState: StateFlow<MapSearchState> =
        mapStateManager.observeListingIds()
            .map { listingIds ->
                MapSearchState.OnPropertyIdsUpdated(listingIds.mapNotNull { it.toLongOrNull() })
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = MapSearchState.Initial,
            )
    val mapSearchStateFlow: StateFlow<MapSearchState> = _mapSearchState
    /**
     * Carries the open and dismiss events for the map options screen; like uiEvents, an event is
     * lost if emitted with no collector.
     */
    private val mapOptionsScreenEvents = MutableSharedFlow<MapOptionScreenUIState>()
    val mapOptionsScreenEventsFlow: SharedFlow<MapOptionScreenUIState> =
        mapOptionsScreenEvents.asSharedFlow()

    /**
     * Each layer flow is a StateFlow, so an emit equal to the current value is not redelivered and
     * late collectors get only the latest state.
     */
    private val satelliteLayerState = MutableStateFlow<MapUiState>(MapOptionInitialState)
    val satelliteLayersFlow: StateFlow<MapUiState> = satelliteLayerState.asStateFlow()

    private val trafficLayerState = MutableStateFlow<MapUiState>(MapOptionInitialState)
    val trafficLayersFlow: StateFlow<MapUiState> = trafficLayerState.asStateFlow()

    private val rasterLayerState = MutableStateFlow<MapUiState>(MapOptionInitialState)
    val rasterLayersFlow: StateFlow<MapUiState> = rasterLayerState.asStateFlow()

    private val torsaZoConfigState = MutableStateFlow<MapUiState>(MapOptionInitialState)
    val torsaZoConfigFlowState: StateFlow<MapUiState> = torsaZoConfigState.asStateFlow()

    internal val torsaZoLegendState =
        MutableStateFlow<MapTorsaZoLegendState>(MapTorsaZoLegendState.InitialLegendState())
    val torsaZoLegendFlowState: StateFlow<MapTorsaZoLegendState> = torsaZoLegendState.asStateFlow()

    private val schoolLayerState = MutableStateFlow<MapUiState>(MapOptionInitialState)
    val schoolLayersFlow: StateFlow<MapUiState> = schoolLayerState.asStateFlow()

    /**
     * Holds the first default TorsaZo config. No code here sets it back to MapOptionInitialState,
     * so setupTorsaZoDefaultLayer writes to it at most once.
     */
    private val initialTorsaZoState =
        MutableStateFlow<MapUiState>(MapOptionInitialState)
    val initialTorsaZoFlowState: StateFlow<MapUiState> = initialTorsaZoState.asStateFlow()

    /**
     * onCameraMoved sends each camera change through this sampler, which decides whether the emit
     * block runs.
     */
    private val mapCameraMovedSampler = MapCameraMovedSampler()

    /**
     * Collects for the whole life of the view model. LDP targets apply their layers right away;
     * deep-link targets only store parameters, which wait for an explicit applyDeepLinkLayers
     * call.
     */
    init {
        viewModelScope.launch {
            appRouter.pendingNavigationTarget.filterIsInstance<NavigationTarget.MapOptionsNavigation>().collect { data ->
                when (data) {
                    is NavigationTarget.MapOptionsNavigation.ToLdpNavigation ->
                        applyLdpMapLayers(data.mapOptions)
                    is NavigationTarget.MapOptionsNavigation.ToDeepLinkNavigation ->
                        navigationParameters = data.mapOptionsNavigationParametersData
                    else -> Unit
                }
            }
        }
    }


    fun isNewTagPromotionEnabled(): Boolean {
        return false
    }

    fun isBottomSheetPromotionEnabled(): Boolean {
        return false
    }

    /**
     * Read on each call, so the flag value can change between getMapLayerResId calls.
     */
    fun isTorsaZoIntegrationEnabled(): Boolean = getFeatureFlagEnabledUseCase(
        FeatureKey.AND_TOP_HAP_INTEGRATION,
    )

    fun isTorsaZoMetricsEnabled(): Boolean {
        return getFeatureFlagEnabledUseCase(FeatureKey.GBS2504_FF_TORSAZO_METRICS)
    }

    fun isNeighborhoodLayerSelected(): Boolean = neighborhoodSelected

    /**
     * A horizontal legend already has its full data, so loading and error updates check this and
     * leave it in place.
     */
    internal fun isHorizontalLegendSelected(): Boolean {
        return currentLegend?.legendType == MapOptionLegendType.HORIZONTAL
    }

    /**
     * While torsaZoConfigured is false, configs are sent with an empty layer list instead of the
     * enabled TOP_HAP layers.
     */
    private fun getCurrentTorsaZoLayers(): List<MapOptionItem> {
        return if(torsaZoConfigured) currentTorsaZoLayers else emptyList()
    }

    /**
     * Each call adds another collector. A second initializeMapOptionsManager call would therefore
     * run onMapOptionsState twice for every state. States other than OnSuccess are ignored.
     */
    private fun setupMapOptionsStateObservable() {
        viewModelScope.launch {
            mapOptionsManager.state.collect { state ->
                when (state) {
                    is MapOptionsState.OnSuccess -> onMapOptionsState(state.mapOptionItemsContainer.options, state.mapOptionItemsContainer.metadata)

                    else -> Unit
                }
            }
        }
    }

    /**
     * Runs in its own coroutine for each OnSuccess state; the emit helpers run one after another
     * inside it.
     */
    private fun onMapOptionsState(options: List<MapOptionItem>, defaultMetadata: MapOptionsMetadata?) {
        viewModelScope.launch {
            // Computed before the emits below, because getCurrentTorsaZoLayers reads it. Only
            // enabled TOP_HAP_LAYER items are kept.
            currentTorsaZoLayers =
                options.filterOptionItems { it.optionType == MapOptionType.TOP_HAP_LAYER }
            currentTorsaZoLayers = currentTorsaZoLayers.filter { it.isSelected }

            emitSatelliteLayer(options)
            emitSchoolLayerState(options)
            emitTorsaZoLayerState(options, defaultMetadata)
            emitTrafficLayerState(options)
            updateRasterLayers(options)
            // Runs after emitTorsaZoLayerState. When metadata has mapOptionData, it overwrites
            // torsaZoConfigured, and a config it sends to torsaZoConfigState replaces the one
            // emitted there.
            setupTorsaZoDefaultLayer(defaultMetadata)
            // Reported as selected when any item in the top-level options list is selected; the
            // check uses any on the list itself, not filterOptionItems.
            if (defaultMetadata?.updateFabIcon == true) {
                updateFabIcon(options.any { it.isSelected })
            }
        }
    }

    /**
     * Emits only when a "Satellite" item is in the top-level list; if there is none, the previous
     * satellite state stays.
     */
    private suspend fun emitSatelliteLayer(options: List<MapOptionItem>) {
        val satelliteLayer = options.find { it.itemDataId == "Satellite" }
        satelliteLayer?.let {
            satelliteLayerState.emit(
                OnSatelliteLayerChanged(it.isSelected),
            )
        }
    }

    /**
     * Both school items may emit, and the StateFlow keeps the last one. For example, SchoolsSimple
     * selected with Schools unselected gives Enabled then Disabled, which ends in Disabled.
     */
    private suspend fun emitSchoolLayerState(options: List<MapOptionItem>) {
        val schoolSimpleLayer = options.find { it.itemDataId == "SchoolsSimple" }
        schoolSimpleLayer?.let {
            if (it.isSelected) {
                schoolLayerState.emit(OnSchoolLayerEnabled)
            } else {
                schoolLayerState.emit(OnSchoolLayerDisabled)
            }
        }

        val schoolLayer = options.find { it.itemDataId == "Schools" }
        schoolLayer?.let {
            if (it.isSelected) {
                // A selected "Schools" item without schoolOption emits nothing, which leaves
                // whatever the SchoolsSimple branch set.
                it.schoolOption?.let { schoolOption ->
                    schoolLayerState.emit(
                        OnSchoolLayerUpdated(
                            schoolRating = schoolOption.rating,
                            schoolNames = schoolOption.getSelectedSchoolNames()
                        )
                    )
                }
            } else {
                schoolLayerState.emit(OnSchoolLayerDisabled)
            }
        }
    }


    /**
     * Unlike satellite, a missing "Traffic" item is treated as traffic off.
     */
    private suspend fun emitTrafficLayerState(options: List<MapOptionItem>) {
        val trafficLayer = options.find { it.itemDataId == "Traffic" }
        if (trafficLayer != null) {
            trafficLayerState.emit(OnTrafficLayerChanged(trafficLayer.isSelected))
        } else {
            trafficLayerState.emit(OnTrafficLayerChanged(false))
        }
    }


    /**
     * Uses the first selected TOP_HAP_LAYER item. If that item has a layerTitle, its legend is
     * validated, the title is sent as the config and the method returns. Otherwise the metadata's
     * default config, if present, is sent, and the legend is dismissed.
     */
    private suspend fun emitTorsaZoLayerState(
        options: List<MapOptionItem>,
        metadata: MapOptionsMetadata?
    ) {
        val selectedTorsaZo = options.filterOptionItems {
            it.optionType == MapOptionType.TOP_HAP_LAYER
        }.firstOrNull { it.isSelected == true }

        if (selectedTorsaZo != null) {
            if (selectedTorsaZo.itemDataId == "Neighborhoods") {
                neighborhoodSelected = true
                neighborhoodErrorCount = 0
            } else {
                neighborhoodSelected = false
            }
            selectedTorsaZo.mapLayerLegend?.let { legend ->
                validateMapLegendType(legend, selectedTorsaZo.itemDataId)
            } ?: run {
                torsaZoLegendState.emit(
                    MapTorsaZoLegendState.DismissLayerLegend(
                        mapLayerLegend = currentLegend
                    )
                )
                currentLegend = null
            }

            // Without a layer config of the selected item, the default layer of the metadata is applied below
            selectedTorsaZo.layerTitle?.let { layerTitle ->
                torsaZoConfigured = selectedTorsaZo.isDefaultSelected == true
                torsaZoConfigState.emit(
                    OnTorsaZoConfigUpdated(
                        torsaZoLayerJsonConfig = layerTitle,
                        torsaZoLayers = getCurrentTorsaZoLayers()
                    )
                )
                // Returning here skips the metadata fallback and the final dismiss, so the legend
                // validated above stays shown.
                return
            }
        }

        // Reached when nothing is selected or the selected item has no layerTitle. That second
        // case clears the neighborhood flag even if it was just set above.
        neighborhoodSelected = false
        val layer = metadata?.mapOptionData

        layer?.let { data ->
            torsaZoConfigured = data.sendExcludeIds
            data.torsazoLayerConfigJson?.let { torsaZoLayerConfig ->
                torsaZoConfigState.emit(
                    OnTorsaZoConfigUpdated(
                        torsaZoLayerJsonConfig = torsaZoLayerConfig,
                        torsaZoLayers = getCurrentTorsaZoLayers()
                    )
                )
            }
        }
        // The event carries the outgoing legend before the field is cleared, so the collector
        // knows which legend to remove. A legend validated above is dismissed here as well.
        torsaZoLegendState.emit(
            MapTorsaZoLegendState.DismissLayerLegend(
                mapLayerLegend = currentLegend
            )
        )
        currentLegend = null
    }

    /**
     * The first default config goes to initialTorsaZoState. Once that flow has left
     * MapOptionInitialState, later configs go to torsaZoConfigState instead, so the initial config
     * is only set once.
     */
    private suspend fun setupTorsaZoDefaultLayer(metadata: MapOptionsMetadata?) {
        metadata?.mapOptionData?.let { layer ->
            torsaZoConfigured = layer.sendExcludeIds
            layer.torsazoLayerConfigJson?.let {
                if (initialTorsaZoState.value is MapOptionInitialState) {
                    initialTorsaZoState.emit(OnInitialTorsaZoConfigSet(it))
                } else {
                    torsaZoConfigState.emit(
                        OnTorsaZoConfigUpdated(
                            torsaZoLayerJsonConfig = it,
                            torsaZoLayers = getCurrentTorsaZoLayers()
                        )
                    )
                }
            }
        }
    }

    /**
     * Launched as a separate coroutine rather than emitted inline in the update coroutine.
     */
    private fun updateFabIcon(enabled: Boolean) {
        viewModelScope.launch {
            uiEvents.emit(OnUpdateFabIcon(isSelected = enabled))
        }
    }

    /**
     * A legend with no type is dismissed. A type whose step labels don't fit becomes an error.
     * Only a legend that passes both checks becomes currentLegend and is emitted.
     */
    private suspend fun validateMapLegendType(layerLegend: MapLayerLegend, mapOptionId: String) {
        val legendType = layerLegend.legendType
        if (legendType == null) {
            torsaZoLegendState.emit(
                MapTorsaZoLegendState.DismissLayerLegend(
                    mapLayerLegend = currentLegend
                )
            )
            currentLegend = null
            return
        }

        val metadata = TorsaZoLegendMetadata(
            optionId = mapOptionId,
            title = layerLegend.title,
            titleDescription = layerLegend.titleAccessibilityText,
            legendSource = layerLegend.source
        )

        if (isLegendValueMissing(layerLegend, legendType)) {
            setTorsaZoLegendError(metadata)
            return
        }

        currentLegend = layerLegend
        emitLayerLegend(layerLegend, legendType, metadata)
    }

    /**
     * HISTOGRAM legends must not carry step labels, and HORIZONTAL legends must carry at least
     * one. For example, HORIZONTAL with stepLabels null returns true. Any other type returns
     * false.
     */
    private fun isLegendValueMissing(
        layerLegend: MapLayerLegend,
        legendType: MapOptionLegendType
    ): Boolean {
        return when {
            !layerLegend.stepLabels.isNullOrEmpty() && legendType == MapOptionLegendType.HISTOGRAM -> true
            layerLegend.stepLabels.isNullOrEmpty() && legendType == MapOptionLegendType.HORIZONTAL -> true
            else -> false
        }
    }

    /**
     * Clears currentLegend so isHorizontalLegendSelected is false and later loading and error
     * states can replace this error.
     */
    private suspend fun setTorsaZoLegendError(metadata: TorsaZoLegendMetadata) {
        currentLegend = null
        torsaZoLegendState.emit(
            MapTorsaZoLegendState.LegendError(
                metadata = metadata,
                legendErrorMessage = R.string.map_layer_tap_error
            )
        )
    }

    /**
     * A horizontal legend is shown complete at once. Other types only update metadata and keep
     * their data state, since their values arrive with the layer data.
     */
    private suspend fun emitLayerLegend(
        layerLegend: MapLayerLegend,
        legendType: MapOptionLegendType,
        metadata: TorsaZoLegendMetadata
    ) {
        if (legendType == MapOptionLegendType.HORIZONTAL) {
            torsaZoLegendState.emit(
                MapTorsaZoLegendState.LayerDataLoaded(
                    showTorsaZoLegend = true,
                    mapLayerLegend = layerLegend,
                    metadata = metadata
                )
            )
        } else {
            updateTorsaZoLegendMetadata(metadata)
        }
    }

    /**
     * For the same option id, loaded or empty data is kept and only the metadata is replaced; any
     * other state becomes loading. For example, LayerDataLoaded for "A" stays loaded when "A" is
     * re-emitted, but switching to "B" gives LayerDataLoading.
     */
    private suspend fun updateTorsaZoLegendMetadata(metadata: TorsaZoLegendMetadata) {
        val currentState =  torsaZoLegendState.value
        if (currentState.metadata.optionId == metadata.optionId) {
            val newState = when (currentState) {
                is MapTorsaZoLegendState.LayerDataLoaded ->
                    currentState.copy(metadata = metadata)
                is MapTorsaZoLegendState.LayerEmptyData ->
                    currentState.copy(metadata = metadata)
                else ->
                    MapTorsaZoLegendState.LayerDataLoading(metadata = metadata)
            }
            torsaZoLegendState.emit(newState)
        } else {
            torsaZoLegendState.emit(MapTorsaZoLegendState.LayerDataLoading(metadata = metadata))
        }
    }

    /**
     * The emitted list holds every raster item, selected or not, while rasterLegend follows only
     * the first selected one.
     */
    private suspend fun updateRasterLayers(options: List<MapOptionItem>) {
        val selectedRasterLayer = options.filterOptionItems {
            it.optionType == MapOptionType.RASTER_LAYER
        }.firstOrNull { it.isSelected == true }

        if (selectedRasterLayer != null) {
            rasterLegend = selectedRasterLayer.mapLayerLegend
        } else {
            rasterLegend = null
        }

        rasterLayerState.emit(
            OnRasterLayersUpdated(
                options = options.filterOptionItems { it.optionType == MapOptionType.RASTER_LAYER }
            )
        )
    }



    /**
     * These handlers call the same-package extension functions through their import aliases.
     * Inside the class, the bare name would resolve to the member itself, because members win over
     * extensions.
     */
    fun onTorsaZoNeighborhoodClicked(slugId: String) {
        viewModelScope.launch {
            torsaZoNeighborhoodClick(slugId)
        }
    }

    fun onTorsaZoParcelClicked(propertyIds: List<String>) {
        viewModelScope.launch {
            torsaZoParcelClick(propertyIds)
        }
    }

    fun onTorsaZoHousingForecastClicked(
        postalCode: String,
        forecastPercentage: Double?,
        forecastAmount: Double?
    ) {
        viewModelScope.launch {
            // The work object gets this view model so it can reach its state and dependencies.
            TorsaZoHousingForecastWork(postalCode, forecastPercentage, forecastAmount, this@LayerMapViewModel).run()
        }
    }

    fun onTorsaZoLayerDataLoaded(data: TorsaZoAnalyticsData?) {
        viewModelScope.launch {
            torsaZoLayerDataLoaded(data)
        }
    }

    fun onTorsaZoPostalCodeClicked(postalCode: String) {
        viewModelScope.launch {
            torsaZoPostalCodeClick(postalCode)
        }
    }

    /**
     * Records the TorsaZo promotion CTA click through MapAnalyticsUtils.
     */
    fun trackMapPinTapAnalytics() {
        MapAnalyticsUtils.trackTorsaZoPromotionCtaClick()
    }

    fun trackTorsaZoPromotionDismissed() {
        MapAnalyticsUtils.trackTorsaZoPromotionDismissedClick()
    }

    fun trackTorsaZoPromotionShown() {
        MapAnalyticsUtils.trackTorsaZoPromotionImpression()
    }

    fun onUserPanningFinish() {
        viewModelScope.launch {
            uiEvents.emit(OnUserPanningFinishState)
        }
    }

    fun onUserPanningStart() {
        viewModelScope.launch {
            uiEvents.emit(OnUserPanningStartState)
        }
    }


    /**
     * Looks up the item in the current snapshot and flips its selection. It does nothing if
     * options haven't loaded or no item has that id. The manager's resulting state comes back
     * through the options collector.
     */
    fun toggleMapOption(optionId: String) {
        viewModelScope.launch {
            (mapOptionsManager.state.value as? MapOptionsState.OnSuccess)?.mapOptionItemsContainer?.options
                ?.findFirstOptionItem { it.itemDataId == optionId }
                ?.let { mapOptionsManager.updateItemSelection(it, !it.isSelected) }
        }
    }


    fun markTorsaZoBottomSheetSeen(seen: Boolean) {
        settings.setHasSeenTorsaZoPromotionBottomSheet(seen)
    }

    /**
     * Rentals never record the new-tag flag.
     */
    fun markTorsaZoNewTagSeen(seen: Boolean) {
        if (!mapStateManager.isRental()) {
            settings.setHasSeenTorsaZoPromotionNewTag(seen)
        }
    }

    fun setMapCardVisible(visible: Boolean) {
        viewModelScope.launch {
            mapCardVisible.emit(visible)
        }
    }

    /**
     * Leaves the experience type unchanged when fromName returns null for the status name.
     */
    fun setMapExperienceType(propertyStatus: PropertyStatus?) {
        viewModelScope.launch {
            MapExperienceType.fromName(propertyStatus?.name)?.let { experienceType ->
                mapStateManager.setExperienceType(experienceType)
            }
        }
    }

    /**
     * Sends an event to update state flow for the legend panel visibility.
     *
     * @param visible The visibility state for the legend panel
     */
    fun setMapLegendDropdownState(visible: Boolean) {
        viewModelScope.launch {
            environmentalRisksVisibility.emit(
                EnvironmentalRisksLegendState.Visibility(
                    visible = visible,
                ),
            )
        }
    }

    /**
     * Sends an event to update shared flow for selected sub-section of the legend panel.
     *
     * @param selection The selected [MapLegendSubSelection] from the legend panel
     */
    fun setMapLegendSubselection(selection: MapLegendSubSelection, optionId: String = "", trackClick: Boolean = false) {
        // The subselection is always emitted. Tracking needs both trackClick and a non-empty
        // optionId, so the defaults never track. The id is sent lowercased.
        viewModelScope.launch {
            environmentalRisksSubselection.emit(
                EnvironmentalRisksLegendState.Subselection(selection),
            )
            if (trackClick && optionId.isNotEmpty()){
                MapAnalyticsUtils.trackLegendSubselectionClick(
                    subselection = selection.subSelectionId,
                    optionId = optionId.lowercase(),
                    linkName = mapOptionsManager.analyticsPageKey
                )
            }
        }
    }

    fun setMapPageType(mapPageType: MapPageType) {
        mapStateManager.setPageType(mapPageType)
    }

    /**
     * Suspends in the caller's scope, unlike most methods here, which launch their own coroutine.
     */
    suspend fun resetTorsaZoLegend() {
        torsaZoLegendState.emit(MapTorsaZoLegendState.InitialLegendState())
    }

    /**
     * Shows loading while keeping the current metadata. It skips a horizontal legend and an
     * existing LegendError, so neither is replaced by a loading state.
     */
    fun onTorsaZoLayerDataLoading() {
        viewModelScope.launch {
            if (isHorizontalLegendSelected()) {
                return@launch
            }
            val currentLayerItem = torsaZoLegendState.value
            if(currentLayerItem  !is MapTorsaZoLegendState.LegendError) {
                torsaZoLegendState.emit(MapTorsaZoLegendState.LayerDataLoading(metadata = currentLayerItem.metadata))
            }
        }
    }

    /**
     * Logs every TorsaZo SDK error, but only the first MAX_LAYER_RETRY_COUNT (5) reach the legend
     * as LayerDataError, and errorCount is never reset here, so after five counted errors the
     * legend stops showing them for the life of this view model.
     */
    fun onTorsaZoLayerError(error: TorsaZoError) {
        viewModelScope.launch {
            if (errorCount.value < MAX_LAYER_RETRY_COUNT) {
                val now = System.currentTimeMillis()
                val diffFromLast = now - lastLayerTimestamp
                // Errors within 5000 ms of the previous one are not shown or counted.
                if (diffFromLast >= 5000) {
                    val currentLayerItem = torsaZoLegendState.value
                    // With a horizontal legend the error is still counted even though no
                    // LayerDataError is emitted.
                    if (!isHorizontalLegendSelected()) {
                        torsaZoLegendState.emit(
                            MapTorsaZoLegendState.LayerDataError(
                                metadata = currentLayerItem.metadata
                            )
                        )
                    }
                    errorCount.emit(errorCount.value + 1)
                }
                // Updated for suppressed errors too. With errors at t, t+3 s and t+6 s, only the
                // first is shown, because each later gap is measured from the error just before
                // it.
                lastLayerTimestamp = now
            }
            // The error is logged to New Relic and the debug log every time, including after the
            // legend cap is reached.
            val map  = mapOf(
                "errorType" to TorsaZoTrackingUtils.errorType(error),
                "errorInfo" to TorsaZoTrackingUtils.errorInfo(error),
                "errorMessage" to TorsaZoTrackingUtils.errorMessage(error),
            )
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    action = Action.TOP_HAP_SDK_ERROR,
                    attributes = map,
                    group = DevAnalyticGroup.TORSAZO_SDK
                ),
                destination = TrackingDestination.NEW_RELIC
            )
            RealtorLog.d("TOP_HAP_SDK", "Error type ${TorsaZoTrackingUtils.errorType(error)} and info ${TorsaZoTrackingUtils.errorInfo(error)}")
        }
    }

    /**
     * Null ids are replaced by fixed placeholder text, so both attributes are always non-null
     * strings.
     */
    fun trackPromotedMapPinTap(promotedAssetId: String?, promotedListingId: String?) {
        val map = mapOf(
            "assetID" to (promotedAssetId ?: "assetID was null"),
            "listing_id" to (promotedListingId ?: "listing_id was null")
        )
        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.TAP_ON_PROMOTED_MAP_PIN,
                map,
                DevAnalyticGroup.SEARCH
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Sends each tile metric to New Relic and the debug log.
     */
    fun onTorsaZoLayerMetric(metric: TorsaZoMetric) {
        viewModelScope.launch {
            val map = mapOf(
                "tileId" to metric.tile,
                "layerId" to metric.layer,
                "metricType" to TorsaZoTrackingUtils.metricType(metric),
                "metricValue" to metric.time,
            )
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    action = Action.TOP_HAP_SDK_TILE_METRIC,
                    attributes = map,
                    group = DevAnalyticGroup.TORSAZO_SDK
                ),
                destination = TrackingDestination.NEW_RELIC
            )
            RealtorLog.d("TOP_HAP_SDK", "Metric of type ${TorsaZoTrackingUtils.metricType(metric)} for ${metric.layer} on ${metric.tile} with value ${metric.time}")
        }
    }

    /**
     * Rentals never show a promotion. The bottom sheet also requires hasReachedToTorsaZoPromo.
     */
    fun shouldShowTorsaZoPromotion(promotionType: TorsaZoPromotionType) : Boolean{
        if(mapStateManager.isRental()){
            return false
        }
        when(promotionType){
            TorsaZoPromotionType.NEW_TAG ->{
                if (isNewTagPromotionEnabled() && !settings.hasSeenTorsaZoPromotionNewTag()) {
                    return true
                }
            }
            TorsaZoPromotionType.BOTTOM_SHEET-> {
                if (isBottomSheetPromotionEnabled() && !settings.hasSeenTorsaZoPromotionBottomSheet() && settings.hasReachedToTorsaZoPromo()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The manager handles the unselect; any resulting options state comes back through the options
     * collector.
     */
    fun unselectToggledLayer(optionId: String) {
        viewModelScope.launch {
            mapOptionsManager.unselectToggledLayer(optionId)
        }
    }

    /**
     * initialize completes before collection starts, so the collector first sees the state that
     * initialize leaves. Calling this again adds another collector.
     */
    fun initializeMapOptionsManager() {
        viewModelScope.launch {
            // Prepare the map options in the manager
            mapOptionsManager.initialize()
            setupMapOptionsStateObservable()
        }
    }

    /**
     * The dropdown is closed through its own launched coroutine. The screen is tracked before the
     * open event is emitted.
     */
    fun launchMapOptionsScreen() {
        viewModelScope.launch {
            setMapLegendDropdownState(false)
            mapOptionsManager.trackScreen()
            val uiState = OpenMapOptionsScreenState
            mapOptionsScreenEvents.emit(uiState)
        }
    }

    fun onAutoPanningFinish() {
        viewModelScope.launch {
            uiEvents.emit(OnAutoPanningFinishState)
        }
    }

    /**
     * The sampler decides whether this camera change produces a launch; CameraMovedEmitter then
     * receives this view model.
     */
    fun onCameraMoved() {
        mapCameraMovedSampler.sample {
            viewModelScope.launch {
                CameraMovedEmitter(this@LayerMapViewModel).emitCameraMoved()
            }
        }
    }

    /**
     * Does nothing unless the router has already delivered deep-link parameters. It suspends until
     * the first OnSuccess, or continues at once if one is current. It sets the experience type
     * before applying layers and clears the parameters, so a repeat call does nothing.
     */
    fun applyDeepLinkLayers() {
        viewModelScope.launch {
            val navData = navigationParameters ?: return@launch
            // Wait until the map options have been loaded
            mapOptionsManager.state.filterIsInstance<MapOptionsState.OnSuccess>().first()
            MapExperienceType.fromName(navData.experienceType)?.let { experienceType ->
                mapStateManager.setExperienceType(experienceType)
            }
            mapOptionsManager.applyDeepLinkLayers(navData.mapOptionIds)
            navigationParameters = null // Reset after applying
        }
    }

    fun applyLdpMapLayers(mapOptions: List<MapOptionItem>) {
        viewModelScope.launch {
            // Only the item ids are passed on; the manager resolves them against its own options.
            mapOptionsManager.applyLdpMapLayers(mapOptions.map { it.itemDataId })
        }
    }

    fun onMapClick() {
        viewModelScope.launch {
            uiEvents.emit(OnMapClickState)
        }
    }

    fun checkNeighborhoodZoomLevel(zoom: Float) {
        viewModelScope.launch {
            if (isNeighborhoodLayerSelected()) {
                // Zoom 13 or lower counts as too far out. For example, 12 then 11 emits one error,
                // 14 resets and emits MapOptionInitialState, and 12 then errors again.
                if (zoom <= 13f) {
                    if (neighborhoodErrorCount == 0) {
                        neighborhoodErrorCount = 1
                        uiEvents.emit(OnNeighborhoodZoomLevelError(R.string.map_zoom_level_error_message))
                    }
                } else {
                    neighborhoodErrorCount = 0
                    uiEvents.emit(MapOptionInitialState)
                }
            }
        }
    }

    fun onMapLoaded() {
        viewModelScope.launch {
            uiEvents.emit(OnMapLoadedState)
        }
    }

    /**
     * Chooses the raw layer resource by the integration flag on each call.
     */
    fun getMapLayerResId(): Int {
        return if (isTorsaZoIntegrationEnabled()) {
            R.raw.map_layers_top_hap
        } else {
            R.raw.map_layers
        }
    }

    fun triggerTrackGroupedPinExposure() {
        trackGroupedPinExposureUseCase.invoke()
    }

    fun dismissMapOptionsScreen() {
        viewModelScope.launch {
            // Pending choices are committed before the dismiss event, and the committed state
            // reaches the layer flows through the options collector.
            mapOptionsManager.commitPendingOptions()
            val uiState = DismissMapOptionsScreenState
            mapOptionsScreenEvents.emit(uiState)
        }
    }

    fun onRenderingComplete() {
        viewModelScope.launch {
            uiEvents.emit(OnRenderingCompleteState)
        }
    }

}
