/*
 * Turns a finished freehand drawing on the search map into a search request. The draw view hands
 * over screen points, which are converted to map coordinates. A restarted performance timer
 * brackets the search. The result goes to the fragment's map callback along with the map center
 * and the spans of the visible bounds. Dismissing the drawing only asks the fragment to close the
 * draw view.
 */
package com.belvelix.searchresults;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.searchresults.view.DrawView;

import java.util.ArrayList;
import java.util.List;

class DrawListener implements DrawView.IDrawListener {
    private SearchResultsMapFragment searchResultsMapFragment;

    public DrawListener(SearchResultsMapFragment searchResultsMapFragment) {
        this.searchResultsMapFragment = searchResultsMapFragment;
    }

    @Override
    public void onDismissDrawing() {
        searchResultsMapFragment.dismissDrawView();
    }

    @Override
    public void onDrawingComplete(List<Point> convertedPointList) {
        // Clearing first drops any timer still running from an earlier search, so the new timer
        // measures from this drawing.
        searchResultsMapFragment.mTimerManager.clearTimerIfExists(Action.PERFORMANCE_SEARCH);
        searchResultsMapFragment.mTimerManager.startTimer(Action.PERFORMANCE_SEARCH);

        searchResultsMapFragment.goToDrawMode(SearchResultsMapFragment.MapMode.DRAWN);

        List<LatLng> searchPointList = searchResultsMapFragment.mLayerMapInterface.getLatLngList(convertedPointList);
        List<LatLng> optimizedSearchPointList = new ArrayList<>(searchPointList);
        List<LatLong> searchPolygon;
        List<LatLong> optimizedSearchPolygon;
        float radius = 0;

        final LatLngBounds bounds = searchResultsMapFragment.mLayerMapInterface.getLatLngBounds();

        searchPolygon = LatLongUtils.fromLatLng(searchPointList);
        optimizedSearchPolygon = LatLongUtils.fromLatLng(optimizedSearchPointList);

        //drawing a small line - defaults to a circle
        if (optimizedSearchPointList.size() <= 1) {
            radius = SearchResultsMapFragment.getRadius(bounds);
        } else {
            searchResultsMapFragment.optimizeSearchPolygon(optimizedSearchPolygon);
        }

        // The property layer is removed before the new search is reported, so pins from the
        // previous results are not left on the map over the drawn area.
        searchResultsMapFragment.mLayerMapInterface.removeLayer(searchResultsMapFragment.mPropertyMapLayer);

        // The lat and lon spans of the visible bounds fill the parameters that the callback names
        // bottomLat and leftLon.
        searchResultsMapFragment.mCallbackInterface.onDrawingComplete(searchResultsMapFragment.getMapCenter(),
                MapUtil.getLatSpan(bounds),
                MapUtil.getLonSpan(bounds),
                searchPolygon,
                optimizedSearchPolygon,
                radius);
    }
}
