package com.belvelix.searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.androidlib.vm.RealEstateListingViewModel
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.presentation.ui.ILayerMap
import com.belvelix.functional.rdc_map.presentation.ui.LayerMapFragment
import com.belvelix.functional.rdc_map.presentation.ui.layer.PropertyMapLayer
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.common.ui.components.screens.save_search.SaveSearchAndShareButtonConfig
import com.belvelix.realtor.common.ui.components.screens.save_search.SaveSearchComponent
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.searchresults.ui.SearchResultCountBadge
import com.belvelix.searchresults.ui.model.MapMiniCardType
import com.belvelix.searchresults.ui.model.MapPinState
import com.belvelix.searchresults.ui.model.SaveSearchButtonDisplayInfo
import com.belvelix.searchresults.ui.model.SearchMapEvents
import com.belvelix.searchresults.ui.model.SearchResultMapContainerState
import com.belvelix.searchresults.ui.model.SrpTooltipActions
import com.belvelix.searchresults.utils.SearchResultsMapConstants
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.extensions.toRealtyEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Map of the search results; SearchResultsMapFragment extends it. Holds the fields its members
 * injector sets, the map's view model, the layer map that draws the map as a child fragment, the
 * layer of the search's homes as pins, and the views over the map: the results count and the save
 * search button with its tooltip.
 */
@AndroidEntryPoint
@Instrumented
open class OldSearchResultsMapFragment : Hilt_OldSearchResultsMapFragment() {

    @Inject
    lateinit var viewedPropertiesManager: ViewedPropertiesManager

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var getGroupedPinLabelUseCase: GetGroupedPinLabelUseCase

    @Inject
    lateinit var getRMNExperienceUseCase: RMNExperienceUseCase

    @Inject
    lateinit var realEstateListingViewModel: RealEstateListingViewModel

    @Inject
    lateinit var ldpNavigationUseCase: PropertyCardLDPNavigationUseCase

    // The view model lives in this fragment's own store, through the Hilt factory of the fragment.
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    internal val viewModel: SearchResultsMapViewModel by createViewModelLazy(
        SearchResultsMapViewModel::class,
        OldSearchResultsMapFragmentViewModelStoreProducer(viewModelOwner),
        OldSearchResultsMapFragmentCreationExtrasProducer(null, viewModelOwner),
        OldSearchResultsMapFragmentViewModelFactoryProducer(this, viewModelOwner)
    )

    /**
     * The child map, set once the view exists.
     */
    internal var layerMapInterface: ILayerMap? = null

    /**
     * The pins of the search's homes, one marker for the homes at each place; small pins up to
     * the zoom where they turn detailed.
     */
    @JvmField
    internal val mPropertyMapLayer =
        PropertyMapLayer(PROPERTY_MAP_LAYER_KEY, 0f, MAX_ZOOM, SearchResultsMapConstants.SMALL_PIN_ZOOM_THRESHOLD)

    /**
     * Which homes the user saved or contacted, as the view model last gave them, for the pins.
     */
    internal val savedListingAdapter = SavedListingAdapterImpl()

    open fun isMyListingsMap(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.search_results_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is a child LayerMapFragment under the tag it is looked up by, so a recreated
        // fragment keeps the one its child manager restored.
        val layerMap = childFragmentManager.findFragmentByTag(LAYER_MAP_TAG)
            ?: LayerMapFragment.newInstance(null, MapPageType.SRP, isMyListingsMap()).also {
                childFragmentManager.beginTransaction().add(R.id.map_fragment_view_container, it, LAYER_MAP_TAG).commitNow()
            }
        layerMapInterface = layerMap as ILayerMap
        layerMapInterface?.initializeMap()
        // Asks for the GoogleMap, which the layer map sets up once it arrives.
        layerMapInterface?.clearMap()
        // Subscribes to the search results once; later calls only refresh the saved searches.
        viewModel.initialize()
        view.findViewById<ComposeView>(R.id.search_count_compose_view).setMapContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val containerState = uiState.searchResultMapContainerState
            SearchResultCountBadge(
                searching = containerState is SearchResultMapContainerState.Loading,
                count = (containerState as? SearchResultMapContainerState.Success)?.searchResult?.total ?: 0
            )
        }
        val saveSearchView = view.findViewById<ComposeView>(R.id.save_search_compose_view)
        saveSearchView.setMapContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // A saved search shows the saved label, and only an enabled one can be saved.
            val displayInfo = when (uiState.isSavedSearchEnabled) {
                SaveSearchStatus.ENABLED -> SaveSearchButtonDisplayInfo(stringResource(R.string.map_save_search_button_label))
                SaveSearchStatus.SAVED -> SaveSearchButtonDisplayInfo(stringResource(R.string.map_search_saved_button_label), grey600)
                SaveSearchStatus.DISABLED -> SaveSearchButtonDisplayInfo(stringResource(R.string.map_save_search_button_label), grey600)
            }
            SaveSearchComponent(
                config = SaveSearchAndShareButtonConfig(
                    isSaveSearchEnabled = uiState.isSavedSearchEnabled == SaveSearchStatus.ENABLED,
                    saveSearchText = displayInfo.actualText,
                    textColor = displayInfo.textColor,
                    snackBarHostState = uiState.snackBarHostState,
                    saveButtonTestTag = displayInfo.accessibilityTestTag
                ),
                onSaveSearchClicked = viewModel::onSaveSearchClicked,
                onShareClicked = {}
            )
            SrpTooltipOverlay(
                tooltip = uiState.activeTooltip,
                view = saveSearchView,
                actions = SrpTooltipActions(onDismiss = viewModel::onTooltipDismissed)
            )
        }
        // A guest who saves the search while the gate is on signs up first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        savedListingAdapter.setSavedListings(state.searchResultsPropertiesSaved)
                        savedListingAdapter.setContactedListings(state.searchResultsPropertiesContacted)
                    }
                }
                launch {
                    viewModel.uiState.map { it.searchResultMapContainerState }.distinctUntilChanged().collect(::showResults)
                }
                viewModel.mapEvent.collect { event ->
                    // A swipe of the mini card pager pans the map to the home now shown.
                    if (event is SearchMapEvents.CrabWalkSwipeEvent) {
                        val property = viewModel.uiState.value.mapPropertyDataList.find { it.propertyId == event.propertyId }
                        val layerMap = layerMapInterface
                        if (property != null && layerMap != null) viewModel.panMapToSelectedPin(property, layerMap)
                    }
                    if (event is SearchMapEvents.RegistrationGateEvent) {
                        RegistrationGateActivity.createAndLaunch(
                            requireActivity(),
                            ActivityActionEnum.SRP_SAVE_SEARCH,
                            pointOfEntry = SignUpPointOfEntry.SAVE_SEARCH,
                            launchSource = AuthLaunchSource.SRP_MAP
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts the homes of a finished search on the map, grouped by place (homes without a valid
     * place get no pin); a search that found none empties the layer, one still running keeps the
     * pins shown.
     */
    private fun showResults(containerState: SearchResultMapContainerState) {
        if (containerState is SearchResultMapContainerState.Loading) return
        val homes = (containerState as? SearchResultMapContainerState.Success)?.searchResult?.results.orEmpty()
        val locationMap = HashMap(homes.map { it.toRealtyEntity() }.filter { it.isLatLongValid }.groupBy { it.latLng })
        mPropertyMapLayer.setLocationData(locationMap, HashSet(locationMap.values))
        layerMapInterface?.addLayer(mPropertyMapLayer)
    }

    /**
     * A tapped pin selects its homes, among all the homes of the search, for the mini card.
     */
    fun onPropertyMarkerClick(markerProperties: MarkerProperties<List<RealtyEntity>>) {
        val state = viewModel.uiState.value.searchResultMapContainerState
        val homes = (state as? SearchResultMapContainerState.Success)?.searchResult?.results.orEmpty()
        val pinIds = markerProperties.data.orEmpty().map { it.property_id }
        viewModel.updateMapPinState(
            MapPinState.Selected(MapMiniCardType.Property(homes.filter { it.propertyId in pinIds }, homes, false))
        )
    }

    private fun ComposeView.setMapContent(content: @Composable () -> Unit) {
        // Disposed with the fragment's view, not when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

    companion object {
        /**
         * The tag of the child layer map.
         */
        const val LAYER_MAP_TAG = "SearchResultsMapFragment"

        const val PROPERTY_MAP_LAYER_KEY = "PropertyMapLayer"

        /** The closest zoom of the map. */
        private const val MAX_ZOOM = 21f
    }
}
