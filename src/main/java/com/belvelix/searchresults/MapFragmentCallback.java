/*
 * Relays events from the layered map to SearchResultsMapFragment, reading and setting the
 * fragment's fields and forwarding render results to its map callback. On map load it applies
 * padding and stored settings, pans to the results, and only then marks the map ready. Panning and
 * camera events feed the fragment's viewport handling.
 */
package com.belvelix.searchresults;

import com.belvelix.map.ILayerMapCallback;
import com.belvelix.realtor_core.settings.ISettings;

public class MapFragmentCallback implements ILayerMapCallback {

    private SearchResultsMapFragment searchResultsMapFragment;
    private ISettings settings;

    public MapFragmentCallback(SearchResultsMapFragment searchResultsMapFragment, ISettings settings) {
        this.searchResultsMapFragment = searchResultsMapFragment;
        this.settings = settings;
    }

    @Override
    public void onMapLoaded(boolean isMapReady) {

        searchResultsMapFragment.setDefaultMapPadding();
        // With null settings, the satellite, noise and flood layers are not set by this method.
        if (null != settings) {
            searchResultsMapFragment.setMapSatelliteModeEnabled(settings.isMapSatelliteModeEnabledSrp());

            // The noise and flood layers are turned on only when the setting is on and the map
            // also reports that it is ready.
            searchResultsMapFragment.setNoiseHeatMapEnabled(settings.isNoiseLayerVisibleOnSRP() && isMapReady);
            searchResultsMapFragment.setFloodHeatMapEnabled(settings.isFloodLayerVisibleOnSRP() && isMapReady);
        }
        searchResultsMapFragment.panMapToResults(true);

        // Marked ready last, after padding, layers and the first pan have been applied.
        searchResultsMapFragment.setMapReady();

    }

    @Override
    public void onRenderingComplete() {
        // The in-progress flag marks a property render. It is cleared here, so the next completion
        // is reported as a general render.
        if (searchResultsMapFragment.mPropertyRenderingInProgress) {
            searchResultsMapFragment.mCallbackInterface.onPropertyRenderingComplete();
            searchResultsMapFragment.mPropertyRenderingInProgress = false;
        } else {
            searchResultsMapFragment.mCallbackInterface.onRenderingComplete();
        }
    }

    @Override
    public void onAutoPanningFinish() {
        // The property layer is added back once automatic panning ends, before the viewport is
        // treated as settled.
        searchResultsMapFragment.mLayerMapInterface.addOrUpdateLayer(searchResultsMapFragment.mPropertyMapLayer);
        searchResultsMapFragment.onViewportSettled();
    }

    @Override
    public void onCameraMoved() {
        // Each camera move emits whether the user is touching the map at that moment.
        searchResultsMapFragment.mapPanSubject.onNext(searchResultsMapFragment.mLayerMapInterface.isUserTouching());
    }

    @Override
    public void onUserPanningStart() {
        // Padding is reset to the default only while a property or school card is shown.
        if (searchResultsMapFragment.isPropertyCardVisible() || searchResultsMapFragment.isSchoolCardVisible()) {
            searchResultsMapFragment.setDefaultMapPadding();
        }
    }

    @Override
    public void onMapClick() {
        searchResultsMapFragment.hideCardPager();
    }

    @Override
    public void onUserPanningFinish() {
        searchResultsMapFragment.onViewportSettled();
    }
}
