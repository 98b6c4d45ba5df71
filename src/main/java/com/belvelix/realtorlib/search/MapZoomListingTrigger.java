/*
 * Loads sold and jtom listings for the visible map area on top of a for-sale search shown on a
 * map, adding them as extra markers in the activity's marker collection. It supplies the base
 * class's hooks: isApplicable, isAreaRelevant and isResultFull gate a search, doSearch builds a
 * radius search around the map center and runs it through its own SearchService, and reset clears
 * the markers. Cached sold and jtom flags pick what is searched, and onSettingChange rereads them.
 * Results are kept only if the camera center and spans are unchanged when they arrive.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorLog;

/**
 * Trigger for loading sold or jtom listing when map is moved
 */
class MapZoomListingTrigger extends AbstractOnMapChangeSearch {
  public static final String ZOOM_SOLD_SEARCH_ALERT = "Zoom Sold Search Alert";
  static final String LOG_TAG = MapZoomListingTrigger.class.getSimpleName();
  Search search;
  public SearchResults searchResults = new SearchResults();
  SettingStore settingStore = SettingStore.getInstance();
  private SearchService searchService = new SearchService();

  private boolean soldEnabled;
  private boolean jtomEnabled;

  MapZoomListingTrigger(SearchResultsActivity sra) {
    super(sra);
    // Uses the activity's request controller for this service's requests.
    searchService.setRequestController(sra.mLifecycleHandler.getRequestController());
    soldEnabled = settingStore.isMapSoldSearchEnabled();
    jtomEnabled = settingStore.isMapJtomSearchEnabled();
  }

  public void onSettingChange() {
    boolean oldSoldEnabled = soldEnabled;
    boolean oldJtomEnabled = jtomEnabled;
    soldEnabled = settingStore.isMapSoldSearchEnabled();
    jtomEnabled = settingStore.isMapJtomSearchEnabled();
    // Acts only when a flag changed: both off clears the markers, otherwise the search reruns at
    // the current camera target.
    if (oldSoldEnabled != soldEnabled || oldJtomEnabled != jtomEnabled) {
      if (!soldEnabled && !jtomEnabled) {
        reset();
      } else {
        go(sra.mGoogleMapHelper.getCameraTarget(), true);
      }
    }
  }

  @Override
  public void reset() {
    super.reset();
    // The size is read before clearing so the map is redrawn only when markers were actually
    // removed.
    boolean refresh = sra.mNfsMarkerCollection.size() > 0;
    sra.mNfsMarkerCollection.clearListings();
    if (refresh) {
      sra.mMapView.invalidate();
    }
  }

  @Override
  boolean isResultFull() {
    // More than 300 markers counts as full.
    return sra.mNfsMarkerCollection.size() > 300;
  }

  @Override
  boolean isAreaRelevant(LatLong mapCenter, double mapSizeInMile) {
    MapZoomListingTrigger caller = this;
    // Only maps at most half a mile across get a search; a larger map clears existing markers and
    // returns false.
    if (mapSizeInMile <= 0.5) {
      return true;
    } else {
      RealtorLog.d(LOG_TAG, "map is too big for sold or jtom search = " + mapSizeInMile);
      reset();

      // The informed flag is set before posting, so the hint dialog appears at most once across
      // calls; posting to the main looper runs it on the main thread.
      if (!settingStore.isMapSoldSearchInformed()) {
        settingStore.setMapSoldSearchInformed(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            Dialogs
                .showModalAlert(caller.sra, caller.sra.getString(R.string.zoom_sold_search_hint_title), caller.sra.getString(R.string.zoom_sold_search_hint_message),
                    null, ZOOM_SOLD_SEARCH_ALERT);
          }
        });
      }
      return false;
    }
  }

  @Override
  boolean isApplicable() {
    // Requires a sold or jtom flag, visible results, the map display, and a for-sale search that
    // is not already a sold search.
    return (soldEnabled || jtomEnabled) && !sra.mSearch.isResultHidden()
        && sra.getDisplayManager().getDisplayType() == SearchResultsDisplayManager.DisplayType.MAP
        && sra.mSearch.getSearchCriteria().isForSaleSearch() && !sra.mSearch.getSearchCriteria().isSoldSearch();
  }

  @Override
  void doSearch(LatLong mapCenter, double mapSize, Rect mapRectPx) {
    LocationCriteria newLocationCriteria = LocationCriteria.fromLatLong(mapCenter);
    // Radius is half the map size, e.g. a 0.5-mile map searches 0.25 miles around the center.
    newLocationCriteria.setRadius(mapSize / 2);
    SaleSearchCriteria saleSearchCriteria = SearchCriteria.forMapLocation(newLocationCriteria,
        soldEnabled, jtomEnabled);
    // Each call replaces the search field, which the listener later reads its results from.
    search = saleSearchCriteria.createSearch(searchResults, null);
    search.setSearchListener(new MySearchListener(mapCenter));
    searchService.runNew(search, false);
  }

  /**
   * Snapshots the camera center and spans at creation so late results from an older camera
   * position are dropped.
   */
  private class MySearchListener implements Search.SearchListener {
    private LatLong mapCenter;
    private int latitudeSpan;
    private int longitudeSpan;

    public MySearchListener(LatLong mapCenter) {
      super();
      this.mapCenter = mapCenter;
      latitudeSpan = sra.mGoogleMapHelper.getLatitudeSpan();
      longitudeSpan = sra.mGoogleMapHelper.getLongitudeSpan();
    }

    @Override
    public void onAboutToRunAnotherSearch(SearchCriteria nextSearchCriteria) {
    }

    @Override
    public void onCannotGetLocation() {
    }

    @Override
    public void onInvalidCountryCode() {
    }

    @Override
    public void afterReverseGeocode() {
    }

    @Override
    public void beforeSearch(boolean searchForNewPage) {
    }

    @Override
    public void onSearchResults(boolean zeroResults) {
      if (!isResultRelevant()) {
        return;
      }

      SearchResultsActivity _sra = sra;
      if (!mapCenter.equals(_sra.mGoogleMapHelper.getCameraTarget())
          || latitudeSpan != _sra.mGoogleMapHelper.getLatitudeSpan()
          || longitudeSpan != _sra.mGoogleMapHelper.getLongitudeSpan()) {
        return;
      }
      RealtorLog.d(LOG_TAG, "found sold or jtom items on map : " + search.getSearchResults().size());
      if (search.getSearchResults().size() > 0) {
        sra.mNfsMarkerCollection.addListings(search.getSearchResults());
        sra.mMapView.invalidate();
      }
    }

    @Override
    public void onFailure(ApiResponse response) {
    }

    @Override
    public void afterSearch(boolean f) {
      // Reports completion to the base class whether or not the results were used above.
      onSearchComplete();
    }

    @Override
    public boolean shouldSaveAsRecent() {
      // These map-driven searches are kept out of recent searches.
      return false;
    }
  }
}
