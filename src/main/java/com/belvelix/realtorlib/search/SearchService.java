/*
 * Starts new searches, appends result pages and fills in location data for searches that need it.
 * runNew chooses between three paths: request the device location and then geocode, reverse
 * geocode an existing point, or run directly. Each results fetch runs inside a RequestController
 * section when a controller is set. Reverse geocoding starts the search first with placeholder
 * text, then fills in the description and address, saves the search to recent searches and
 * notifies the Search.
 */
package com.belvelix.realtorlib.search;

import android.location.Address;
import android.location.Location;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.Search.SearchListener;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.AsyncGeocoder.OnAddress;

/**
 * Handles common logic and flow around running a search.
 */
public class SearchService {

    LocationService locationService = LocationService.getInstance();

    AsyncGeocoder asyncGeocoder = AsyncGeocoder.getInstance();

    RecentSearches recentSearches = RecentSearches.getInstance();

    /**
     * May stay null, in which case fetches run without a controller section; the location and
     * geocode callbacks return whatever value it holds when they ask.
     */
    RequestController requestController;

    public void setRequestController(RequestController controller) {
        requestController = controller;
    }

    /**
     * The location and geocode paths apply only when the caller requires the user location.
     * Otherwise the search always runs directly.
     */
    public void runNew(final Search search, boolean userLocationRequiredForSearch) {
        if (userLocationRequiredForSearch) {
            if (search.getSearchCriteria().isCurrentLocationNeeded()) {
                registerForLocationUpdates(search);
            } else if (search.getSearchCriteria().isGeoSearch()) {
                runNewAndReverseGeocode(search);
            } else {
                _runNew(search);
            }
        } else {
            _runNew(search);
        }
    }

    /**
     * Clears old results and finalizes the previous listing impressions before reset starts the
     * new search.
     */
    private void _runNew(Search search) {
        search.getSearchResults().clear();
        search.notifyAboutToRunAnotherSearch();
        // force finalizing impressions from previous search
        Edw.getInstance().finalizeListingImpressions();
        // The finally block always ends a section begun here, even when reset throws.
        try {
            beginRequestControllerSection();
            search.getSearchResults().reset(search.getSearchCriteria(), search.getSearchListener(), search.getSearchMapMode());
        } finally {
            endRequestControllerSection();
        }
    }

    public void runAppend(final Search search, SearchListener listener) {
        try {
            beginRequestControllerSection();
            // This appends without clearing results or finalizing impressions.
            search.getSearchResults().appendNextPage(listener, false);
        } finally {
            endRequestControllerSection();
        }
    }

    /**
     * Unlike runAppend, no RequestController section is opened here.
     */
    static void mockRunAppend(Search search, SearchListener listener) {
        search.getSearchResults().mockAppendNextPage(listener, false);
    }

    /**
     * Requests the user's current location for a current location search, then runs the search
     * with reverse geocoding.
     */
    protected void registerForLocationUpdates(final Search search) {

        // With location disabled, the Search is told at once and no request is made.
        if (!locationService.isEnabled()) {
            search.notifyCannotGetLocation();
        } else {

            locationService.requestLocation(new LocationService.OnLocation() {
                public void onLocationUpdate(Location location) {
                    // Assumes FormSearchCriteria; other criteria would fail this cast.
                    FormSearchCriteria searchCriteria = (FormSearchCriteria) search.getSearchCriteria();
                    searchCriteria.setLatLong(new LatLong(location));
                    runNewAndReverseGeocode(search);
                }

                @Override
                public void onLocationTimeout() {
                    search.notifyCannotGetLocation();
                }

                @Override
                public RequestController getRequestController() {
                    return requestController;
                }

            });

        }
    }

    private void beginRequestControllerSection() {
        if (requestController != null) {
            RequestController.beginControl(requestController);
        }
    }

    private void endRequestControllerSection() {
        if (requestController != null) {
            RequestController.endControl();
        }
    }

    /*
     * Run a search after a new location was requested, then reverse geocode the location.
     */
    void runNewAndReverseGeocode(final Search search) {
        // Resets the description to the placeholder and clears the id and save date before
        // running, so results show before an address is known. The cast needs FormSearchCriteria.
        final FormSearchCriteria searchCriteria = (FormSearchCriteria) search.getSearchCriteria();
        searchCriteria.setDescription(SearchCriteria.UNKNOWN_ADDRESS_TEXT);
        searchCriteria.clearIdAndSaveDate();

        _runNew(search);

        asyncGeocoder.reverseGeocode(searchCriteria.getLatLong(), new OnAddress() {
            @Override
            public void onAddress(Address lookupAddress, String formattedAddressString) {
                searchCriteria.setDescription(formattedAddressString);
                searchCriteria.getLocationCriteria().setAddress(lookupAddress);

                SearchListener listener = search.getSearchListener();
                // A search without a listener is always saved as recent.
                if (listener == null || listener.shouldSaveAsRecent()) {
                    recentSearches.saveSearch(searchCriteria);
                }

                if (!isValidCountryCode(lookupAddress.getCountryCode())) {
                    search.notifyInvalidCountryCode();
                } else {
                    search.notifyAfterReverseGeocode();
                }
            }

            // On failure the description stays UNKNOWN_ADDRESS_TEXT and nothing is saved or
            // notified.
            @Override
            public void onFailure() {
            }

            @Override
            public RequestController getRequestController() {
                return requestController;
            }

        });
    }

    public static boolean isValidCountryCode(String countryCode) {
        // every country code is currently accepted
        return true;
    }

}
