/*
 * Hosts a map of the user's own listings, built on the old search-results map fragment. It hides
 * the draw button, skips map-control animations, wires up the child map fragment and carries the
 * camera centre and zoom across instance-state saves.
 */
package com.obdato.collections.presentation.ui.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.belvelix.functional.rdc_map.presentation.ui.ILayerMap
import com.belvelix.searchresults.OldSearchResultsMapFragment

class CollectionMapFragment : OldSearchResultsMapFragment() {

    private var savedLatLng: LatLng? = null

    private var savedZoom: Float = 0f

    /**
     * Returning true marks this map as a my-listings map for the base fragment's shared logic.
     */
    override fun isMyListingsMap(): Boolean = true

    /**
     * An empty AnimatorSet means hiding or showing the map controls plays no animation.
     */
    override fun getMapControlAnimatorSet(hide: Boolean): AnimatorSet = AnimatorSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view must be created first so that the pager, button and child fragments it
        // sets up exist before the calls below change them.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        realizePropertyCardPager()
        setDrawFloatingActionButtonVisibility(HIDDEN_VISIBILITY)

        //Map that should show is a childFragment of CollectionMapFragment hence requiring childFragmentManager to search
        val fragment = childFragmentManager.findFragmentByTag("SearchResultsMapFragment")
        // If no child carries the tag, or the child is not an ILayerMap, layerMapInterface keeps
        // its previous value and the map is not initialized here.
        if (fragment is ILayerMap) {
            layerMapInterface = fragment
            // The map is initialized before it is configured.
            layerMapInterface?.initializeMap()
            layerMapInterface?.configureMap()
        }

        // On a fresh start there is no bundle, so savedLatLng stays null and savedZoom stays 0.
        savedInstanceState?.let {
            savedLatLng = it.getParcelable(COLLECTION_MAP_LATLNG_KEY)
            // A bundle that lacks the zoom entry gives 0f, the same as the field's default.
            savedZoom = it.getFloat(COLLECTION_MAP_ZOOM_KEY, 0f)
        }

        setFakeBottomNavGone()
        setDefaultPaddingBottom(0)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The centre is written only when the map has one. On restore, a missing key leaves
        // savedLatLng null.
        googleMapCenter?.let { outState.putParcelable(COLLECTION_MAP_LATLNG_KEY, googleMapCenter) }
        outState.putFloat(COLLECTION_MAP_ZOOM_KEY, zoom)
    }

    companion object {
        private const val HIDDEN_VISIBILITY = 8
        private const val COLLECTION_MAP_LATLNG_KEY = "COLLECTION_MAP_LATLNG"
        private const val COLLECTION_MAP_ZOOM_KEY = "COLLECTION_MAP_ZOOM"
    }
}
