/*
 * Keeps the recently sold map layer in step with its card pager. Turning to a card clears existing
 * selections, selects the marker for that card's entity, and reports the marker's entities as a
 * pin click. Card clicks go to the fragment's property card handler, and a swipe down hides the
 * pager.
 */
package com.belvelix.searchresults;

import android.view.View;
import android.widget.BaseAdapter;

import com.belvelix.cardpager.ICardPagerCallback;
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.util.List;

class RecentlySoldPropertyCardPagerCallback implements ICardPagerCallback {
    private SearchResultsMapFragment searchResultsMapFragment;

    public RecentlySoldPropertyCardPagerCallback(SearchResultsMapFragment searchResultsMapFragment) {
        this.searchResultsMapFragment = searchResultsMapFragment;
    }

    @Override
    public void onPageChange(int position) {
        searchResultsMapFragment.mLayerMapInterface.deselectMarkersAndPolygons();

        RealtyEntity RealtyEntity = (RealtyEntity) searchResultsMapFragment.mRecentlySoldPropertyCardPagerAdapter.getItem(position);

        // A null item ends the call after selections were already cleared, leaving nothing
        // selected.
        if (RealtyEntity == null) {
            return;
        }

        MarkerProperties markerProperties = searchResultsMapFragment.mRecentlySoldMapLayer.getMarkerProperties(RealtyEntity);
        // With no marker properties for the entity, both selectMarker and onPinClick are skipped,
        // so nothing is selected or reported for this page.
        if (markerProperties == null) {
            return;
        }

        searchResultsMapFragment.mLayerMapInterface.selectMarker(searchResultsMapFragment.mRecentlySoldMapLayer, markerProperties);
        searchResultsMapFragment.mCallbackInterface.onPinClick((List<RealtyEntity>) markerProperties.getData());
    }

    @Override
    public void onCardClick(View cardView, BaseAdapter adapter) {
        searchResultsMapFragment.onPropertyCardClick(cardView, adapter);
    }

    @Override
    public void onSwipeDown() {
        searchResultsMapFragment.animateHideCardPager();
    }
}
