/*
 * Loads off-market properties for the current map viewport: updateOffMarketPropertiesOnMap builds
 * a filter from the bounds, zoom and sold flag, runs the list search and observes the results on
 * the Android main thread. A result reaches the callback only if the callback still reports the
 * bounds the search started with, so responses for an earlier viewport are dropped. Errors are
 * only logged.
 */
package com.belvelix.searchresults.manager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.search.SearchManager;

import dagger.Lazy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class OffMarketManager {

  private static String TAG = "OffMarketManager";

  final Lazy<SearchManager> mSearchManager;

  final IOffMarketManagerCallback mMarketManagerCallback;

  public OffMarketManager(Lazy<SearchManager> searchManager, IOffMarketManagerCallback marketManagerCallback) {
    mSearchManager = searchManager;
    mMarketManagerCallback = marketManagerCallback;
  }

  public void updateOffMarketPropertiesOnMap(LatLngBounds latLngBounds, float zoom, boolean recentlySold) {
    SearchFilterBuilder searchFilterBuilder = new SearchFilterBuilder();
    LatLng northeast = latLngBounds.northeast;
    LatLng southwest = latLngBounds.southwest;
    // The arguments go north latitude, west longitude, south latitude, east longitude, taken from
    // the two opposite corners.
    searchFilterBuilder = searchFilterBuilder.setVisibleRegion(
        northeast.latitude,
        southwest.longitude,
        southwest.latitude,
        northeast.longitude, zoom);

    // The status and the recently-sold flag are always set as a pair: recently_sold with TRUE, or
    // not_for_sale with FALSE.
    if (recentlySold) {
      searchFilterBuilder.setPropertyStatus(PropertyStatus.recently_sold).
          setIsRecentlySold(Boolean.TRUE);
    } else {
      searchFilterBuilder.setPropertyStatus(PropertyStatus.not_for_sale).
          setIsRecentlySold(Boolean.FALSE);
    }

    // The Lazy resolves the SearchManager when get is first called, not when this manager is
    // built.
    mSearchManager.get().performSimpleListSearch(searchFilterBuilder.build()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(remoteProperties -> handleSearchResults(latLngBounds, recentlySold, remoteProperties), e -> {
          RealtorLog.e(TAG, "Error getting off market properties: " + e.getMessage());
        });
  }

  /**
   * The raw List from the search is passed on as a List of RealtyEntity without checking its
   * elements.
   */
  private void handleSearchResults(LatLngBounds latLngBounds, boolean recentlySold, List remoteProperties) {
    onSearchComplete(latLngBounds, remoteProperties, recentlySold);
  }

  /**
   * The comparison uses LatLngBounds.equals, so any pan or zoom between request and response makes
   * the result stale.
   */
  private void onSearchComplete(LatLngBounds bounds, List<RealtyEntity> offMarketProperties, boolean recentlySold) {
    // check if the bounds are still the same
    if (!bounds.equals(mMarketManagerCallback.getLatLngBounds())) {
      // stale request, return
      return;
    }
    mMarketManagerCallback.onSearchComplete(offMarketProperties, recentlySold);
  }

  public interface IOffMarketManagerCallback {
    LatLngBounds getLatLngBounds();

    void onSearchComplete(List<RealtyEntity> offMarketProperties, boolean recentlySold);
  }
}
