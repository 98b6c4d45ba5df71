/*
 * Keeps the off-market map layer in step with its card pager. Turning to a card clears existing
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

class OffMarketPropertyCardPagerCallback implements ICardPagerCallback {
    private SearchResultsMapFragment searchResultsMapFragment;

    public OffMarketPropertyCardPagerCallback(SearchResultsMapFragment searchResultsMapFragment) {
        this.searchResultsMapFragment = searchResultsMapFragment;
    }

    @Override
    public void onPageChange(int position) {
        searchResultsMapFragment.mLayerMapInterface.deselectMarkersAndPolygons();

        RealtyEntity RealtyEntity = (RealtyEntity) searchResultsMapFragment.mOffMarketPropertyCardPagerAdapter.getItem(position);

        // A null item ends the call after selections were already cleared, leaving nothing
        // selected.
        if (RealtyEntity == null) {
            return;
        }

        MarkerProperties markerProperties = searchResultsMapFragment.mOffMarketMapLayer.getMarkerProperties(RealtyEntity);
        // selectMarker receives markerProperties even when the layer has none for this entity. In
        // that case only the pin-click report is skipped.
        searchResultsMapFragment.mLayerMapInterface.selectMarker(searchResultsMapFragment.mOffMarketMapLayer, markerProperties);

        if (markerProperties != null) {
            searchResultsMapFragment.mCallbackInterface.onPinClick((List<RealtyEntity>) markerProperties.getData());
        }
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
