package com.belvelix.searchresults

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.belvelix.searchresults.OldSearchResultsMapFragment.Companion.PROPERTY_MAP_LAYER_KEY
import com.belvelix.searchresults.ui.model.SearchResultsMapUiEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Map of the search results. Holds the fields its members injector sets beside those of
 * OldSearchResultsMapFragment, the adapter that draws the pins of its property layer, and the
 * current location button, which asks the search screen for the location permission through its
 * callback, and the map options button, which opens the map options sheet of its layer map.
 */
@AndroidEntryPoint
@Instrumented
class SearchResultsMapFragment : Hilt_SearchResultsMapFragment() {

    @Inject
    lateinit var dependencies: SearchResultsMapFragmentDependencies

    @Inject
    lateinit var recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter

    private var permissionLocationCallback: PermissionLocationCallback? = null

    // The child layer map's view model lives in this fragment's store.
    private val layerMapViewModel: LayerMapViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The property layer's pins are drawn by the property marker adapter, which sends their taps here.
        layerMapInterface?.registerLayerAdapter(
            PROPERTY_MAP_LAYER_KEY,
            PropertyMarkerMapLayerAdapter(
                dependencies.iconFactory.get(), this, recentlyViewedListingAdapter, savedListingAdapter,
                getFeatureFlagEnabledUseCase, getGroupedPinLabelUseCase
            )
        )
        // Without either location permission the search screen asks for it, and searches once it
        // is granted.
        view.findViewById<View>(R.id.search_mapView_myLocationFab_button).setOnClickListener {
            if (hasLocationPermission()) {
                requestMyCurrentLocation()
            } else {
                permissionLocationCallback?.requestPermissionLocation()
            }
        }
        // The layer map's options load once its view model has started their manager.
        layerMapViewModel.initializeMapOptionsManager()
        view.findViewById<View>(R.id.search_mapView_mapOptionsFab_button).setOnClickListener {
            layerMapViewModel.launchMapOptionsScreen()
        }
    }

    fun setPermissionCallback(callback: PermissionLocationCallback) {
        permissionLocationCallback = callback
    }

    /**
     * The search screen calls the returned callback once the location permissions are granted.
     */
    fun initializeCallbackPermissionSuccess(): SearchResultsMapScreenLocationRequestCallback =
        object : SearchResultsMapScreenLocationRequestCallback {
            override fun requestPermissionLocationSuccess() {
                requestMyCurrentLocation()
            }
        }

    /**
     * Moves the map legends below the search screen's top bar and filters.
     */
    fun updateLegendTopMarginForSearch() {
        view?.findViewById<View>(R.id.map_legend_compose_container)?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = resources.getDimensionPixelSize(R.dimen.search_results_map_top_bar_margin_with_filters)
        }
    }

    private fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }

    private fun requestMyCurrentLocation() {
        viewModel.onSearchResultsMapUiEvent(SearchResultsMapUiEvent.OnMyCurrentLocationClicked)
    }

    /**
     * Implemented by the search screen, which holds the permission request and its dialogs.
     */
    interface PermissionLocationCallback {
        fun requestLocationFailed(exception: Exception)

        fun requestPermissionLocation()
    }

    interface SearchResultsMapScreenLocationRequestCallback {
        fun requestPermissionLocationSuccess()
    }
}
