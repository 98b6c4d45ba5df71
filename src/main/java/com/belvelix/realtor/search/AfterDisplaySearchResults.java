/*
 * Post-search steps, one per constant, each run through afterSearch against the fields of the
 * results activity: its search, map view, tab group, start mode and scout text views. The steps
 * redraw the map, re-center and zoom it, switch to the map tab, enter draw or scout mode, or
 * refresh the scout averages. Re-centering can first geocode the search address and finish in a
 * callback. The two default-mode steps reset defaultStartMode to NORMAL before acting, so each
 * acts once per mode request, and their mode toggles run in a later main-thread message.
 */
package com.belvelix.realtor.search;

import android.os.Handler;
import android.os.Looper;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.Strings;

enum AfterDisplaySearchResults {

    KEEP_SAME_MAP_SIZE {
        @Override
        void afterSearch(SearchResultsActivity sra, MapView mapView, SearchResults searchResults) {
            // Only redraws, leaving the current center and zoom in place.
            mapView.invalidate();
        }
    },
    ZOOM_PAN_MAP {
        @Override
        void afterSearch(final SearchResultsActivity sra, MapView mapView, final SearchResults searchResults) {
            final MapController mapController = mapView.getController();
            final boolean isSavedSearch = sra.search.getSearchCriteria().isSavedSearch();
            final GeoPoint geoPoint = searchResults.getCenterGeoPoint();
            final int latitudeSpanE6 = searchResults.getLatitudeSpanE6();
            final int longitudeSpanE6 = searchResults.getLongitudeSpanE6();
            boolean needToSetupMapView = true;

            // Clears the activity map view's remembered center from the last search before this
            // constant moves the map.
            sra.mapView.resetLastSearchMapCenter();
            // For global-map results with an address, geocoding takes over map setup and the
            // synchronous setup below is skipped. A geocoded point gets a one-mile latitude span
            // in both directions, and a geocoding failure falls back to the results' own center
            // and spans.
            if (searchResults.isGlobalMap()) {
                final String formattedAddress = sra.search.getSearchCriteria().getSearchFormattedAddress();
                if (Strings.isEmptyOrWhiteSpace(formattedAddress)) {
                    // there is no address to geocode; must just zoom to something close to the listing coordinates
                } else {
                    // there is an address, so geocode it for the map
                    needToSetupMapView = false;
                    sra.asyncGeocoder.geocode(formattedAddress, new AsyncGeocoder.OnLatLong() {
                        @Override
                        public void onLatLong(LatLong latLong) {
                            GeoPoint geoPoint = new GeoPoint(latLong.getLatitudeE6(), latLong.getLongitudeE6());
                            setUpMapView(isSavedSearch, geoPoint, MapUtil.DEGREES_LATITUDE_PER_MILE, MapUtil.DEGREES_LATITUDE_PER_MILE, mapController);
                        }

                        @Override
                        public void onFailure() {
                            setUpMapView(isSavedSearch, geoPoint, latitudeSpanE6, longitudeSpanE6, mapController);
                        }
                    });
                }
            }
            // Runs when there is no geocoding: either the results are not a global map or the
            // address is blank.
            if (needToSetupMapView) {
                setUpMapView(isSavedSearch, geoPoint, latitudeSpanE6, longitudeSpanE6, mapController);
            }
        }
    },
    SHOW_MAP_TAB_FOR_DRAWN_SEARCHES {
        @Override
        void afterSearch(SearchResultsActivity sra, MapView mapView, SearchResults searchResults) {
            // Switches only for map searches, and only when neither the map tab nor the satellite
            // tab is already showing.
            if (sra.search.getSearchCriteria().isMapSearch() &&
                    !showingMapContent(sra)) {
                sra.tabGroup.select(sra.mapTab);
            }
        }
    },
    DEFAULT_TO_DRAW_MODE {
        @Override
        void afterSearch(final SearchResultsActivity sra, MapView mapView, final SearchResults searchResults) {
            if (sra.defaultStartMode == SearchResultsActivity.MapMode.DRAW) {
                sra.defaultStartMode = SearchResultsActivity.MapMode.NORMAL;
                sra.tabGroup.select(sra.mapTab);
                // The mode toggle and the button check run as a later main-thread message, after
                // this call and the tab selection have returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        sra.toggleMapMode(SearchResultsActivity.MapMode.DRAW);
                        ((ToggleButton)sra.findViewById(R.id.draw_mode_button)).setChecked(true);
                    }
                });
            }
        }
    },
    DEFAULT_TO_SCOUT_MODE {
        @Override
        void afterSearch(final SearchResultsActivity sra, MapView mapView, final SearchResults searchResults) {
            if (sra.defaultStartMode == SearchResultsActivity.MapMode.SCOUT) {
                sra.defaultStartMode = SearchResultsActivity.MapMode.NORMAL;
                // Setting the location controller not killable comes before the tab switch and the
                // scout toggle.
                sra.myLocationController.setKillable(false);
                sra.tabGroup.select(sra.mapTab);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        sra.toggleMapMode(SearchResultsActivity.MapMode.SCOUT);
                        ((ToggleButton)sra.findViewById(R.id.area_scout_button)).setChecked(true);
                        updateScoutViews(sra, searchResults);
                    }
                });
            }
        }
    },
    STAY_ON_CURRENT_TAB {
        @Override
        void afterSearch(SearchResultsActivity sra, MapView mapView, SearchResults searchResults) {
        }
    },
    SHOW_SCOUT_AVERAGE {
        @Override
        void afterSearch(SearchResultsActivity sra, MapView mapView, SearchResults searchResults) {
            // Refreshes the averages only while the map is already in scout mode; otherwise
            // nothing changes.
            if (sra.mapMode == SearchResultsActivity.MapMode.SCOUT) {
                updateScoutViews(sra, searchResults);
            }
        }
    };

    abstract void afterSearch(SearchResultsActivity sra, MapView mapView, SearchResults searchResults);

    private static void setUpMapView(boolean isSavedSearch, GeoPoint geoPoint, int latitudeSpanE6, int longitudeSpanE6, MapController mapController) {
        // Each span is raised to at least half a mile of latitude, in E6 degrees, so results with
        // a span of 0, such as a single listing, don't zoom closer than that. Saved searches set
        // the center at once, and others animate there and zoom when the animation ends.
        int minimumZoomDegrees = MapUtil.DEGREES_LATITUDE_PER_MILE / 2;
        if (latitudeSpanE6 < minimumZoomDegrees) {
            latitudeSpanE6 = minimumZoomDegrees;
        }
        if (longitudeSpanE6 < minimumZoomDegrees) {
            longitudeSpanE6 = minimumZoomDegrees;
        }
        // Saved searches jump straight to the center; other searches animate there before zooming
        if (isSavedSearch) {
            mapController.setCenter(geoPoint);
            mapController.zoomToSpan(latitudeSpanE6, longitudeSpanE6);
        } else {
            final int zoomLat = latitudeSpanE6;
            final int zoomLng = longitudeSpanE6;
            mapController.animateTo(geoPoint, new Runnable() {
                @Override
                public void run() {
                    mapController.zoomToSpan(zoomLat, zoomLng);
                }
            });
        }
    }

    /**
     * Averages price over listings priced above 0, and size over listings above 0 square feet.
     * Price per square foot is the summed price of listings with both values over their summed
     * area. Integer division truncates: 300000 at 1500 and 200000 at 1000 give 250000, 500000 /
     * 2500 = 200 and 1250. No results leaves "--"; results with no usable values show "N/A".
     */
    private static void updateScoutViews(SearchResultsActivity sra, SearchResults searchResults) {
        String avgPriceString = "--";
        String avgPriceSqFtString = "--";
        String avgSqFtString = "--";

        int numListings = 0, numPrices = 0, numSqFts = 0, totalSqFt = 0;
        long totalPrice = 0L, totalSqFtPrice = 0L, totalPricedSqFts = 0L;
        for (ListingSummary listingSummary : searchResults) {
            int price = listingSummary.getPrice();
            int listingSqFt = listingSummary.getListingSquareFeet();
            if (price > 0) {
                totalPrice += price;
                ++numPrices;
                if (listingSqFt > 0) {
                    totalSqFtPrice += price;
                    totalPricedSqFts += listingSqFt;
                }
            }
            if (listingSqFt > 0) {
                totalSqFt += listingSqFt;
                ++numSqFts;
            }
            ++numListings;
        }
        if (numListings > 0) {
            avgPriceString = (numPrices == 0) ?
                    "N/A" :
                    Formatters.formatPrice(totalPrice / numPrices);
            avgPriceSqFtString = (totalPricedSqFts == 0) ?
                    "N/A" :
                    Formatters.formatPrice(totalSqFtPrice / totalPricedSqFts);
            avgSqFtString = (numSqFts == 0) ?
                    "N/A" :
                    Formatters.formatInteger(totalSqFt / numSqFts);
        }
        sra.scoutAvgPriceView.setText(avgPriceString);
        sra.scoutPriceSqFtView.setText(avgPriceSqFtString);
        sra.scoutAvgSqFtView.setText(avgSqFtString);

    }

    /**
     * Compares the selected tab with both map-style tabs, so the satellite view also counts as
     * showing the map.
     */
    boolean showingMapContent(SearchResultsActivity sra) {
        return sra.tabGroup.getSelectedTab().equals(sra.mapTab) ||
                sra.tabGroup.getSelectedTab().equals(sra.satelliteTab);
    }
}
