/*
 * Controls which part of the search results screen is visible and how the map behaves. It holds
 * four pieces of state: the display type (list, map or photos), the map mode (normal, draw or
 * scout), the map type and the current frame (results, loading or no results). Each setter pushes
 * its change into the views and controllers of the SearchResultsActivity passed to the
 * constructor. The display type is read lazily from SettingStore and written back when the user
 * picks a tab, under a separate key for agent-suggested and requested-showing searches. The
 * constructor looks up the three tab containers, so the activity's results container must exist
 * before this manager is built.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

public class SearchResultsDisplayManager {
    /**
     * Top-level frames; loadFrame shows the views of exactly one and hides those of the other two.
     */
    enum SraFrame {
        RESULTS,
        LOADING,
        NO_RESULTS
    }

    public enum DisplayType {
        LIST,
        MAP,
        PHOTOS
    }

    public enum MapMode {
        NORMAL,
        DRAW,
        SCOUT
    }

    /**
     * Pairs each choice with the GoogleMap constant that setMapType hands to the map.
     */
    public enum MapType {
        STANDARD(GoogleMap.MAP_TYPE_NORMAL),
        SATELLITE(GoogleMap.MAP_TYPE_SATELLITE);

        private int value;

        MapType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }


    SettingStore settingStore = SettingStore.getInstance();
    SearchResultsActivity sra;
    private ViewGroup listTabContent;
    private ViewGroup mapTabContent;
    private ViewGroup photoTabContent;
    /**
     * Null until read from settings or set; while it stays null getDisplayType reports MAP.
     */
    private DisplayType displayType;
    private MapMode mapMode = MapMode.NORMAL;
    /**
     * Read only by initDisplayType: any value other than NORMAL forces the map tab when the screen
     * starts.
     */
    private MapMode defaultStartMapMode = MapMode.NORMAL;
    private MapType mapType = MapType.STANDARD;
    /**
     * Starts as RESULTS, so a first loadFrame(RESULTS) changes no visibility at all.
     */
    private SraFrame currentFrame = SraFrame.RESULTS;

    SearchResultsDisplayManager(SearchResultsActivity sra) {
        this.sra = sra;

        // These containers are shown and hidden by _setDisplayType, which assumes each id is
        // present in the layout.
        listTabContent = (ViewGroup) sra.mResultsContainer.findViewById(R.id.list_tab_content);
        mapTabContent = (ViewGroup) sra.mResultsContainer.findViewById(R.id.map_tab_content);
        photoTabContent = (ViewGroup) sra.mResultsContainer.findViewById(R.id.photo_tab_content);
    }

    /**
     * Chooses the starting tab without saving it. Hidden results give MAP, a DRAW or SCOUT start
     * mode gives MAP, and only otherwise is the saved or default type used; for example, hidden
     * results open the map even when LIST was saved.
     */
    void initDisplayType() {
        _setDisplayType(
          sra.mSearch.isResultHidden() ? DisplayType.MAP :
            getDefaultStartMapMode() == MapMode.NORMAL ?
              getDisplayType() : DisplayType.MAP, false);
    }

    /**
     * Reads settings only while the field is null. A stored name must match a constant exactly,
     * since valueOf throws otherwise. When nothing is stored the field stays null, MAP is
     * returned, and settings are read again on the next call.
     */
    public DisplayType getDisplayType() {
        if (displayType == null) {
            String connectSrpDisplayType;
            if (isConnectSrp()) {
                connectSrpDisplayType = settingStore.getConnectSrpDisplayType();
            }
            else {
                connectSrpDisplayType = settingStore.getSrpDisplayType();
            }
            if (connectSrpDisplayType != null) {
                displayType = DisplayType.valueOf(connectSrpDisplayType);
            }
        }
        return displayType == null ? DisplayType.MAP : displayType;
    }

    public void setDisplayType(DisplayType newDisplayType) {
        _setDisplayType(newDisplayType, true);
    }

    /**
     * Steps run in order: persist the choice, prepare the chosen tab, update the menu, carry the
     * scroll position across using the old displayType, and only then store the new value and
     * switch visibility. Nothing happens once the activity is destroyed.
     */
    private void _setDisplayType(DisplayType newDisplayType, boolean storeValue) {
        // Do nothing if we are being destroyed.
        if (sra.mLifecycleHandler.getState() == ActivityLifecycle.State.DESTROYED)
            return;

        // Connect searches use their own key, so a tab picked there leaves the ordinary results
        // tab unchanged.
        if (storeValue) {
            if (isConnectSrp()) {
                settingStore.setConnectSrpDisplayType(String.valueOf(newDisplayType));
            }
            else {
                settingStore.setSrpDisplayType(String.valueOf(newDisplayType));
            }
        }

        // Every tab starts hidden and the switch below unhides exactly one.
        boolean bHideMapView = true;
        boolean bHideListView = true;
        boolean bHidePhotoView = true;

        switch (newDisplayType) {
            case LIST:
                bHideListView = false;

                // Disable location if we are switching to list view.
                sra.myLocationController.disable();

                // Leaving the map drops draw or scout mode, which restores hidden markers and
                // removes the sketch overlay.
                setMapMode(MapMode.NORMAL);

                sra.mGoogleMapHelper.setZoomButtonsVisible(false);
                break;
            case MAP:
                bHideMapView = false;
                if (sra.myLocationController != null){
                    sra.myLocationController.enableIfPossible();
                }
                sra.validateMyLocation();
                break;
            case PHOTOS:
                bHidePhotoView = false;
                break;
            default:
                // Should not happen - Do not change current display type.
                return;
        }

        //  Propagate new display type to display menu item.
        sra.mDisplayTypeMenu.setDisplayType(newDisplayType);

        // Must run before displayType is overwritten because it needs the previous tab; on the
        // first call that value is null, so no position is carried.
        updateScrollPosition(displayType, newDisplayType);
        displayType = newDisplayType;

        listTabContent.setVisibility(bHideListView ? View.GONE : View.VISIBLE);
        mapTabContent.setVisibility(bHideMapView ? View.GONE : View.VISIBLE);
        photoTabContent.setVisibility(bHidePhotoView ? View.GONE : View.VISIBLE);

        sra.toolbar.updateDisplayTypeItems();
        sra.toolbar.updateMapModeItems();
    }

    public MapMode getMapMode() {
        return mapMode;
    }

    public MapMode getDefaultStartMapMode() {
        return defaultStartMapMode;
    }

    public void setDefaultStartMapMode(MapMode defaultStartMapMode) {
        this.defaultStartMapMode = defaultStartMapMode;
    }

    /**
     * The map container is looked up on the activity each time; if it is absent nothing changes,
     * otherwise the screen is kept on only in scout mode.
     */
    void setScreenOn(MapMode newMapMode) {
        View mapView = sra.findViewById(R.id.map_tab_content);
        if (mapView != null) {
            mapView.setKeepScreenOn(newMapMode == MapMode.SCOUT);
        }
    }

    /**
     * Choosing the active mode again returns to NORMAL: pressing SCOUT while in SCOUT gives
     * NORMAL, and pressing DRAW while in SCOUT gives DRAW. The mode is saved on the search before
     * the views are updated.
     */
    void toggleMapMode(MapMode triggerMode) {
        MapMode mode = mapMode == triggerMode ? MapMode.NORMAL : triggerMode;
        sra.mSearch.setSearchMapMode(mode);
        setMapMode(mode);

        // Entering scout mode searches around the current map center at once. The hint appears
        // only once, because showScoutSearchInformation sets the informed flag.
        if (mapMode == MapMode.SCOUT) {
            sra.searchMapCenter();

            if (! sra.mSettingStore.isMapScoutSearchInformed()) {
                showScoutSearchInformation();
            }
        }
    }

    /**
     * Applies the mode to the marker layers and overlays, then refreshes the toolbar, header, map
     * view and search-this-area button. It does not compare against the old mode, so passing the
     * current mode reapplies everything. It also does not save the mode on the search;
     * toggleMapMode does that.
     */
    void setMapMode(MapMode newMapMode) {
        mapMode = newMapMode;

        switch (mapMode) {
            // Draw mode hides all three marker layers and the search polygon, and clears any
            // earlier path before showing the sketch view for a new outline.
            case DRAW:
                sra.mListingMarkerCollection.hideCaption();
                sra.mListingMarkerCollection.setHidden(true);
                sra.mNfsMarkerCollection.hideCaption();
                sra.mNfsMarkerCollection.setHidden(true);
                sra.mSchoolMarkerCollection.hideCaption();
                sra.mSchoolMarkerCollection.setHidden(true);
                sra.mGoogleMapHelper.setZoomButtonsVisible(false);
                sra.mapShowMoreButton.setVisibility(View.GONE);
                sra.mapShowInfoButton.setVisibility(View.GONE);
                sra.mSketchView.setDrawedLinePath(null);
                sra.mSketchView.setVisibility(View.VISIBLE);
                sra.mSearchPolygonCollection.setVisibility(false);
                sra.myLocationController.setPermanentlyOffAllowed(true);
                sra.validateMyLocation();
                break;
            case NORMAL:
                sra.mListingMarkerCollection.hideCaption();
                sra.mListingMarkerCollection.setHidden(false);
                sra.mNfsMarkerCollection.hideCaption();
                sra.mNfsMarkerCollection.setHidden(false);
                sra.mSchoolMarkerCollection.hideCaption();
                sra.mSchoolMarkerCollection.setHidden(false);
                sra.strategy.updateMapShowMoreButtonVisibility();
                // The info button appears only when at least one listing could not be placed on
                // the map.
                sra.mapShowInfoButton.setVisibility(sra.mListingMarkerCollection.getUnMappableSize() <= 0 ?
                  View.GONE : View.VISIBLE);
                sra.mSketchView.setVisibility(View.GONE);
                sra.mSearchPolygonCollection.setVisibility(true);
                sra.myLocationController.setPermanentlyOffAllowed(true);
                sra.validateMyLocation();
                break;
            // Scout mode leaves the my-location settings as they are, while the other two modes
            // allow it to be switched off permanently and revalidate it.
            case SCOUT:
                sra.mListingMarkerCollection.hideCaption();
                sra.mListingMarkerCollection.setHidden(false);
                sra.mNfsMarkerCollection.hideCaption();
                sra.mNfsMarkerCollection.setHidden(false);
                sra.mSchoolMarkerCollection.hideCaption();
                sra.mSchoolMarkerCollection.setHidden(false);
                sra.mSketchView.setVisibility(View.GONE);
                sra.mSearchPolygonCollection.setVisibility(true);
                sra.mGoogleMapHelper.setZoomButtonsVisible(false);
                sra.strategy.updateMapShowMoreButtonVisibility();
                sra.mapShowInfoButton.setVisibility(sra.mListingMarkerCollection.getUnMappableSize() <= 0 ?
                  View.GONE : View.VISIBLE);
                break;
        }

        sra.toolbar.updateMapModeItems();
        sra.updateHeader();
        // The map view is invalidated now, and another invalidate is queued on the UI thread.
        sra.mMapView.invalidate();
        sra.mMapView.postInvalidate();
        sra.updateSearchThisAreaVisibility();
        setScreenOn(newMapMode);
    }

    public MapType getMapType() {
        return mapType;
    }

    /**
     * Null means STANDARD. The map is called only when the type differs from the stored field,
     * which starts as STANDARD.
     */
    public void setMapType(MapType newMapType) {
        if (newMapType == null) {
            newMapType = MapType.STANDARD;
        }
        if (mapType != newMapType) {
            mapType = newMapType;
            sra.mMapView.getMap().setMapType(mapType.value());
        }
    }

    /**
     * Update scrolling position when display type changes.
     * Changing List/Photo tab will maintain the record index of the
     * top visible item in the target tab. And landing on the target tab
     * will show the first result on that record index.
     * Changing List/Map and Photo/Map will not maintain.
     * When there is no data changing the tab will not change scrolling position.
     * @param from From view type.
     * @param to Target view type.
     */
    void updateScrollPosition(DisplayType from, DisplayType to) {
        // when tab changes, maintain the first visible result index
        if (sra.getSearchResults().size() > 0) {
            // Only a list-to-photos or photos-to-list change carries an index. For example, with
            // list result 12 at the top, switching to photos selects item 12 in the photo view.
            if (from == DisplayType.LIST && to == DisplayType.PHOTOS) {
                int resultIndex = sra.getFirstVisibleResultIndexInListView();

                // -1 when there is no visible result in the list
                if (resultIndex != -1) {
                    sra.searchListingsPhotoTabView.setSelection(resultIndex);
                }
            }
            else if (from == DisplayType.PHOTOS && to == DisplayType.LIST) {
                // The photo view's first visible position is used directly as the result index for
                // the list.
                int resultIndex = sra.searchListingsPhotoTabView.getFirstVisiblePosition();
                sra.setFirstVisibleResultIndexInListView(resultIndex);
            }
        }
    }

    /**
     * The flag is set before posting, so it is recorded even if the dialog never opens. Posting to
     * the main looper opens the dialog on the UI thread after the current mode change finishes.
     */
    void showScoutSearchInformation() {
        sra.mSettingStore.setMapScoutSearchInformed(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Dialogs.showModalAlert(sra, sra.getString(R.string.scout_search_hint_title), sra.getString(R.string.scout_search_hint_message), null);
            }
        });
    }

    /**
     * True only for the two connect criteria types; this decides which settings key holds the
     * display type.
     */
    private boolean isConnectSrp() {
        SearchCriteria searchCriteria = sra.mSearch.getSearchCriteria();
        return searchCriteria instanceof AgentSuggestedListingsSearchCriteria ||
          searchCriteria instanceof RequestedShowingListingsSearchCriteria;
    }

    /**
     * Does nothing when the frame is already current, so the loading screen is not rebuilt on
     * repeated requests. Its text is refilled each time the loading frame becomes current.
     */
    void loadFrame(SraFrame frame) {
        if (frame != currentFrame) {
            sra.headerBarFrame.setVisibility(frame == SraFrame.RESULTS ? View.VISIBLE : View.GONE);
            sra.mResultsContainer.setVisibility(
              frame == SraFrame.RESULTS ? View.VISIBLE : View.GONE);
            sra.toolbar.setVisibility(
              frame == SraFrame.RESULTS ? View.VISIBLE : View.GONE);
            sra.noResultsSuggestionFrame.setVisibility(
              frame == SraFrame.NO_RESULTS ? View.VISIBLE : View.GONE);
            sra.loadingFrame.setVisibility(
              frame == SraFrame.LOADING ? View.VISIBLE : View.GONE);

            if (frame == SraFrame.LOADING) {
                initLoadingScreen();
            }

            currentFrame = frame;
        }
    }

    /**
     * Only a new search that is not map based shows the loading frame. Map-based searches and
     * re-runs keep the results frame, so the map stays on screen while it loads.
     */
    void initFrameBeforeSearch(boolean newSearch) {
        SraFrame newFrame = SraFrame.RESULTS;
        if (newSearch && ! sra.isMapBasedSearch()) {
            newFrame = SraFrame.LOADING;
        }
        loadFrame(newFrame);
    }

    /**
     * NO_RESULTS is not replaced here; only a later loadFrame call, such as from
     * initFrameBeforeSearch, leaves it.
     */
    void initFrameAfterSearch() {
        if (currentFrame != SraFrame.NO_RESULTS) {
            loadFrame(SraFrame.RESULTS);
        }
    }

    /**
     * Initialize loading screen header.
     * Sets:
     * 1) The header: the result description, or the load description while
     *    still searching if one is known.
     * 2) The message: "Getting your current location" while still searching,
     *    otherwise "Getting your results".
     * 3) Search criteria, if applicable.
     * 4) Sort style, always.
     */
    void initLoadingScreen() {
        SearchCriteria searchCriteria = sra.mSearch.getSearchCriteria();

        // The description is requested with -1 as the count. The screen counts as still searching
        // only when the text is exactly SEARCHING_TEXT.
        String loadingHeader = searchCriteria.getFormattedResultDescription(-1);
        boolean isSearching = SearchCriteria.SEARCHING_TEXT.equals(loadingHeader);
        if (isSearching) {
            String loadDesc = searchCriteria.getLoadDescription();
            // A non-blank load description replaces the header and clears isSearching, so the
            // message becomes getting your results instead of getting your location.
            if (!Strings.isEmptyOrWhiteSpace(loadDesc)) {
                loadingHeader = loadDesc;
                isSearching = false;
            }
        }
        String loadingMessage = sra.getString(
          isSearching ? R.string.getting_your_current_location : R.string.getting_your_results);

        sra.loadingHeaderAddress.setVisibility(View.VISIBLE);
        sra.loadingHeaderAddress.setText(loadingHeader);
        sra.loadingHeaderMessage.setText(loadingMessage);

        String criteria = searchCriteria.getFormattedCriteria();
        // Criteria are shown only when there are criteria and the results are not hidden.
        if (criteria != null && ! sra.mSearch.isResultHidden()) {
            sra.loadingHeaderCriteria.setVisibility(View.VISIBLE);
            // Each comma-separated or "| "-separated criterion gets its own bulleted line; for
            // example, "3 beds, 2 baths" becomes "• 3 beds", a newline, then "• 2 baths".
            criteria = Html.fromHtml("&#8226; ") + criteria.replace(", ", "\n" + Html.fromHtml("&#8226;") + " ");
            criteria = criteria.replace("| ", ("\n" + Html.fromHtml("&#8226; ")));
            sra.loadingHeaderCriteria.setText(criteria);
        }
        else {
            sra.loadingHeaderCriteria.setVisibility(View.GONE);
        }

        // The sort line is always filled, whether or not criteria are shown.
        String sortDesc = sra.getString(sra.mSearch.getSearchCriteria().getSelectedSortStyle().getDisplayStringId());
        sra.sortStyleView.setText(sra.getString(R.string.results_sorted_by, sortDesc));
    }


    /**
     * Static, so the activity is passed in. The camera fits the bounds into the display width and
     * the height minus a margin dimension, with 100 px padding; for example, a 1080 x 1920 display
     * with a 300 px margin frames the bounds in 1080 x 1620.
     */
    static void setUpMapView(boolean savedSearch, LatLngBounds cameraBounds, final SearchResultsActivity sra, final boolean enableMyLocation) {
        Point displaySize = ViewUtil.getDisplaySize(sra.getWindowManager().getDefaultDisplay());
        int w = displaySize.x;
        int h = displaySize.y - sra.getResources().getDimensionPixelSize(R.dimen.map_display_height_margin);

        CameraUpdate cameraShotAt = CameraUpdateFactory.newLatLngBounds(cameraBounds, w, h, 100);
        final GoogleMap googleMap = sra.mMapView.getMap();

        // Saved searches only frame the bounds. The first placement is instant and later ones
        // animate, and no listing or school loads start from here.
        if (savedSearch) {
            if (!sra.cameraMoved) {
                googleMap.moveCamera(cameraShotAt);
                sra.cameraMoved = true;
            }
            else {
                googleMap.animateCamera(cameraShotAt);
            }
        }
        else {
            // Once the camera settles, turns on my-location if asked and starts listing and school
            // loads for the new center. A cancelled animation triggers none of this.
            final GoogleMap.CancelableCallback cancelableCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (enableMyLocation && sra.myLocationController != null) {
                        sra.myLocationController.enable();
                    }
                    LatLong newCameraTarget = LatLong.fromLatLng(googleMap.getCameraPosition().target);
                    sra.mapZoomListingTrigger.go(newCameraTarget, false);
                    sra.schoolController.go(newCameraTarget, false);
                }

                @Override
                public void onCancel() {
                    // do nothing
                }
            };

            // The first placement is instant and sets cameraMoved, so every later call animates
            // instead.
            if (!sra.cameraMoved) {
                googleMap.moveCamera(cameraShotAt);

                // moveCamera takes no callback, so run onFinish once the map view has handled the move.
                sra.mMapView.post(new Runnable() {
                    @Override
                    public void run() {
                        cancelableCallback.onFinish();
                    }
                });
                sra.cameraMoved = true;
            }
            else {
                // The map calls onFinish only when the animation completes and onCancel when it is
                // interrupted.
                googleMap.animateCamera(cameraShotAt, cancelableCallback);
            }
        }
    }

}
