/*
 * Drives a property search results screen by turning a launch URI, saved state, map pans, drawn
 * polygons, sort changes and location suggestions into SearchFilter values, running them through
 * SearchManager and pushing the results to the view. Most filter changes go through
 * applySearchFilter. It stores the filter as current, records it in the container's history,
 * cancels any search still in flight and starts a new one on an io thread. Results come back on
 * the main thread to handleSearchResponse, which shows the listings, shows the no-results view or
 * retries with a wider radius. initializeSearch sets searchUri, which the launch, building and
 * tracking logic all read, so it has to run before those paths.
 */
package com.belvelix.srplib;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.UsaChecker;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.androidlib.view.SortSpinner;
import com.belvelix.javalib.location.NYCLocationChecker;
import com.belvelix.javalib.model.SearchResponse;
import com.belvelix.javalib.model.SortStyle;
import com.belvelix.javalib.model.domain.GeoPolygon;
import com.belvelix.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.LocationQueryResponse;
import com.belvelix.javalib.model.domain.SearchFilter;
import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.javalib.model.responses.GeoLocation;
import com.belvelix.javalib.model.responses.LocationSearchResponse;
import com.belvelix.javalib.model.responses.LocationSuggestion;
import com.belvelix.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.realtor_core.javalib.mvp.AbstractPresenter;
import com.belvelix.javalib.search.SearchManager;
import com.belvelix.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.javalib.search.UrlSearchHelper;
import com.belvelix.functional.rdc_map.util.LatLngConvertors;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor.gps.RxGpsManager;
import com.belvelix.realtor.searchpanel.searchbroker.SearchBroker;
import com.belvelix.searcheditor.ISearchEditor;
import com.belvelix.searcheditor.SearchEditorSelections;
import com.belvelix.searcheditor.util.SearchToolbarUtil;
import com.belvelix.srplib.tracking.NextGenSrpTracking;
import com.belvelix.utils.Strings;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SrpPresenter extends AbstractPresenter<SrpContract.View> implements SrpContract.Presenter
{
    private static final String TAG = "SrpPresenter";

    private NextGenSrpTracking srpTracking;
    /**
     * Held weakly so the presenter does not keep the container alive; it stays null when the
     * constructor gets a null container, and every use goes through hasContainer first.
     */
    private WeakReference<SrpContract.Container> containerRef;

    private SearchBroker searchBroker;
    private IAwsMapiGateway awsMapiGateway;

    /**
     * The current filter. Several methods (applyMapPanSearch, mergeWithCurrentFilter,
     * onSortOptionChange, isBuySearch) dereference it without a null check, while
     * handleUserLocation and onLocationSuggestionClicked fall back to a fresh builder when it is
     * null.
     */
    private SearchFilter searchFilter;

    private RxGpsManager gpsManager;

    /**
     * Each of the three stored subscriptions is cancelled before being replaced, so only the
     * latest request of its kind reaches the handlers; destroy cancels all three.
     */
    private Subscription locationSubscription;
    private Subscription suggestionSubscription;
    private Subscription searchSubscription;
    /**
     * The last response received; applySearchFilter resets it to null when it starts a new search,
     * and a non-null value lets an identical filter reuse it without a network call.
     */
    private SearchResponse searchResponse;
    private SearchManager searchManager;

    /**
     * Set by onLocationSuggestionClicked and cleared by runSearch and onLoadMoreResults; it feeds
     * the toolbar title and the filters panel.
     */
    private LocationSuggestion selectedSuggestion;
    /**
     * Refreshed from reverse-geocoded map centres and from suggestion clicks, then copied into the
     * filters built by map pans and suggestion clicks.
     */
    private boolean isNewYorkExperience = false;

    private String trackingReferrer;
    private Uri searchUri;
    /**
     * Becomes true the first time launchSearchFromUrl runs and is passed to every
     * trackSearchResults call.
     */
    private boolean searchLaunched;

    /**
     * Null until the first GPS lookup succeeds in handleUserLocation; both are passed to the
     * location-suggestion request, and they are also used to place the user marker.
     */
    private Double userLatitude;
    private Double userLongitude;

    public SrpPresenter(SrpContract.View view,
        SrpContract.Container container,
        SearchBroker searchBroker,
        IAwsMapiGateway awsMapiGateway,
        SearchManager searchManager,
        SearchFilter searchFilter,
        RxGpsManager gpsManager,
        NextGenSrpTracking srpTracking,
        String trackingReferrer)
    {
        super(view);
        if (container != null)
        {
            this.containerRef = new WeakReference<>(container);
        }
        this.searchBroker = searchBroker;
        this.awsMapiGateway = awsMapiGateway;
        this.searchManager = searchManager;
        this.searchFilter = searchFilter;
        this.gpsManager = gpsManager;
        this.srpTracking = srpTracking;
        this.trackingReferrer = trackingReferrer;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a missing parameter
     * (null) or a value such as "1" counts as a normal search.
     */
    private boolean isBuildingSearch()
    {
        if (searchUri == null)
        {
            return false;
        }

        String buildingStatusString = searchUri.getQueryParameter("is_building");
        return Boolean.parseBoolean(buildingStatusString);
    }

    private boolean hasContainer()
    {
        return containerRef != null && containerRef.get() != null;
    }

    private void launchSearch(String defaultSearchUri, String userSelectedSort, List<String> sortValues)
    {
        withView(view -> launchSearchFromUrl(defaultSearchUri, userSelectedSort, sortValues, view));
    }

    /**
     * Renders the current searchResponse with the current filter's title and sort; it assumes
     * searchResponse is non-null, which holds because it is only reached from handleFoundListings.
     */
    private void showSearchResults(SrpContract.View view)
    {
        view.showMap();
        view.showSearchResults(SearchToolbarUtil
            .getToolbarTitle(view.getResources(), searchFilter, selectedSuggestion), searchFilter, searchResponse.getListings(),
            searchResponse.getMatchingRows(), SortStyle.lookupByParamValue(searchFilter.getBuilderCopy().getSort()));
        view.setBuildingStatus(isBuildingSearch());
        // Skips the list and opens the listing detail at once when there is exactly one listing,
        // the map has not loaded and the container is still alive. With two listings, or with the
        // map already loaded, the results stay on screen.
        if (!view.isMapLoaded() && searchResponse.getListings().size() == 1 && hasContainer())
        {
            containerRef.get()
                .openListingDetail(searchResponse.getListings().get(0), searchFilter.toSearchPath(),
                    getBuildingName());
        }
    }

    private void applySearchBoundaries(LocationQueryResponse locationQueryResponse)
    {
        // Boundaries are optional in the location query response; when they are absent the view
        // keeps whatever outline it already has.
        if (locationQueryResponse.search_boundaries != null)
        {
            withView(view -> view.setSearchBoundaries(locationQueryResponse.search_boundaries
                .getFirstLatLongGeometry()));
        }
    }

    /**
     * Reverse-geocode result for the device position. Only the first GeoLocation is used, and
     * null, missing or empty results leave both the coordinates and the filter unchanged.
     */
    private void handleUserLocation(LocationSearchResponse locationResponse)
    {
        if (locationResponse == null || locationResponse.getResults() == null || locationResponse.getResults().isEmpty())
        {
            return;
        }

        GeoLocation geoLocation = locationResponse.getResults()
            .get(0);
        if (geoLocation != null)
        {

            this.userLatitude = geoLocation.getLatitude();
            this.userLongitude = geoLocation.getLongitude();

            // Starts from a copy of the current filter so its other criteria survive and only the
            // location fields are replaced by the device's city, state, postal code and county.
            SearchFilterBuilder filterBuilder = searchFilter != null ?
                searchFilter.getBuilderCopy() :
                new SearchFilterBuilder();
            SearchFilter defaultFilter = filterBuilder.setCity(geoLocation.getCity())
                .setState(geoLocation.getStateCode())
                .setPostalCode(geoLocation.getPostalCode())
                .setCounty(geoLocation.getCounty())
                .build();
            // applySearchFilter runs the search before the user marker is placed; if the resulting
            // filter equals the current one and a response is cached, the cached response is shown
            // again instead.
            applySearchFilter(defaultFilter);

            withView(view -> setUserLocationOnView(view));
        }
    }

    private void hideFiltersPanel(SrpContract.View view)
    {
        view.updateSearchLocation(false, searchFilter, selectedSuggestion, getCachedResultCount());
    }

    /**
     * Three outcomes: a non-empty listing list is shown, an empty but non-null list shows the
     * no-results view, and a null response or null listing list triggers the wider-radius retry,
     * but only when a launch URI exists. Without a launch URI the last case changes nothing on
     * screen.
     */
    private void handleSearchResponse(SearchResponse searchResponse)
    {
        this.searchResponse = searchResponse;
        if (searchResponse != null && searchResponse.getListings() != null && this.searchResponse
            .getListings()
            .size() > 0)
        {
            handleFoundListings();
        }
        else
        {
            if (this.searchResponse != null && this.searchResponse.getListings() != null && this.searchResponse
                .getListings()
                .size() == 0)
            {
                withView(view -> showNoResultsView(view));
            }
            else if (searchUri != null)
            {
                // The retry sets searchFilter directly instead of going through applySearchFilter.
                // It adds no history entry.
                retryWithExpandedRadius();
            }
        }
    }

    /**
     * Cancels the previous reverse lookup so that, after several quick pans, only the centre of
     * the last one updates the toolbar address and the New York flag.
     */
    private void searchLocationAt(LatLng latLng)
    {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
        {
            locationSubscription.unsubscribe();
        }
        locationSubscription =
            this.awsMapiGateway
                .searchLocationRx(latLng.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    geoLocationResponse -> handleLocationResponse(geoLocationResponse),
                    error -> handleLocationFailure(error));
    }

    /**
     * Handles the wider-radius retry's result. When listings come back they are tracked and shown
     * with the no-results panel visible; when none come back, the empty results view is shown, as
     * long as a launch URI exists.
     */
    private void handleExpandedSearchResponse(SearchResponse searchResponse)
    {
        this.searchResponse = searchResponse;

        if (searchResponse != null && searchResponse.getListings() != null && this.searchResponse
            .getListings()
            .size() > 0)
        {
            this.srpTracking.setTrackingParams(this.searchResponse.meta.getTracking());
            srpTracking.trackSearchResults(this.searchResponse, searchUri, searchLaunched, trackingReferrer);

            withView(view -> showNoSearchResults(view));
        }
        else
        {
            if (searchUri != null)
            {
                withView(view -> showEmptyResults(view));
            }
        }
    }

    /**
     * Copies the current filter, replaces its viewport with the map's northeast and southwest
     * corners and the integer zoom, and applies it through prepareMapPanSearch so the map bounds
     * take over the search area.
     */
    private void applyMapPanSearch(LatLngBounds bounds, int zoomLevel)
    {
        SearchFilterBuilder searchFilterBuilder = searchFilter.getBuilderCopy();
        searchFilterBuilder.setCurrentMapViewportBounds(LatLngConvertors
                .toRealtorLatLong(bounds.northeast),
            LatLngConvertors.toRealtorLatLong(bounds.southwest));
        searchFilterBuilder.setZoom(zoomLevel);
        searchFilterBuilder.prepareMapPanSearch();
        searchFilterBuilder.setNewYorkExperience(isNewYorkExperience);

        applySearchFilter(searchFilterBuilder.build());
    }

    /**
     * Prepares a filter from the search editor to replace the current one; this.searchFilter must
     * be non-null here.
     */
    private SearchFilter mergeWithCurrentFilter(SearchFilter outlyingSearchFilter)
    {

        SearchFilter searchFilterCurrent = this.searchFilter;
        SearchFilterBuilder existingFilterBuilderCopy = searchFilterCurrent.getBuilderCopy();

        SearchFilterBuilder searchFilterBuilder = outlyingSearchFilter.getBuilderCopy();

        // Handle location sub-filters
        String outlyingSearchFilterLocation = outlyingSearchFilter.location;
        // When the editor's free-text location is just the current filter's squashed city-state
        // text, the text is dropped in favour of the current structured city, state and county, so
        // the same area is searched by fields rather than by text.
        if (outlyingSearchFilterLocation != null && outlyingSearchFilterLocation.equals(
            existingFilterBuilderCopy.getSquashedCityState()))
        {
            searchFilterBuilder = searchFilterBuilder.setLocation(null)
                .setCity(existingFilterBuilderCopy.getCity())
                .setState(existingFilterBuilderCopy.getState())
                .setCounty(existingFilterBuilderCopy.getCounty());
        }

        // Make sure to carry over the current sort param
        String sortParam = existingFilterBuilderCopy.getSort();
        // Always overwrites the editor's sort with the current sort, even when the current sort is
        // null or empty.
        searchFilterBuilder = searchFilterBuilder.setSort(sortParam);
        return searchFilterBuilder.build();
    }

    /**
     * Called only after handleLocationResponse has checked that results is non-empty, so reading
     * the first entry is in range.
     */
    private void applyLocationResponse(LocationSearchResponse locationResponse,
                                       SrpContract.View view)
    {
        final GeoLocation geoLocation = locationResponse.results.get(0);

        updateNewYorkExperience(geoLocation);

        final String formattedAddress = geoLocation.getFormattedAddress();
        view.setToolbarAddress(formattedAddress);
    }


    /**
     * Reapplies the saved filter through applySearchFilter, so it runs a fresh search and adds a
     * history entry, then reopens the filters panel if it was showing when the state was saved.
     * The key names must match the ones restoreState writes.
     */
    private void restoreState2(Bundle restoredState2)
    {
        if (restoredState2.containsKey("CurrentSearchFilter"))
        {
            SearchFilter savedFilter = (SearchFilter) restoredState2.get("CurrentSearchFilter");
            applySearchFilter(savedFilter);
        }
        final boolean filterOpen = restoredState2.getBoolean("FiltersVisible", false);
        if (filterOpen)
        {
            withView(view -> restoreFiltersPanel(view));
        }
    }

    private void showDefaultState()
    {
        srpTracking.trackEmptySearchLaunch();
        withView(SrpContract.View::showSortOptions);
    }

    /**
     * Picks the sort for a launch filter and mirrors it in the spinner, writing the choice into
     * this.searchFilter directly. Because this.searchFilter is already updated here, the
     * applySearchFilter call that follows takes its cached-response shortcut whenever
     * searchResponse is non-null.
     */
    private SearchFilter applySortOption(String urlSort,
                                         List<String> sortopts,
                                         SearchFilter liSearchFilter)
    {
        SearchFilterBuilder filterBuilder = liSearchFilter.getBuilderCopy();

        // Look for sort parameter
        if (Strings.isEmpty(filterBuilder.getSort()))
        {
            SearchFilter updatedFilter = filterBuilder.setSort(urlSort)
                .build();
            this.searchFilter = updatedFilter;
            withView(view -> view.setSortSpinnerSelection(sortopts.indexOf(urlSort)));
            return updatedFilter;
        }
        else
        {
            // A filter sort that is not among the spinner values, e.g. "x" with options ["a","b"],
            // is replaced by urlSort and the spinner follows urlSort's position. A sort that is in
            // the list is kept along with the unchanged filter.
            int selection = sortopts.indexOf(filterBuilder.getSort());
            if (selection < 0)
            {
                SearchFilter updatedFilter = filterBuilder.setSort(urlSort)
                    .build();
                this.searchFilter = updatedFilter;
                selection = sortopts.indexOf(urlSort);
            }
            else
            {
                this.searchFilter = liSearchFilter;
            }
            // Copied into an effectively final local so the lambda can capture it.
            int finalSelection = selection;
            withView(view -> view.setSortSpinnerSelection(finalSelection));
            return this.searchFilter;
        }
    }

    private void showNoSearchResults(SrpContract.View view)
    {
        view.setNoSearchResultsViewVisibility(true);
        view.showSearchResults(SearchToolbarUtil
            .getToolbarTitle(view.getResources(), searchFilter, selectedSuggestion), searchFilter, searchResponse.getListings(),
            searchResponse.getMatchingRows(), SortStyle.lookupByParamValue(searchFilter.getBuilderCopy().getSort()));
    }

    /**
     * Runs inside the GPS flatMap on an io thread; positions outside the USA get a fixed
     * city-state response built locally, with no network call.
     */
    private Observable<LocationSearchResponse> searchLocationForCoordinates(LatLong latLong)
    {
        // If the user is not in the United States, default to Detroit, MI.
        if (!UsaChecker.isInUSA(latLong))
        {
            return Observable.just(LocationSearchResponse.forCityState("Detroit", "MI"));
        }

        return awsMapiGateway.searchLocationRx(latLong.toString());
    }

    private void showEmptyResults(SrpContract.View view)
    {
        view.setNoSearchResultsViewVisibility(false);
        view.showSearchResults(SearchToolbarUtil
            .getToolbarTitle(view.getResources(), searchFilter, selectedSuggestion), searchFilter, Collections.emptyList(), 0, null);
    }

    private void showFiltersPanel(SrpContract.View view)
    {
        view.updateSearchLocation(true, searchFilter, selectedSuggestion, getCachedResultCount());
    }

    private void handleLocationError(Throwable throwable)
    {
        withView(view -> view.showError(throwable));
    }

    /**
     * Decides the first search from the launch URI. The generic search-page URL switches to
     * defaultSearchUri, or to the empty default state when that is null. Any other URI is parsed
     * as a deep link. A null URI also gives the default state, and each path records its own
     * tracking event.
     */
    private void launchSearchFromUrl(String defaultSearchUri,
                                     String userSelectedSort,
                                     List sortValues,
                                     SrpContract.View view)
    {
        searchLaunched = true;
        if (searchUri != null)
        {
            RealtorLog.d("SrpActivity", "launch uri: " + searchUri);

            SearchFilter liSearchFilter;
            if (searchUri.toString()
                .equals("https://www.homesite.example/realestateandhomes-search"))
            {
                RealtorLog.d("SrpActivity", "Default URL Branch " + defaultSearchUri);

                if (defaultSearchUri == null)
                {
                    showDefaultState();
                    return;
                }
                else
                {
                    liSearchFilter = UrlSearchHelper.URL2Search(defaultSearchUri);
                    srpTracking.trackDefaultSearchLaunch();
                }
            }
            else
            {
                liSearchFilter = UrlSearchHelper.URL2Search(searchUri.toString());
                srpTracking.trackDeepLinkLaunch(searchUri.toString());
            }

            // Building searches put the building name in the title right away; other searches show
            // a loading indicator until the search response arrives.
            if (isBuildingSearch())
            {
                view.updateSearchTitle(searchUri.getQueryParameter("building_name"), liSearchFilter);
            }
            else
            {
                view.showSearchLoading();
            }

            SearchFilter searchFilter = applySortOption(userSelectedSort, sortValues, liSearchFilter);
            applySearchFilter(searchFilter);
        }
        else
        {
            showDefaultState();
        }
    }

    private void setUserLocationOnView(SrpContract.View view)
    {
        view.setUserLocation(userLatitude, userLongitude);
    }

    private void showNoResultsView(SrpContract.View view)
    {
        view.resetResultsView();
        view.setNoSearchResultsViewVisibility(true);
        view.setNoResultsViewMightAlsoLikeTextVisibility(false);
        view.showSearchResults(SearchToolbarUtil
            .getToolbarTitle(view.getResources(), searchFilter, selectedSuggestion), searchFilter, Collections.emptyList(), 0, null);
    }

    /**
     * An empty or null results list falls back to the list view, and so does a failed lookup in
     * handleLocationFailure.
     */
    private void handleLocationResponse(LocationSearchResponse locationResponse)
    {
        List<GeoLocation> results = locationResponse.results;
        if (results != null && results.size() > 0)
        {

            withView(view -> applyLocationResponse(locationResponse, view));
        }
        else
        {
            withView(SrpContract.View::showListView);
        }
    }

    private void handleLocationFailure(Throwable error) {
        withView(SrpContract.View::showListView);
    }

    private void restoreFiltersPanel(SrpContract.View view)
    {
        view.updateSearchLocation(true, searchFilter, selectedSuggestion, getCachedResultCount());
    }

    /**
     * The panel visibility passed to the view is the inverse of isVisible.
     */
    private void updateFiltersPanel(boolean isVisible, SearchFilter selectedFilter, SrpContract.View view)
    {
        view.updateSearchLocation(!isVisible, selectedFilter, selectedSuggestion,
            getCachedResultCount());
    }

    /**
     * Clears the listings area and sets the title and filter-applied badge for the new filter
     * before the search result arrives.
     */
    private void updateToolbar(SrpContract.View view)
    {
        view.showListings(SearchToolbarUtil
            .getToolbarTitle(view.getResources(), this.searchFilter, selectedSuggestion), true, Collections.EMPTY_LIST, 0);
        view.setMenuFilterApplied(searchFilter.isFilterApplied());
    }

    private void handleLocationLookupError(Throwable throwable)
    {
        withView(view -> {
            RealtorLog.d(TAG, throwable.getMessage());
            view.hideProgress();
        });
    }

    /**
     * Tracking params are taken from the response meta before trackSearchResults is called, so the
     * event carries this response's tracking data; meta must be non-null here.
     */
    private void handleFoundListings()
    {
        srpTracking.setTrackingParams(searchResponse.meta.getTracking());
        srpTracking.trackSearchResults(searchResponse, searchUri, searchLaunched, trackingReferrer);
        withView(view -> showSearchResults(view));
    }


    private void handleSearchError(Throwable throwable)
    {
        withView(view -> {
            RealtorLog.d(TAG, throwable.getMessage());
            view.hideProgress();
        });
    }

    /**
     * Computes the flag from the geocoded city, county, state code and postal code; it applies to
     * the next map-pan or suggestion filter, not to the filter already running.
     */
    private void updateNewYorkExperience(GeoLocation geoLocation)
    {
        this.isNewYorkExperience = NYCLocationChecker
            .isNewYorkExperience(geoLocation.getCity(), geoLocation.getCounty(), geoLocation.getStateCode(),
                geoLocation.getPostalCode());
    }

    /**
     * Widens the current filter's radius to SrpActivity.EXPANDED_SEARCH_RADIUS_MILES and searches
     * again. The widened filter replaces searchFilter, so later titles, sorts and merges build on
     * it.
     */
    private void retryWithExpandedRadius()
    {
        final SearchFilterBuilder searchFilterBuilder = searchFilter.getBuilderCopy();
        searchFilterBuilder.setRadius(SrpActivity.EXPANDED_SEARCH_RADIUS_MILES);
        searchFilter = searchFilterBuilder.build();
        // This subscription is stored, so a later applySearchFilter or destroy cancels it.
        searchSubscription = searchManager.performSearchAndReturnSearchResponse(searchFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResponse -> handleExpandedSearchResponse(searchResponse),
                throwable -> withView(view -> view.showError(throwable)));
        // Clears the old results at once while the wider search runs in the background.
        withView(SrpContract.View::resetResultsView);
    }

    private int getCachedResultCount()
    {
        // Count held by SearchManager for the current filter, shown in the filters panel.
        return searchManager.getCachedResultCount(searchFilter);
    }

    private void bindDependencies(SrpContract.View view)
    {
        view.setupSearchBroker(searchBroker, awsMapiGateway);
    }

    /**
     * Null for normal searches, so listing detail screens get a building name only when the launch
     * URI marks a building search.
     */
    private String getBuildingName()
    {
        return isBuildingSearch() ? searchUri.getQueryParameter("building_name") : null;
    }

    @Override
    public boolean isBuySearch()
    {
        return searchFilter.isBuySearch();
    }

    @Override
    public boolean isIdSearch()
    {
        return false;
    }

    @Override
    public boolean isRecentlySoldSearch()
    {
        return false;
    }

    @Override
    public boolean isRentSearch()
    {
        return searchFilter.isRentSearch();
    }

    @Override
    public boolean isRentNotificationSearch()
    {
        return false;
    }

    @Override
    public int getGoogleMapPaddingTop()
    {
        return 0;
    }

    @Override
    public void onCrimeHeatMapLegendClose()
    {
        // no-op
    }

    @Override
    public void onFloodHeatMapLegendClose()
    {
        // no-op
    }

    @Override
    public void onListingClick(RealtyEntity listing)
    {
        // Expired listings, null listings and a dead container are ignored without feedback.
        if (listing != null && !listing.is_expired && hasContainer())
        {
            containerRef.get()
                .openListingDetail(listing, searchFilter.toSearchPath(), getBuildingName());
        }
    }

    @Override
    public void onNoiseHeatMapLegendClose()
    {
        // no-op
    }

    @Override
    public void onNoResults()
    {
        // no-op
    }

    @Override
    public void onPropertyRenderingComplete()
    {
        // no-op
    }

    @Override
    public void onRenderingComplete()
    {
        // no-op
    }

    @Override
    public void refreshSearchResults()
    {
        srpTracking.trackRefreshSearchResults();
        if (hasContainer())
        {
            containerRef.get()
                .showInstallAppDialog();
        }
    }

    @Override
    public void onBackPressed()
    {
        if (hasContainer())
        {
            containerRef.get()
                .onBackPressed();
        }
    }

    @Override
    public GoogleMapOptions getGoogleMapOptions()
    {
        return null;
    }

    @Override
    public void onCardPagerItemClick(RealtyEntity item, List<RealtyEntity> realtyEntityList)
    {
        // Card taps go through the same checks as list taps; the list argument is not used.
        onListingClick(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Landscape passes 0 to setLandingContainerLayoutConfig, every other orientation passes 1.
        withView(view -> {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                view.setLandingContainerLayoutConfig(0);
            }
            else
            {
                view.setLandingContainerLayoutConfig(1);
            }
        });
    }

    @Override
    public void onCurrentLocationClick(LatLngBounds latLngBounds)
    {
        // The bounds are ignored; the search uses the device GPS position instead.
        requestCurrentLocationSearch();
    }

    @Override
    public void onDrawingComplete(LatLong topLeft, int zoom, int width, List<LatLong> polygonPoints, List<LatLong> previousPoints, float angle)
    {
        // The polygon is built from previousPoints alone, and the same points are drawn on the map
        // after the filter is applied.
        SearchFilterBuilder builder = searchFilter.getBuilderCopy();
        builder.preparePolygonSearch();
        builder.setPolygons(Arrays.asList(new GeoPolygon(previousPoints)));

        applySearchFilter(builder.build());
        withView(view -> view.setSearchPolygon(previousPoints));
    }

    @Override
    public void onForceMapViewSearch(LatLngBounds latLngBounds, float zoom)
    {
        onUserMapPanSearch(latLngBounds, zoom);
    }

    @Override
    public void onHiddenSettingsClick()
    {
        withView(SrpContract.View::showMapProgress);
    }

    /**
     * Rebuilds the location part of the filter from a tapped suggestion while keeping the other
     * criteria from the current filter.
     */
    @Override
    public void onLocationSuggestionClicked(LocationSuggestion suggestion)
    {
        selectedSuggestion = suggestion;
        final String areaType = suggestion.getAreaType();
        SearchFilterBuilder filterBuilder;

        if (this.searchFilter != null)
        {
            filterBuilder = this.searchFilter.getBuilderCopy();
        }
        else
        {
            filterBuilder = new SearchFilterBuilder();
        }

        // Every location field, the visible region and the radius are cleared first, so no part of
        // the previous area carries into the new one; property status returns to for sale.
        filterBuilder.setMlsId(null);
        filterBuilder.setLocation(null);
        filterBuilder.setSchoolDistrictId(null);
        filterBuilder.setSchoolId(null);

        // Reset these right away
        filterBuilder.setCounty(null);
        filterBuilder.setCity(null);
        filterBuilder.setState(null);
        filterBuilder.setPostalCode(null);
        filterBuilder.clearVisibleRegion();

        filterBuilder.setRadius(null);
        filterBuilder.setPropertyStatus(PropertyStatus.for_sale);

        // Set according to area type
        if (LocationSuggestionResponse.AreaType.school_district.toString()
            .equals(areaType))
        {
            filterBuilder.setLocation(suggestion.getSuggestedText());
            filterBuilder.setSchoolDistrictId(suggestion.getSchoolDistrictId());
        }
        else if (LocationSuggestionResponse.AreaType.school.toString()
            .equals(areaType))
        {
            filterBuilder.setLocation(suggestion.getSuggestedText());
            filterBuilder.setSchoolId(suggestion.getSchoolId());
        }
        else if (LocationSuggestionResponse.AreaType.county.toString()
            .equals(areaType))
        {
            filterBuilder.setCounty(suggestion.getCounty());
            filterBuilder.setState(suggestion.getStateCode());
        }
        else if (LocationSuggestionResponse.AreaType.address.toString()
            .equals(areaType))
        {
            // Example: line "1 Main St", city "Springfield", state "IL", postal code "62701" gives
            // "1 Main St, Springfield, IL 62701"; any null part appears as "null" in the text.
            final String address = suggestion.getLine() + ", " + suggestion.getCity() + ", " + suggestion
                .getStateCode() + " " + suggestion.getPostalCode();
            filterBuilder.setLocation(address);
            filterBuilder.setPropertyStatus(null);
        }
        else if (LocationSuggestionResponse.AreaType.postal_code.toString()
            .equals(areaType))
        {
            filterBuilder.setPostalCode(suggestion.getPostalCode());
        }
        else
        {
            filterBuilder.setCity(suggestion.getCity());
            filterBuilder.setState(suggestion.getStateCode());
        }

        // Decided from the builder after the area fields are set, so it reflects the suggestion
        // just chosen.
        this.isNewYorkExperience = SrpPathProcessors.isNewYorkSearch(filterBuilder);
        filterBuilder.setNewYorkExperience(isNewYorkExperience);

        applySearchFilter(filterBuilder.build());

        withView(SrpContract.View::resetFilters);
    }

    @Override
    public void onPinClick(List<RealtyEntity> list)
    {
        //no-op
    }

    @Override
    public void onSchoolSearch(ISchoolInfo schoolInfo, LatLong topLeft, int zoom, int width, List<LatLong> polygonPoints, List<LatLong> previousPoints, float angle)
    {
        //no-op
    }

    @Override
    public void onSearchAreaChanged()
    {
        srpTracking.trackSearchAreaChanged();
        withView(view -> showFiltersPanel(view));
    }

    @Override
    public void onSortOptionChange(SortSpinner spinner,
        List<String> sortValues,
        int position,
        String input)
    {
        srpTracking.trackSortChange();
        // Update sort option
        SearchFilterBuilder filterBuilder = searchFilter.getBuilderCopy();
        // Only acts when the filter already has a sort and it differs from input. An empty current
        // sort leaves the filter as it is, and the new value is the spinner item at position
        // converted by getSortOptionForMapi.
        if (Strings.isNonEmpty(filterBuilder.getSort()))
        {
            if (!filterBuilder.getSort()
                .equals(input))
            {
                SearchFilter searchFilter = filterBuilder
                    .setSort(spinner.getSortOptionForMapi(sortValues.get(position)))
                    .build();
                applySearchFilter(searchFilter);
            }
        }
    }

    @Override
    public void onToolbarClick()
    {
        srpTracking.trackToolbarClick();
    }

    @Override
    public void onUserMapPanSearch(LatLngBounds mapBounds, float zoomLevel)
    {
        // The float zoom is truncated, e.g. 14.7 becomes 14. The search starts before the reverse
        // lookup, so the toolbar address can arrive after the results.
        applyMapPanSearch(mapBounds, (int) zoomLevel);
        searchLocationAt(mapBounds.getCenter());
    }

    @Override
    public void searchHereButtonClicked(LatLngBounds latLngBounds)
    {
        //no-op
    }

    @Override
    public void onMapReady()
    {
        // no-op
    }

    public void requestCurrentLocationSearch()
    {
        onLoadMoreResults();
    }

    @Override
    public void showMapView()
    {
        withView(SrpContract.View::hideKeyboard);
    }

    @Override
    public void setFloatingButtonBarVisibility(boolean isVisible)
    {
        //no-op
    }

    @Override
    public void openMapOptionsDrawer()
    {
        //no-op
    }

    @Override
    public void onViewportSettled(LatLngBounds latLngBounds, LatLong centerCoordinate, float zoom)
    {
        //no-op
    }

    /**
     * Takes one GPS fix, reverse-geocodes it off the main thread and delivers the outcome on the
     * main thread to handleUserLocation, or to handleLocationError on failure. The selected
     * suggestion is cleared first so the title reflects the device location.
     */
    @Override
    public void onLoadMoreResults()
    {
        // Reset the selected suggestion
        selectedSuggestion = null;

        gpsManager.getObservable()
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(latLong -> searchLocationForCoordinates(latLong))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleUserLocation(response),
                error -> handleLocationError(error));
    }

    /**
     * Stores the launch uri and either restores the saved state or launches the initial search.
     * @param savedInstanceState
     * @param searchUri
     * @param defaultSearchUri
     * @param userSelectedSort
     * @param sortValues
     */
    @Override
    public void initializeSearch(Bundle savedInstanceState, Uri searchUri, String defaultSearchUri, String userSelectedSort, List<String> sortValues)
    {
        // Stored before either branch because isBuildingSearch, launchSearchFromUrl and tracking
        // all read it.
        this.searchUri = searchUri;

        // A saved state wins over the launch URI, so recreation re-runs the saved filter instead
        // of parsing the URI again.
        if (savedInstanceState != null)
        {
            restoreState2(savedInstanceState);
        }else{
            launchSearch(defaultSearchUri, userSelectedSort, sortValues);
        }
    }

    @Override
    public void applySearchFilter(SearchFilter selectedFilter)
    {
        if (selectedFilter == null)
        {
            // nothing to do
            return;
        }

        // Applying the same filter again while a response is cached replays that response without
        // a network call or history entry; while a search is still pending, searchResponse is null
        // and an identical filter starts a new search.
        if (selectedFilter.equals(this.searchFilter) && searchResponse != null)
        {
            handleSearchResponse(this.searchResponse);
            return;
        }

        this.searchFilter = selectedFilter;

        // add title
        withView(view -> updateToolbar(view));

        // History is recorded before the search runs, so filters whose search later fails are
        // still in the history.
        if (hasContainer())
        {
            containerRef.get().addToHistory(selectedFilter);
        }
        // Cleared before the new search starts so the cached-response shortcut above cannot replay
        // results that belong to the old filter.
        searchResponse = null;

        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
        {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }

        // Area searches also fetch the boundary outline through a separate request that is not
        // stored, so it is not cancelled by later filters or by destroy.
        if (selectedFilter.doesSearchWantPolygonBounds())
        {
            awsMapiGateway.locationQueryRx(selectedFilter.toLocationText(), selectedFilter.propStatus, Boolean.TRUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    locationResponse -> applySearchBoundaries(locationResponse),
                    throwable -> handleLocationLookupError(throwable));
        }
        else
        {
            withView(SrpContract.View::showNoResults);
        }

        searchSubscription = searchManager
            .performSearchAndReturnSearchResponse(selectedFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                searchResponse -> handleSearchResponse(searchResponse),
                throwable -> handleSearchError(throwable));
    }

    @Override
    public void requestLocationSuggestions(String query, ISearchEditor searchEditor)
    {

        if (suggestionSubscription != null && !suggestionSubscription.isUnsubscribed())
        {
            suggestionSubscription.unsubscribe();
        }

        suggestionSubscription = awsMapiGateway
            .getLocationSuggestionsFull(query, userLatitude, userLongitude, 10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(listingsResponse -> {
                // Copies the valid suggestion texts into an array in order; an error reply passes
                // null to the editor instead.
                String[] locations = new String[listingsResponse.getValidLocationSuggestionsText().size()];
                for (int i = 0; i < locations.length; i++)
                {
                    String areaType = (String) listingsResponse.getValidLocationSuggestionsText().get(i);
                    locations[i] = areaType;
                }
                searchEditor.setLocationSuggestions(locations);
            }, s -> searchEditor.setLocationSuggestions(null));
    }

    /**
     * Writes the current filter and the toolbar state into the bundle under the keys restoreState2
     * reads.
     */
    @Override
    public void restoreState(Bundle outState)
    {
        if (searchFilter != null)
        {
            outState.putSerializable("CurrentSearchFilter", searchFilter);
        }
        // A one-element array lets the lambda hand a value back out; if withView does not run the
        // lambda, false is saved.
        final boolean[] isToolbarExpanded = {false};
        withView(view -> isToolbarExpanded[0] = view.isToolbarExpanded());
        outState.putBoolean("FiltersVisible", isToolbarExpanded[0]);
    }

    @Override
    public void resume()
    {
        // Sends the results event again on resume, only when the last response has at least one
        // listing.
        if (searchResponse != null && searchResponse.getListings() != null && searchResponse.getListings()
            .size() > 0)
        {
            srpTracking.trackSearchResults(searchResponse, searchUri, searchLaunched, trackingReferrer);
        }
    }

    @Override
    public void runPreviewSearch(SearchEditorSelections selections, ISearchEditor searchEditor)
    {
        SearchFilter searchFilter = selections.toSearchFilter();
        // Fetches only the result count for the editor's preview; errors are printed and do not
        // reach the view.
        searchManager.getSearchResultsCount(searchFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchEditor::setPreviewSearchNumResults, Throwable::printStackTrace);
    }

    @Override
    public void runSearch(SearchEditorSelections selections, boolean isVisible)
    {
        SearchFilter searchFilter = selections.toSearchFilter();
        // Selections with neither an MLS id nor a location are ignored, so the current search
        // stays on screen.
        if (Strings.isEmpty(searchFilter.mlsId) && searchFilter.location == null)
        {
            return;
        }

        // Reset the selected suggestion
        selectedSuggestion = null;

        // Merged with the current filter so an unchanged city-state text reuses the structured
        // location and the current sort is kept.
        searchFilter = mergeWithCurrentFilter(searchFilter);

        final SearchFilter finalSearchFilter = searchFilter;
        // The panel is updated with the merged filter before applySearchFilter replaces the
        // current one.
        withView(view -> updateFiltersPanel(isVisible, finalSearchFilter, view));

        applySearchFilter(searchFilter);
    }

    @Override
    public void onStop()
    {
        srpTracking.trackInstallAppPrompt();
        if (hasContainer())
        {
            containerRef.get().showInstallAppDialog();
        }
    }

    @Override
    public void start()
    {
        withView(view -> bindDependencies(view));
    }

    @Override
    public void showSearchEditor()
    {
        srpTracking.trackSearchEditorOpened();
        withView(SrpContract.View::clearSearchResults);
    }

    @Override
    public void close(boolean animate)
    {
        withView(view -> hideFiltersPanel(view));
    }

    @Override
    public void destroy()
    {
        // Cancels the three stored requests so their handlers do not run on a view that is going
        // away.
        if (suggestionSubscription != null)
        {
            suggestionSubscription.unsubscribe();
        }

        if (searchSubscription != null)
        {
            searchSubscription.unsubscribe();
        }

        if (locationSubscription != null)
        {
            locationSubscription.unsubscribe();
        }
    }

    @Override
    public void onListingSaved(RealtyEntity savedListing)
    {
        this.srpTracking.trackListingSaved(savedListing);
        withView(SrpContract.View::hideSearchPanel);
    }
}
