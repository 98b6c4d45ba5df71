/*
 * Adapts SearchResultsActivity to SrpMapOptions.OptionHandler. Map type reads and writes go
 * through the activity's display manager, and writes are also saved to its setting store as the
 * enum's string form. Find-me recenters the map on bounds built from the current results' bounds
 * and the user's location.
 */
package com.belvelix.realtorlib.search;

import android.app.Activity;

import com.belvelix.realtorlib.map.MapBoundaries;

class SrpMapOptionsHandler implements SrpMapOptions.OptionHandler
{

	SearchResultsActivity sra;

	SrpMapOptionsHandler(SearchResultsActivity sra)
	{
		this.sra = sra;
	}

	@Override
	public Activity getActivity() {
		return sra;
	}

	@Override
	public SearchResultsDisplayManager.MapType getMapType() {
		return sra.mDisplayManager.getMapType();
	}

	@Override
	public void setMapType(SearchResultsDisplayManager.MapType mapType) {
		sra.mSettingStore.setMapType(mapType.toString());
		sra.mDisplayManager.setMapType(mapType);
	}

	@Override
	public void findMe() {
		LatLong myLatLong = sra.myLocationController.getMyLatLongAfterSearch();
		// Nothing happens when there is no location or the results have no map bounds.
		if (myLatLong != null) {
			MapBoundaries mapBoundaries = sra.getSearchResults().getMapBoundaries();
			if (mapBoundaries != null) {
				MapBoundaries myLatLongBoundary = MapBoundaries.fromBoundariesAndSpot(mapBoundaries, myLatLong);
				SearchResultsDisplayManager.setUpMapView(false, myLatLongBoundary.getLatLngBounds(), sra, true);
			}
		}
	}
}
