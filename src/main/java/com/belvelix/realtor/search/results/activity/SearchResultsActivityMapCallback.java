/*
 * Relays map events from the search results map to SearchResultsActivity and turns them into
 * searches, screen launches, map moves and tracking events. Pans and forced or "search here"
 * requests all go through doMapViewSearch, which sets the activity's mIsSearching flag;
 * onNoResults clears it, and onUserMapPanSearch does nothing while it is not explicitly false. The
 * fields mLatLngBounds and mZoom hold the last settled viewport, and mAutoFetchListingWhilePanMap
 * decides whether the next pan runs a search. Each settled camera is saved to settings as a
 * "lat,lng,zoom" string, which getGoogleMapOptions reads back when the map is created.
 */
package com.belvelix.realtor.search.results.activity;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.functional.rdc_map.util.LatLngBoundsUtil;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.RentNotificationSearchCriteria;
import com.belvelix.realtor.search.results.SrpMapOptionsBottomSheetFragment;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.settings.DisplayType;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.searchresults.ISearchResultsMapCallback;
import com.belvelix.searchresults.comparator.DistanceComparator;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the activity's fields such as mIsSearching, mSearchResultsMapInterface and
 * mPolygonSearchManager directly, so it is tied to that activity's state.
 */
class SearchResultsActivityMapCallback implements ISearchResultsMapCallback {
    /**
     * Zoom of the last settled viewport, written by onViewportSettled and compared against in the
     * zoom-in branch of onUserMapPanSearch.
     */
    float mZoom;
    private SearchResultsActivity sra;
    /**
     * Last settled bounds, set by onViewportSettled or setLatLongBounds; while it is null the
     * zoom-in branch of onUserMapPanSearch cannot run.
     */
    private LatLngBounds mLatLngBounds;
    /**
     * Bounds of a location boundary search. Cleared once the viewport no longer overlaps it, so
     * that check and the polygon removal happen only once.
     */
    private LatLngBounds mLocationBoundaryLatLngBounds;
    /**
     * Only used to supply the mpr id for pin-click tracking; when it is null, a null id is sent.
     */
    private LocationSuggestion mSelectedLocationSuggestion;
    // Indicates if a panned search should be done - need to be set as true if map pan to new location
    private boolean mAutoFetchListingWhilePanMap = true;
    private final ISettings mSettings;

    public SearchResultsActivityMapCallback(SearchResultsActivity sra, ISettings settings) {
        this.sra = sra;
        mSettings = settings;
    }

    @Override
    public void onUserMapPanSearch(LatLngBounds latLngBounds, float zoom) {
        // mIsSearching is a Boolean object, so both null and true skip the pan; a search runs only
        // after the flag has been set to false.
        if (sra.mIsSearching != null && !sra.mIsSearching) {
            AbstractSearchCriteria criteria = sra.getSearchCriteria();

            if (criteria != null && !criteria.isIdSearch()) {
                // Any criteria that is not an id search must be a FormSearchCriteria here, or the
                // cast throws.
                FormSearchCriteria formCriteria = (FormSearchCriteria) criteria;

                if (formCriteria.isMapViewSearchCompatible()) {
                    formCriteria.setCobuyerProperty(null);
                    // forced search on new area as latLngBounds is not null
                    if (latLngBounds != null) {
                        mAutoFetchListingWhilePanMap = true;
                    }

                    // A non-null latLngBounds has just set the flag, so with zoom 12 it searches
                    // at once. The zoom-in branch is reached only with null bounds and the flag
                    // false, e.g. a previous zoom of 11 and a new zoom of 13. Zoom 10 or lower
                    // never searches.
                    if (mAutoFetchListingWhilePanMap && zoom > 10) {
                        //force search as we panned to new location
                        doMapViewSearch(latLngBounds);
                    } else if (mLatLngBounds != null && zoom > mZoom && zoom > 10) {
                        // This is a zoom in case when user zoom into a smaller area
                        if (sra.mSearchResults.getSearchTotal() >= sra.mSearchResults.size()) {
                            doMapViewSearch(latLngBounds);
                        }

                    } else if (zoom <= 10) {
                        // At zoom 10 or lower no search is made and the count bar is shown with 0.
                        sra.showSearchResultsCountBar(0, true);
                    }
                }
            }
        }
    }

    @Override
    public void onViewportSettled(LatLngBounds latLngBounds, LatLong center, float zoom) {
        AbstractSearchCriteria criteria = sra.getSearchCriteria();
        if (criteria != null && !criteria.isIdSearch()) {
            // The searched school, held in a static field on the activity, is applied before and
            // after the school markers are refreshed for the new bounds and center.
            sra.mMapSchoolController.setSearchedSchool(SearchResultsActivity.mSearchedSchool);
            sra.mMapSchoolController.updateSchoolsOnMap(latLngBounds, center);
            sra.mMapSchoolController.setSearchedSchool(SearchResultsActivity.mSearchedSchool);
            // Recorded here so the next pan can tell whether the user zoomed in.
            mLatLngBounds = latLngBounds;
            mZoom = zoom;
            // The overlap test uses the map's current bounds, not the argument. Once the view
            // leaves the boundary, its polygon is removed except for saved drawn searches, and pan
            // searching is turned back on.
            if (mLocationBoundaryLatLngBounds != null && !LatLngBoundsUtil.isLatLngBoundsOverlap(mLocationBoundaryLatLngBounds, sra.mSearchResultsMapInterface.getLatLngBounds())) {
                if (criteria instanceof FormSearchCriteria && ((FormSearchCriteria) criteria).getSearchMethod() != SearchMethod.SAVED_DRAWN) {
                    sra.mSearchResultsMapInterface.setSearchPolygons(null, true);
                }
                mLocationBoundaryLatLngBounds = null;
                mAutoFetchListingWhilePanMap = true;
            }


            // For an address search, panning resumes fetching once the first result's position
            // falls outside the viewport.
            if (criteria instanceof FormSearchCriteria && ((FormSearchCriteria) criteria).getSearchMethod() == SearchMethod.ADDRESS) {
                if (criteria.getSearchResults().size() > 0) {
                    LatLong listingLatLong = criteria.getSearchResults().get(0).getLatLng();
                    if (listingLatLong != null) {
                        LatLngBounds mapViewportBound = sra.mSearchResultsMapInterface.getLatLngBounds();
                        if (!LatLngBoundsUtil.isLatLongWithinBounds(listingLatLong, mapViewportBound)) {
                            // The searched listing is outside the viewport, so panning
                            // the map should fetch listings again.
                            mAutoFetchListingWhilePanMap = true;
                        }
                    }
                }
            }
            // Saved on every settle so the map reopens at this camera through getGoogleMapOptions.
            persistMapCameraPosition(center.getLatitude(), center.getLongitude(), zoom);
            sra.mSearchResultsMapInterface.updateLatLongStr();
        }
    }

    public void persistMapCameraPosition(double latitude, double longitude, float zoom) {
        // Plain concatenation of double, double and float, e.g. 40.5,-74.25,12.5.
        final String latLngZoom = latitude + "," + longitude + "," + zoom;
        mSettings.setSRPMapLastLatLngZoom(latLngZoom);
    }

    @Override
    public void onPropertyRenderingComplete() {
        sra.onSearchCompleted();
    }

    @Override
    public void onPinClick(List<RealtyEntity> realtyEntities) {
        // A null or empty list, or a null first entity, sends nothing; only the first entity is
        // tracked.
        if (realtyEntities == null || realtyEntities.size() == 0) {
            return;
        }
        RealtyEntity propertyListing = realtyEntities.get(0);
        if (propertyListing == null) {
            return;
        }

        sendPinClickTrackingEvent(Action.SRP_MINI_CARD_IMPRESSION, propertyListing);
    }

    private void sendPinClickTrackingEvent(Action action, RealtyEntity realtyEntity) {
        // Combines the result set's meta tracking with the entity's own tracking. The site section
        // comes from MainApplication's current criteria, while the search id comes from the
        // activity's criteria.
        new AnalyticEventBuilder()
                .setAction(action)
                .setCurrentView(CurrentView.MAPVIEW)
                .addMapiTrackingListItem(this.sra.getSearchResults().getMetaTracking())
                .addMapiTrackingListItem(realtyEntity.tracking)
                .setRealtyEntity(realtyEntity)
                .setMprId(mSelectedLocationSuggestion != null ? mSelectedLocationSuggestion.getMprId() : null)
                .setPageNumber(realtyEntity.page_no)
                .setRank(realtyEntity.rank)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(MainApplication.getCurrentSearchCriteria().getPropertyStatus()))
                .setCurrentView(mSettings.getCurrentView())
                .setPosition(ClickPosition.RESULT.getPosition())
                .setClickAction(ClickAction.PIN.getAction())
                .setSearchId(this.sra.getSearchCriteria().getSearchGuid())
                .send();
    }

    @Override
    public void onCardPagerItemClick(RealtyEntity realtyEntity, List<RealtyEntity> realtyEntityList) {

        // These are aliases of the arguments, so the sort below reorders realtyEntityList in place
        // and the intent receives the list closest first.
        RealtyEntity prop = realtyEntity;
        List<RealtyEntity> nearbyPropertyList = realtyEntityList;

        sra.mListingManager.get().G(prop.getPropertyIndex());

        // Started before the intent is built and passed into it, so the detail launch time is
        // measured from this click.
        TimerManager timerManager = new TimerManager(false);
        timerManager.startTimer(Action.PERFORMANCE_LISTING_DETAIL_LAUNCH);

        // sorting so we have closest lat first and furthest property last
        Collections.sort(nearbyPropertyList, new DistanceComparator(new LatLong(prop.lat, prop.lon)));

        Intent intent = ListingDetailActivityIntent.getLaunchIntent(timerManager,
                MainApplication.getCurrentSearchCriteria(), realtyEntityList, prop, "Map", true, sra.getSearchCriteria().getSearchGuid(), sra.getSearchCriteria().getFormattedDescriptionWithShortCriteria(), mSettings);
        FirebaseManager.startTrace("LDP_LOAD_TIME");
        sra.startActivity(intent);
    }

    @Override
    public void onNoResults() {
        // Clears the searching flag so the next pan can search again.
        sra.mIsSearching = false;
        sra.onSearchCompleted();

        if (sra.getSearchCriteria() instanceof FormSearchCriteria) {
            FormSearchCriteria criteria = (FormSearchCriteria) sra.getSearchCriteria();

            // The map is not moved for a user drawn search or location boundaries.
            if (criteria.getLocationCriteria().isUserDrawnSearch() || criteria.getLocationCriteria().getLocationBoundaries() != null) {
                return;
            }

            List<LatLong> latLongList = criteria.getLocationCriteria().getSearchPolygon();
            // Only for searches not started by the map itself. A polygon of two or more points is
            // fitted, a single point gets a viewport area around it, and an empty list leaves the
            // map alone.
            if (!criteria.isUserMapPanSearch() && criteria.getSearchMethod() != SearchMethod.VIEWPORT) {
                if (latLongList != null) {
                    if (latLongList.size() > 1) {
                        // Handles polygon search. Move the map to show the polygon area.
                        sra.mSearchResultsMapInterface.moveMapToPolygon(latLongList);
                    } else if (latLongList.size() == 1) {
                        // Handles point search. We create an area around the point
                        // and move the map to show the area.
                        List<LatLong> viewportPolygon = LatLongUtils.getViewportPolygon(latLongList.get(0));
                        sra.mSearchResultsMapInterface.moveMapToPolygon(viewportPolygon);
                    }
                }
            }
        }

        // Runs for every criteria type that reaches this point, so for form searches a geocoded
        // address can move the map again after the polygon move.
        String formattedAddress = sra.getSearchCriteria().getSearchFormattedAddress();
        if (Strings.isEmpty(formattedAddress)) {
            return;
        }

        sra.mAsyncGeoCoder.geocode(formattedAddress,
                new AsyncGeocoder.OnLatLong() {
                    @Override
                    public void onLatLong(LatLong latLong) {
                        // Move the map to a viewport polygon around the geocoded location.
                        List<LatLong> viewportPolygon = LatLongUtils.getViewportPolygon(latLong);
                        sra.mSearchResultsMapInterface.moveMapToPolygon(viewportPolygon);
                    }

                    // A failed geocode leaves the map where it is.
                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void onSchoolSearch(ISchoolInfo schoolInfo, LatLong center, int width, int height, List<LatLong> polygon, List<LatLong> placeCircle, float radiusMeters) {
        // Stored first so later viewport settles keep highlighting this school.
        SearchResultsActivity.mSearchedSchool = schoolInfo;
        // A school with an id is searched through the search container; one without an id becomes
        // a geometry search over its area.
        if (schoolInfo.getId() != null) {
            sra.mSearchContainer.onSchoolSearch(schoolInfo);
        } else {
            String pinAddress = sra.getResources().getString(R.string.area_for_prefix);

            // A positive radius means a circle. Dividing by 1609.344 meters per mile turns
            // 3218.688 m into 2.0 miles. The first placeCircle point is the center, so that list
            // must not be empty.
            if (radiusMeters > 0) {
                // radius converted from meters to miles
                sra.mPolygonSearchManager.searchPoint(this.sra.getApplicationContext(), width, height, placeCircle.get(0), (float) (radiusMeters / 1609.344), SearchResultsActivity.getGoogleAddress(schoolInfo.getLocationAddress()), schoolInfo.getName(), pinAddress, true, false);
            } else {
                sra.mPolygonSearchManager.searchPolygon(this.sra.getApplicationContext(), center, width, height, polygon, placeCircle, SearchResultsActivity.getGoogleAddress(schoolInfo.getLocationAddress()), schoolInfo.getName(), pinAddress, true, false);
            }
        }
    }

    @Override
    public void onHowLoudTextClicked() {
        // Opens an external page, titled from a string resource, in the activity.
        WebLink.openWebLink(sra, "https://www.howloud.com", sra.getString(R.string.howloud));
    }

    @Override
    public void onRiskFactorTextClicked() {
        WebLink.openWebLink(sra, "https://www.riskfactor.com/?utm_source=reatlor&utm_medium=map", sra.getString(R.string.risk_factor_uplift));
    }

    @Override
    public void onForceMapViewSearch(LatLngBounds latLngBounds, float zoom) {
        // Skips the searching and zoom checks of onUserMapPanSearch and only clears the cobuyer
        // property first.
        if (sra.getSearchCriteria() instanceof FormSearchCriteria) {
            ((FormSearchCriteria) sra.getSearchCriteria()).setCobuyerProperty(null);
        }
        doMapViewSearch(latLngBounds);
    }

    @Override
    public boolean isBuySearch() {
        // These query helpers all need the activity's criteria to be non-null.
        return sra.getSearchCriteria().isForSaleSearch();
    }

    @Override
    public boolean isRecentlySoldSearch() {
        return sra.getSearchCriteria().isSoldSearch();
    }

    @Override
    public boolean isRentSearch() {
        return sra.getSearchCriteria().isRentalSearch();
    }

    @Override
    public boolean isRentNotificationSearch() {
        return sra.getSearchCriteria() instanceof RentNotificationSearchCriteria;
    }

    @Override
    public boolean isIdSearch() {
        return sra.getSearchCriteria().isIdSearch();
    }

    @Override
    public int getGoogleMapPaddingTop() {
        return 0;
    }

    @Override
    public void setupSearchResultsMapView() {
        this.sra.setupSearchResultsMapView();
    }

    @Override
    public void onCurrentLocationClick(LatLngBounds locationBoundary) {
        this.sra.onCurrentLocationClick();
    }

    @Override
    public void searchHereButtonClicked(LatLngBounds latLngBounds) {
        // The search starts before the click is tracked.
        doMapViewSearch(latLngBounds);
        sendSearchHereClickEvent();
    }

    @Override
    public void onDrawingComplete(LatLong axis, int width, int height, List<LatLong> polygons, List<LatLong> circles, float radiusMeters) {
        if (radiusMeters > 0) {
            // A null or empty circle list gives a null center. The trailing flag pair is false,
            // true, the reverse of the pair used for school searches.
            sra.mPolygonSearchManager.searchPoint(this.sra.getApplicationContext(), width, height, circles == null || circles.isEmpty() ? null : circles.get(0), (float) (radiusMeters / 1609.344), false, true);
        } else {
            sra.mPolygonSearchManager.searchPolygon(this.sra.getApplicationContext(), axis, width, height, polygons, circles, false, true);
        }
    }

    @Override
    public GoogleMapOptions getGoogleMapOptions() {
        GoogleMapOptions options = new GoogleMapOptions();
        // Rebuilds the camera from the string written by persistMapCameraPosition.
        options.camera(MapUtil.createMapCameraPosition(mSettings.getSRPMapLastLatLngZoom()));
        return options;
    }

    @Override
    public void setShouldHideAppbarShadow(boolean boolValue) {
        // The shadow is always hidden on request, but shown again only when the results display
        // type is not LIST.
        if (boolValue) {
            sra.hideAppbarShadow();
        } else {
            if (mSettings.getSrpDisplayType() != DisplayType.LIST) {
                sra.unhideAppbarShadow();
            }
        }
    }

    @Override
    public void onMapReady() {
        // A zero delay still defers renderMap to a later pass of the view's message queue instead
        // of running it inside this callback.
        sra.mExpandSearchView.postDelayed(sra::renderMap, 0L);
    }

    @Override
    public void openMapOptionsDrawer() {
        // A new fragment is created and shown each time, under a tag taken from resources.
        SrpMapOptionsBottomSheetFragment srpMapOptionsBottomSheetFragment = new SrpMapOptionsBottomSheetFragment();
        srpMapOptionsBottomSheetFragment.show(sra.getSupportFragmentManager(), sra.getResources().getString(R.string.map_options_drawer_tag));
    }

    @Override
    public void dismissMapLayerOptionsCard() {
        SrpMapOptionsBottomSheetFragment srpMapOptionsBottomSheetFragment = getSrpMapOptionsBottomSheetFragment();
        // Only a visible sheet is dismissed; the activity must return a non-null fragment.
        if (srpMapOptionsBottomSheetFragment.isVisible()) {
            srpMapOptionsBottomSheetFragment.dismiss();
        }
    }

    private SrpMapOptionsBottomSheetFragment getSrpMapOptionsBottomSheetFragment() {
        return sra.getSrpMapOptionsBottomSheetFragment();
    }

    /**
     * After a new search, pan searching stays on only for viewport form searches, and any searched
     * school is applied to the map again.
     */
    public void updateAutoPanSearchForNoViewportSearch(AbstractSearchCriteria criteria) {
        // Automatic searching on map pan only for viewport searches
        mAutoFetchListingWhilePanMap = criteria instanceof FormSearchCriteria
                && ((FormSearchCriteria) criteria).getSearchMethod() == SearchMethod.VIEWPORT;


        ISchoolInfo mSearchedSchool = SearchResultsActivity.mSearchedSchool;
        if (mSearchedSchool != null) {
            sra.mMapSchoolController.setSearchedSchool(mSearchedSchool);
        }
    }

    /**
     * Both setters return this so they can be chained.
     */
    public SearchResultsActivityMapCallback setLatLongBounds(LatLngBounds latLngBounds2) {
        mLatLngBounds = latLngBounds2;
        return this;
    }

    public SearchResultsActivityMapCallback setLocationBoundaryLatLngBounds(LatLngBounds locationBoundaryLatLngBounds) {
        this.mLocationBoundaryLatLngBounds = locationBoundaryLatLngBounds;
        return this;
    }

    @Override
    public void setFloatingButtonBarVisibility(boolean visibility) {
        sra.setFloatingButtonBarVisibility(visibility);
    }

    public void setSelectedLocationSuggestion(LocationSuggestion selectedLocationSuggestion) {
        mSelectedLocationSuggestion = selectedLocationSuggestion;
    }

    /**
     * Setting mIsSearching first makes onUserMapPanSearch ignore further pans until it is cleared.
     * The bounds may be null when they come from the zoom-in branch.
     */
    private void doMapViewSearch(LatLngBounds latLngBounds) {

        sra.mIsSearching = true;
        sra.mSearchContainer.onUserMapPanSearch(latLngBounds);
        sra.mSearchResultsMapInterface.setSearchHereButtonVisibility(false);
    }

    @Override
    public void onRenderingComplete() {
    }

    @Override
    public void onWildfireHeatMapLegendClose() {
        // Closing a heat map legend toggles the matching layer through the options fragment, here
        // and in the two methods below.
        getSrpMapOptionsBottomSheetFragment().toggleWildfireHeatMap();
    }

    @Override
    public void onNoiseHeatMapLegendClose() {
        getSrpMapOptionsBottomSheetFragment().toggleNoiseHeatMap();
    }

    @Override
    public void onFloodHeatMapLegendClose() {
        getSrpMapOptionsBottomSheetFragment().toggleFloodHeatMap();
    }

    private void sendSearchHereClickEvent() {
        PropertyStatus propertyStatus = sra.getSearchCriteria().getPropertyStatus();
        // Criteria without a property status are tracked under the my-account site section.
        String propertyStatusForTracking = propertyStatus == null ? SiteSection.MY_ACCOUNT.getSiteSection() : PropertyStatus.getPropertyStatusForTracking(propertyStatus);
        new AnalyticEventBuilder()
                .setAction(Action.SRP_MAP_SEARCH_HERE_BUTTON_CLICK)
                .setSiteSection(propertyStatusForTracking)
                .setPageType(PageType.SRP_MAP.getPageType())
                .setPosition(ClickPosition.RESULT.getPosition())
                .setClickAction(ClickAction.SRP_MAP_SEARCH_HERE.getAction())
                .send();
    }
}
