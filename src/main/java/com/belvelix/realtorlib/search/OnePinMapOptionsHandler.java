/*
 * Map options for the single-pin map activity: switching the map type and centering on the user's
 * last known location.
 */
package com.belvelix.realtorlib.search;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.prefs.SettingStore;

class OnePinMapOptionsHandler implements SrpMapOptions.OptionHandler {
  OnePinMapActivity opa;

  OnePinMapOptionsHandler(OnePinMapActivity opa) {
    this.opa = opa;
  }

  /**
   * Starts at STANDARD regardless of the stored setting.
   */
  private SearchResultsDisplayManager.MapType mapType = SearchResultsDisplayManager.MapType.STANDARD;
  SettingStore settingStore = SettingStore.getInstance();

  @Override
  public Activity getActivity() {
    return opa;
  }

  @Override
  public SearchResultsDisplayManager.MapType getMapType() {
    return mapType;
  }

  @Override
  public void setMapType(SearchResultsDisplayManager.MapType newMapType) {
    // The choice is always saved, but the map is only updated when the type actually changes.
    settingStore.setMapType(newMapType.toString());
    if (mapType != newMapType) {
      mapType = newMapType;
      opa.mMapView.getMap().setMapType(mapType.value());
    }
  }

  @Override
  public void findMe() {
    GoogleMap myMap = opa.mMapView.getMap();
    // Uses the last updated location rather than requesting a fresh fix, then turns on the
    // my-location layer and animates the camera there.
    Location location = LocationService.getInstance().getLastUpdatedLocation();

    LatLong latlong = LatLong.fromLocation(location);
    LatLng mapLatLng = LatLong.toLatLng(latlong);
    CameraUpdate center = CameraUpdateFactory.newLatLng(mapLatLng);
    myMap.setMyLocationEnabled(true);
    myMap.animateCamera(center);

  }


}
