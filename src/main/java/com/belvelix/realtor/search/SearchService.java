/*
 * Starts searches and picks the path each takes. run sends a search that needs a location through
 * a location request, a geo search through a run plus reverse geocoding, and any other search
 * straight to runNew. runNew and runAppend wrap their result requests in a request controller
 * section when a controller has been set, and close it in finally even when the request throws.
 * Reverse geocoding replaces the placeholder description, may save the search as recent, and
 * reports whether the country is among the accepted codes.
 */
package com.belvelix.realtor.search;

import android.location.Address;
import android.location.Location;

import com.google.inject.Inject;
import com.google.inject.internal.ImmutableSet;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.PageViewTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.AsyncGeocoder;

import java.util.Set;

public class SearchService {
    private AnalyticTracker analyticTracker;
    private static final Set<String> VALID_COUNTRY_CODES = ImmutableSet.of("US", "PR", "VI", "GU");

    @Inject
    RealtorLocationService realtorLocationService;

    @Inject
    AsyncGeocoder asyncGeocoder;

    @Inject
    RecentSearches recentSearches;

    private ApiRequestBuilder.RequestController requestController;

    public SearchService(TrackingEvent.PageId pageId) {
        this.analyticTracker = new AnalyticTracker(pageId);
        // injectMembers fills the @Inject fields, so they stay null until the constructor reaches
        // this line and the application injector must already exist.
        RealtorApplication.getInstance().getInjector().injectMembers(this);
    }

    public void setRequestController(ApiRequestBuilder.RequestController requestController) {
        this.requestController = requestController;
    }

    public void run(final Search search) {
        if (search.needsLocation()) {
            registerForLocationUpdates(search);
        } else if (search.isGeoSearch()) {
            runNewAndReverseGeocode(search);
        } else {
            runNew(search, true);
        }
    }

    /**
     * Order matters: header update, clearing old results, notifying listeners, then the request;
     * passing false for updateUI skips only the header update.
     */
    void runNew(Search search, boolean updateUI) {
        if (updateUI) {
            search.notifyHeaderTextShouldBeUpdated();
        }
        search.clearSearchResults();
        search.notifyAboutToRunAnotherSearch();
        try {
            beginRequestControllerSection();
            search.getSearchResults().update(search.getSearchCriteria(), search.getSearchListener());
        } finally {
            endRequestControllerSection();
        }
    }

    public void runAppend(Search search, Search.SearchListener searchListener) {
        try {
            beginRequestControllerSection();
            search.getSearchResults().appendNextPage(searchListener, false);
        } finally {
            endRequestControllerSection();
        }
    }

    void mockRunAppend(Search search, Search.SearchListener searchListener) {
        search.getSearchResults().mockAppendNextPage(searchListener, false);
    }

    protected void registerForLocationUpdates(final Search search) {
        // Without providers, the missing location is tracked and reported at once; otherwise a fix
        // sets the criteria's coordinates and reruns the search as a geo search, and a timeout is
        // tracked and reported the same way.
        if (!realtorLocationService.hasProviders()) {
            analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.NO_LOCATION_PAGE));
            search.notifyCannotGetLocation();
        } else {
            realtorLocationService.requestLocation(new RealtorLocationService.OnLocation() {
                public void onLocationUpdate(Location location) {
                    // The cast requires a location-needing search to carry FormSearchCriteria.
                    FormSearchCriteria searchCriteria = (FormSearchCriteria) search.getSearchCriteria();
                    searchCriteria.setLatLong(new LatLong(location));
                    runNewAndReverseGeocode(search);
                }

                public void onLocationTimeout() {
                    analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.NO_ACCURATE_LOCATION_PAGE));
                    search.notifyCannotGetLocation();
                }
            });
        }
    }

    /**
     * Both section methods do nothing when no controller has been set.
     */
    private void beginRequestControllerSection() {
        if (requestController != null) {
            ApiRequestBuilder.beginRequestControllerSection(requestController);
        }
    }

    private void endRequestControllerSection() {
        if (requestController != null) {
            ApiRequestBuilder.endRequestControllerSection();
        }
    }

    private void runNewAndReverseGeocode(final Search search) {
        final FormSearchCriteria searchCriteria = (FormSearchCriteria) search.getSearchCriteria();
        // The search runs before geocoding finishes, and meanwhile the criteria shows a
        // placeholder description and is marked unsaved.
        runNew(search, true);
        searchCriteria.setDescription("Unknown address");
        searchCriteria.unsave();
        asyncGeocoder.reverseGeocode(searchCriteria.getLatLong(), new AsyncGeocoder.OnAddress() {
            @Override
            public void onAddress(Address lookupAddress, String formattedAddress) {
                searchCriteria.setDescription(formattedAddress);
                Search.SearchListener listener = search.getSearchListener();
                // The search is saved as recent when there is no listener or the listener allows
                // it.
                if (listener == null || listener.shouldSaveAsRecent()) {
                    recentSearches.saveSearch(searchCriteria);
                }
                // The header is refreshed only for an accepted country; otherwise an
                // invalid-country notice goes out instead.
                if (!isValidCountryCode(lookupAddress.getCountryCode())) {
                    search.notifyInvalidCountryCode();
                } else {
                    search.notifyHeaderTextShouldBeUpdated();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Exact, case-sensitive match against the four codes: "US" passes, while "us" or "CA" fails.
     */
    public static boolean isValidCountryCode(String countryCode) {
        return VALID_COUNTRY_CODES.contains(countryCode);
    }

}
