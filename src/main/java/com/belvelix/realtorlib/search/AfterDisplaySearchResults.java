/*
 * Defines post-search steps as enum constants, each implementing afterSearch with the activity,
 * map helper and results of a finished search. Some adjust the map viewport, either by fitting the
 * results' boundaries or by geocoding the search address first. Others switch to the map display
 * or, only while the default start mode asks for it, enter draw or scout mode and then reset that
 * default to NORMAL. The rest refresh the scout averages or the school markers. The mode-entering
 * handlers defer the mode toggle with a post to the main looper, and the scout averages come from
 * the shared updateScoutViews helper.
 */
package com.belvelix.realtorlib.search;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.GoogleMapHelper;

/**
 * Standard set of handlers can be attached to a command to happen upon the completion of a search
 */
enum AfterDisplaySearchResults {

    /**
     * do nothing
     */
    KEEP_SAME_MAP_SIZE() {
        // Leaves the map viewport untouched, so the current pan and zoom stay as they are when new
        // results arrive.
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
        }
    },

    /**
     * zoom and pan the map to the search results
     */
    ZOOM_PAN_MAP() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            // Read up front and made final so the geocoder callbacks below can still use it after
            // this method has returned.
            final boolean isSavedSearch = sra.mSearch.getSearchCriteria().isSaved();

            LatLong centerLatLong4SearchResult = searchResults.getCenterLatLong();
            final LatLngBounds latLongBounds4SearchResult = searchResults.getMapBoundaries().getLatLngBounds();
            boolean setUpMap = true;

            sra.mGoogleMapHelper.resetLastSearchMapCenter();
            boolean resultHidden = sra.mSearch.isResultHidden();

            // When results are visible and flagged as a USA map, a non-blank formatted address
            // takes priority over the results' bounds: it is geocoded, and setUpMap is cleared so
            // the synchronous setup below is skipped.
            if (!resultHidden && searchResults.isUsaMap()) {
                String formattedAddress = sra.mSearch.getSearchCriteria().getSearchFormattedAddress();
                if (!Strings.isEmptyOrWhiteSpace(formattedAddress)) {
                    setUpMap = false;
                    AsyncGeocoder.getInstance().geocode(formattedAddress, new AsyncGeocoder.OnLatLong() {

                        @Override
                        public void onLatLong(LatLong latLong) {
                            // Uses DEGREES_LATITUDE_PER_MILE as both the latitude and the
                            // longitude span argument around the geocoded point.
                            LatLngBounds bounds = MapUtil.MakeLatLngBounds(latLong,
                                    MapUtil.DEGREES_LATITUDE_PER_MILE, MapUtil.DEGREES_LATITUDE_PER_MILE);
                            SearchResultsDisplayManager.setUpMapView(isSavedSearch, bounds, sra, false);
                        }

                        @Override
                        public void onFailure() {
                            // If geocoding fails, the map falls back to the bounds reported by the
                            // search results, so it is still set up once.
                            SearchResultsDisplayManager.setUpMapView(isSavedSearch, latLongBounds4SearchResult, sra,
                                    false);
                        }

                        @Override
                        public RequestController getRequestController() {
                            // Ties the geocode request to the activity lifecycle's request
                            // controller.
                            return sra.mLifecycleHandler.getRequestController();
                        }
                    });
                }
            }
            // Runs synchronously only when no geocode was started; otherwise one of the callbacks
            // above does the setup.
            if (setUpMap) {
                if (!resultHidden) {
                    SearchResultsDisplayManager.setUpMapView(isSavedSearch, latLongBounds4SearchResult, sra, false);
                } else {
                    // Show a zoom level that at least shows search area, if we know of any
                    SrpSchoolProvider.ZoomData zoomData = SrpSchoolProvider
                            .makeDefaultZoomData(centerLatLong4SearchResult);
                    // Centers the bounds on the results' center, using the default spans from
                    // makeDefaultZoomData.
                    LatLngBounds bounds = MapUtil.MakeLatLngBounds(centerLatLong4SearchResult,
                            zoomData.latitudeSpanE6, zoomData.longitudeSpanE6);
                    SearchResultsDisplayManager.setUpMapView(isSavedSearch, bounds, sra, false);
                }
            }
        }
    },

    /**
     * show the map
     */
    SHOW_MAP_TAB_FOR_DRAWN_SEARCHES() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            boolean isMapSearch = sra.mSearch.getSearchCriteria().isMapSearch();

            // Only map-based searches switch, and only when the map is not already showing, so the
            // display type is set only when it actually changes.
            if (isMapSearch && !showingMapContent(sra)) {
                sra.mDisplayManager.setDisplayType(SearchResultsDisplayManager.DisplayType.MAP);
            }
        }
    },

    /**
     * enter draw mode
     */
    DEFAULT_TO_DRAW_MODE() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            if (sra.mDisplayManager.getDefaultStartMapMode() == SearchResultsDisplayManager.MapMode.DRAW) {
                // Because the default is reset to NORMAL first, later searches fail the check
                // above, so draw mode is entered only once per DRAW default.
                sra.mDisplayManager.setDefaultStartMapMode(SearchResultsDisplayManager.MapMode.NORMAL);
                sra.mDisplayManager.setDisplayType(SearchResultsDisplayManager.DisplayType.MAP);
                // wait for everything ready before we toggle map mode
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sra.mDisplayManager.toggleMapMode(SearchResultsDisplayManager.MapMode.DRAW);
                    }
                });
            }
        }
    },

    /**
     * enter scout mode
     */
    DEFAULT_TO_SCOUT_MODE() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            if (sra.mDisplayManager.getDefaultStartMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
                sra.mDisplayManager.setDefaultStartMapMode(SearchResultsDisplayManager.MapMode.NORMAL);
                // Stops the my-location control from being switched off permanently while scout
                // mode is being entered.
                sra.myLocationController.setPermanentlyOffAllowed(false);
                sra.mDisplayManager.setDisplayType(SearchResultsDisplayManager.DisplayType.MAP);
                // wait for everything ready before we toggle map mode
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sra.mDisplayManager.toggleMapMode(SearchResultsDisplayManager.MapMode.SCOUT);
                        // The scout averages are filled in inside the same posted runnable, after
                        // the toggle to scout mode.
                        updateScoutViews(sra, searchResults);
                    }
                });
            }
        }
    },

    /**
     * do nothing
     */
    STAY_ON_CURRENT_TAB() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
        }
    },

    /**
     * update the scount average fields
     */
    SHOW_SCOUT_AVERAGE() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            // Averages are refreshed only while the map is already in scout mode; otherwise the
            // scout views are left as they are.
            if (sra.mDisplayManager.getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
                /*
                 * Update scout fields
                 */
                updateScoutViews(sra, searchResults);
            }
        }
    },

    /**
     * update the school marker box
     */
    UPDATE_SCHOOL_MARKER() {
        @Override
        void afterSearch(final SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults) {
            // The school marker collection may not exist yet, so it is null-checked before it is
            // updated.
            if (sra.mSchoolMarkerCollection != null) {
                sra.mSchoolMarkerCollection.updateAfterSearch();
            }
        }
    };

    /**
     * handler should implement this method to give the handling upon success of a search command
     * 
     * @param sra
     * @param mapView
     * @param searchResults
     */
    abstract void afterSearch(SearchResultsActivity sra, GoogleMapHelper mapView, final SearchResults searchResults);

    /**
     * Computes three scout figures over all results. Average price uses listings with a positive
     * price. Price per square foot is the total price of listings that have both a positive price
     * and positive square feet, divided by their total square feet. Average square feet uses
     * listings with positive square feet. Example: prices 200000 and 300000 with 1000 and 0 sq ft
     * give an average price of 250000, a price per sq ft of 200000/1000 = 200, and an average of
     * 1000 sq ft.
     */
    static void updateScoutViews(SearchResultsActivity sra, final SearchResults searchResults) {
        int cnt = 0;
        long totalPrice = 0;
        long totalPricePsf = 0;
        int totalSqFt = 0;
        int nonZeroPriceCount = 0;
        int nonZeroSqftCount=0;
        // Despite its name, this adds up square feet rather than counting listings, so the later
        // division gives an aggregate price per square foot.
        long nonZeroPriceSqftCount=0;
        
        for (ListingSummary summary : searchResults) {
            int price = summary.getPrice();
            int sqFt = summary.getListingSquareFeet();
            if (price > 0) {
                totalPrice += price;
                nonZeroPriceCount ++;
                if (sqFt > 0) {
                    totalPricePsf += price;
                    nonZeroPriceSqftCount +=sqFt;
                }
            }
            if (sqFt > 0) {
                totalSqFt += sqFt;
                nonZeroSqftCount ++;
            }
            cnt++;
        }

        // The dashes stay when there are no results at all; when there are results but no usable
        // values, the localized not-available string is used instead.
        String avePrice = "--";
        String pricePerSqFt = "--";
        String aveSqFt = "--";
        if (cnt > 0) {
            String na = sra.getString(R.string.not_available);
            if (nonZeroPriceCount == 0) {
                avePrice = na;
            } else {
                // Integer division truncates, e.g. 100001 and 100000 over two listings give
                // 100000.
                avePrice = Formatters.formatPrice(totalPrice / nonZeroPriceCount);
            }

            if (nonZeroPriceSqftCount == 0) {
                pricePerSqFt = na;
            } else {
                pricePerSqFt = Formatters.formatPrice(totalPricePsf/nonZeroPriceSqftCount);
            }

            if (nonZeroSqftCount == 0) {
                aveSqFt = na;
            } else {
                aveSqFt = Formatters.formatInteger(totalSqFt / nonZeroSqftCount);
            }
        }

        sra.mScoutAvgPriceView.setText(avePrice);
        sra.mScoutPriceSqFtView.setText(pricePerSqFt);
        sra.mScoutAvgSqFtView.setText(aveSqFt);
    }

    static boolean showingMapContent(SearchResultsActivity sra) {
        return sra.mDisplayManager.getDisplayType() == SearchResultsDisplayManager.DisplayType.MAP;
    }

}
