/*
 * Shows the results of a listing search as a sectioned list and as pins on a map, and lets the
 * user start new searches from a dialog, a sort choice, a shape drawn on the map, a tapped point
 * or the current map centre. onCreate builds a SearchCriteria from the launching intent and picks
 * a SearchStrategy for it. newSearch turns the criteria into a Search, and SearchService runs it.
 * The listener is wrapped so MySearchListener's callbacks refresh the header, adapter, pins and
 * show-more buttons, and PauseLocationServiceAfterSearchListener then takes one location fix and
 * pauses the location service. setMapMode switches among NORMAL, DRAW and SCOUT by toggling
 * overlays, buttons and header bars. A null strategy means onCreate skipped setup, and the
 * lifecycle methods then return early.
 */
package com.belvelix.realtor.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.listing.EmailDialog;
import com.belvelix.realtor.listing.ListingDetail;
import com.belvelix.realtor.listing.ListingDetailActivity;
import com.belvelix.realtor.location.LocationManagerService;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtor.map.ListingsPinsOverlay;
import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtor.map.UserLocationOverlay;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EmailStore;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.tab.TabGroup;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.ListingClickTrackingEvent;
import com.belvelix.realtor.tracking.ListingViewTrackingEvent;
import com.belvelix.realtor.tracking.PageViewTrackingEvent;
import com.belvelix.realtor.tracking.SRPViewTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Serializables;
import com.belvelix.realtor.util.Sets;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.DragEventingMapView;
import com.belvelix.realtor.view.DrawingOverlay;
import com.belvelix.realtor.view.Polygon;
import com.belvelix.realtor.view.QuickAction;
import com.belvelix.realtor.view.RealtorActionBar;
import com.belvelix.realtor.view.SectioningAdapter;
import com.belvelix.realtor.view.ZoomInOverlay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import roboguice.activity.GuiceMapActivity;

/**
 * Most view, overlay and state fields are declared further down, after searchGeoPoint; onCreate
 * and initializeMap assign them before any listener can fire.
 */
public class SearchResultsActivity extends GuiceMapActivity implements ActivityLifecycle.Reporter, RealtorActivity {

    /**
     * Boolean intent extras set by intentForAreaHighlighter and intentForAreaScout and read in
     * onCreate to choose defaultStartMode; the draw key is tested first, so if both are true the
     * activity starts in DRAW.
     */
    private static final String DEFAULT_TO_DRAW_MODE = "defaultToDrawMode";
    private static final String DEFAULT_TO_SCOUT_MODE = "defaultToScoutMode";

    /**
     * Converts the meters returned by Location.distanceBetween into miles for the 100-mile limit
     * on drawn areas; 160,934.4 m is exactly 100 miles.
     */
    private static final double METERS_PER_MILE = 1609.344;

    /**
     * Delay in milliseconds for the main-thread postDelayed calls that revalidate the user
     * location and re-show pins after map tiles load.
     */
    public static final long MAP_PIN_VISUAL_DELAY = 2500;
    /**
     * Extra key under which intentFor stores the SearchCriteria for the launched activity.
     */
    public static final String SEARCH_CRITERIA_PARAM = "searchCriteria";



    /**
     * Behaviour chosen per search type by SearchStrategyHelper.createInstance in onCreate. The
     * activity calls these hooks at fixed points: initializeViews while building the list footer,
     * initializeMap right after the activity's own map setup, updateViewsForLoading and
     * updateViewsAfterResults around each search, and onResume/onPause from the matching lifecycle
     * methods.
     */
    public interface SearchStrategy {
        void initializeMap();

        void initializeViews(View footer);

        void updateOptionsMenu();

        void updateMapShowMoreButtonVisibility();

        void updateViewsAfterResults();

        void updateViewsForLoading();

        void onResume();

        void onPause();

        boolean hasSecondaryHeader();

        void gotNoResults();

        boolean removeEntryOnUnsaveListing();

        void prepareForSearch();

        void prepareOptionsMenu(Menu menu);

        boolean addQuickActionItem(QuickAction actionBar, ListingSummary searchResult);

    }

    /**
     * Page size used to label the list's show-more button: when at least this many results remain,
     * the button shows the fixed "show 15 more" string instead of the exact count.
     */
    private static final int MORE_ITEMS_PER_REQUEST = 15;

    /**
     * NORMAL shows pins and the results header; DRAW hides pins and turns on drawingOverlay so the
     * user can outline an area; SCOUT keeps pins visible and shows the scout header with counts
     * and averages.
     */
    enum MapMode {
        NORMAL,
        DRAW,
        SCOUT
    }

    /**
     * Not injected: onCreate builds it with this activity's tracking page id.
     */
    AnalyticTracker analyticTracker;
    @Inject ApiGateway apiGateway;
    @Inject AppInfo appInfo;
    @Inject AsyncGeocoder asyncGeocoder;
    @Inject Provider<BigErrorDialog> bigErrorDialogProvider;
    @Inject CurrentUserStore currentUserStore;
    @Inject DateProvider dateProvider;
    @Inject Provider<EmailDialog> emailDialogProvider;
    @Inject EmailStore emailStore;
    @Inject private FlurryWrapper errorReporter;
    @Inject LayoutInflater layoutInflater;
    @Inject ActivityLifecycleHandler lifecycleHandler;
    @Inject LocationManagerService locationManagerService;
    @Inject RealtorLocationService realtorLocationService;
    @Inject RecentListingsStore recentListingsStore;
    @Inject SavedListings savedListings;
    @Inject SavedSearches savedSearches;
    @Inject Provider<SearchDialog> searchDialogProvider;
    /**
     * Built in onCreate, because it needs the activity instance.
     */
    private ListingViewHelper listingViewHelper;
    @Inject SearchResultsOptionsMenuBuilder optionsMenuBuilder;
    @Inject Provider<SignInDialog> signInDialogProvider;

    /**
     * The same SearchResults object is passed to every createSearch call in newSearch.
     * ShowMoreResults checks its size, and onDestroy clears it.
     */
    @Inject SearchResults searchResultsToInjectOntoSearch;

    /**
     * Set once the location service has been paused after a post-search location fix or timeout;
     * while it is set, onResume pauses the service again after lifecycleHandler.onResume so it
     * does not stay running.
     */
    private boolean locationServiceKilled;
    private View mapLoadingIndicator;

    Search search;
    SearchService searchService;

    TabGroup tabGroup;
    TabGroup.Tab listTab;
    MapTab mapTab;
    MapTab satelliteTab;
    View mapShowMoreButton;

    private View listLoadingIndicator;
    View footer;
    private Button listShowMoreButton;
    SearchResultsMyLocation myLocationController;
    private SearchResultsLongClickListener longClickListener;
    /**
     * Current map mode; change it only through setMapMode, which keeps buttons, overlays and
     * headers in step with it.
     */
    MapMode mapMode = MapMode.NORMAL;

    /**
     * Listing ids already reported as impressions. Searches started from the dialog, a drawn area
     * or the map centre clear it, while a sort change (runSearch) or a show-more append does not,
     * so rows seen again there are not reported twice.
     */
    private Set<Long> trackedListingImpressionListingIds = Sets.newHashSet();
    /**
     * -1 until the first onPause, which records the result count so onResume can tell whether
     * results grew while the activity was in the background.
     */
    private int previousResultSize = -1;

    /**
     * Redraws list rows when the saved-listings set changes; onResume registers it and onPause
     * removes it, so it only fires while the activity is in the foreground.
     */
    private OnChange.Listener<Void> savedListingsListener = new OnChange.Listener<Void>() {
        @Override
        public void onChange(Void t) {
            listingsAdapter.notifyDataSetChanged();
        }
    };

    ListingSummaryAdapter listingsAdapter;

    /**
     * Setup order matters. Views are looked up first, then criteria are built from the intent; if
     * that fails, only an alert that finishes the activity is shown and strategy stays null.
     * Otherwise strategy is created before the footer, which calls strategy.initializeViews, and
     * before the map; the first search runs last, once the request controller and every view are
     * ready.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.search_results);

        // Declares that this screen needs the location service for its whole life.
        lifecycleHandler.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.ALWAYS);
        listingViewHelper = new ListingViewHelper(this);
        analyticTracker = new AnalyticTracker(getTrackingPageId());
        searchService = new SearchService(getTrackingPageId());
        numSearchResultsView = (TextView)findViewById(R.id.num_search_results);
        noResultsSuggestionFrame = (ViewGroup)findViewById(R.id.no_results_suggestions);
        sortStyleView = (TextView) findViewById(R.id.sort_type);
        headerMainSoloView = (TextView)findViewById(R.id.header_main_solo);
        headerMainView = (TextView)findViewById(R.id.header_main);
        headerSecondaryView = (TextView)findViewById(R.id.header_secondary);

        searchThisAreaButton = (Button) findViewById(R.id.search_in_this_area_button);

        mapView = (DragEventingMapView) findViewById(R.id.mapview);
        mapLoadingIndicator = findViewById(R.id.map_loading_indicator);
        searchListingsView = (ListView) findViewById(R.id.search_listings);


        scoutHeaderMainView = (TextView) findViewById(R.id.scout_header_main);
        scoutNumResultsView = (TextView) findViewById(R.id.scout_num_results);
        scoutAvgPriceView = (TextView) findViewById(R.id.scout_avg_price);
        scoutAvgSqFtView = (TextView) findViewById(R.id.scout_avg_sq_ft);
        scoutPriceSqFtView = (TextView) findViewById(R.id.scout_price_sq_ft);

        Button drawModeButton = (Button) findViewById(R.id.draw_mode_button);
        drawModeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleMapMode(MapMode.DRAW);
            }
        });

        Button areaScoutButton = (Button) findViewById(R.id.area_scout_button);
        areaScoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleMapMode(MapMode.SCOUT);
                // toggleMapMode may have turned scout off again; only when the click switched it
                // on does a search around the current map centre start.
                if (mapMode == MapMode.SCOUT) {
                    searchMapCenter();
                }
            }
        });

        mapShowInfoButton = (Button) findViewById(R.id.map_show_info_button);
        mapShowInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 3 unmappable listings, count is "3", the plural title is chosen,
                // and both strings get "3" as their argument.
                String count = "" + pinsOverlay.getUnMappableSize();
                String title = getString(pinsOverlay.getUnMappableSize() > 1 ? R.string.unmappable_items_title : R.string.unmappable_item_title, count);
                String message = getString(R.string.unmappable_items_message, count);
                Dialogs.showModalAlert(SearchResultsActivity.this, title, message, null);
            }
        });

        Intent intent = getIntent();
        SearchCriteria searchCriteria;
        // geo: URIs, such as those built by geoIntentForListingDetail, and this app's own intents
        // are parsed by different SearchCriteria factories; each failure is reported with its own
        // message.
        if(isGeoIntent(intent)) {
            searchCriteria = SearchCriteria.forGeoIntent(intent);
            if(searchCriteria == null) {
                errorReporter.uiError.report(this, "Fail to create search criteria for Geo intent", null);
            }
        }
        else {
            searchCriteria = SearchCriteria.forRealtorIntent(intent);
            if(searchCriteria == null) {
                errorReporter.uiError.report(this, "Fail to create search criteria for Realtor intent", null);
            }
        }

        // Both failure paths meet here. The alert's button finishes the activity, and because
        // strategy stays null, onResume, onPause and onDestroy skip their strategy-dependent work.
        if (searchCriteria == null) {
            Dialogs.showModalAlert(this, R.string.launch_error_title, R.string.launch_page_error_message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        } else {
            // Must exist before initializeMap, which registers it as a listener on the
            // user-location overlay.
            myLocationController = new SearchResultsMyLocation(this);
            strategy = SearchStrategyHelper.createInstance(searchCriteria, this);

            MySearchListener mySearchListener = new MySearchListener();
            if (intent.getBooleanExtra(DEFAULT_TO_DRAW_MODE, false)) {
                defaultStartMode = MapMode.DRAW;
            } else if (intent.getBooleanExtra(DEFAULT_TO_SCOUT_MODE, false)) {
                defaultStartMode = MapMode.SCOUT;
                // A search launched straight into scout mode is not saved as a recent search;
                // shouldSaveAsRecent combines this flag with the current map mode.
                mySearchListener.setSaveAllowed(false);
            } else {
                defaultStartMode = MapMode.NORMAL;
            }
            // Only creates the Search and its listener; the search itself runs at the end of
            // onCreate.
            newSearch(searchCriteria, mySearchListener);

            // Stores GONE as the desired visibility and applies it; mapMode is still NORMAL here,
            // so the stored value is used as-is.
            setSearchThisAreaButtonVisibility(View.GONE);
            initializeTabs();
            layoutInflater.inflate(R.layout.no_results_suggestions, noResultsSuggestionFrame, true);

            searchListingsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	@Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            		ListingSummary listingSummary =
            					(ListingSummary) searchListingsView.getItemAtPosition(position);
                    // Taps on expired listings do nothing. For the rest, the viewed date and the
                    // recent-listings store are updated and the click is tracked before the detail
                    // screen opens.
                    if (!listingSummary.isExpired()) {
                        listingSummary.updateViewedDate();
                        recentListingsStore.store(listingSummary.getListingId());
                        analyticTracker.track(new ListingClickTrackingEvent(listingSummary.getListingId()));
                        startActivity(ListingDetailActivity.intentFor(search, listingSummary));
                    }
            	}
            });

            longClickListener = new SearchResultsLongClickListener(this);
            searchListingsView.setOnItemLongClickListener(longClickListener);

            // The footer is added through addFooterView before setAdapter is called below; older
            // ListView versions require that order.
            initializeListFooter();
            initializeMapFooter();

            // The adapter reports each row it shows to PropertyImpressionTracker; the
            // SectioningAdapter wraps it to add section headers, and later refreshes go through
            // listingsAdapter.notifyDataSetChanged.
            listingsAdapter = new ListingSummaryAdapter(layoutInflater, listingViewHelper, strategy, new PropertyImpressionTracker());
            listingsAdapter.setItems(getSearchResults());
            searchListingViewAdapter = new SectioningAdapter<ListingSummary>(listingsAdapter, new ListingSummarySectioningStrategy(this, dateProvider));
            searchListingsView.setAdapter(searchListingViewAdapter);
            // The sort order is shown while the first search loads; updateViewsAfterResults hides
            // it again.
            showSortOrder();
            // The activity's overlays are created first, so strategy.initializeMap runs against a
            // map that already has them.
            initializeMap();
            strategy.initializeMap();

            // One controller is shared by the lifecycle handler and the search service.
            ApiRequestBuilder.RequestController requestController = ApiRequestBuilder.makeRequestController();
            lifecycleHandler.setRequestController(requestController);
            searchService.setRequestController(requestController);

            updateHeader();
            RealtorActionBar actionBar = (RealtorActionBar) findViewById(R.id.action_bar);
            actionBar.init(searchDialogProvider, this);

            findViewById(R.id.price_pin_wrapper).setDrawingCacheEnabled(true);
            findViewById(R.id.price_pin_checked_wrapper).setDrawingCacheEnabled(true);

            searchService.run(search);
        }
    }

    public void onStart() {
        super.onStart();
        lifecycleHandler.onStart();
    }

    public void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    /**
     * Lets other code query this activity's lifecycle state through ActivityLifecycle.Reporter;
     * the handler tracks it from the forwarded callbacks.
     */
    public ActivityLifecycle.State getState() {
        return lifecycleHandler.getState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return optionsMenuBuilder.prepareOptionsMenu(menu, this);
    }

    @Override
    public boolean onSearchRequested() {
        // RobustProvider.get can return null, and the dialog is shown only when it does not; the
        // method reports false to the framework either way.
        SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
        if (searchDialog != null) {
            searchDialog.showForNewSearch(this);
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pin caption positions are screen-based, so the caption is hidden when the configuration
        // changes.
        longClickListener.onConfigurationChanged(newConfig);
        pinsOverlay.hideCaption();
    }

    public Activity getActivity() {
        return this;
    }

    public TrackingEvent.PageId getTrackingPageId() {
        return TrackingEvent.PageId.SRP;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The location controller gets the key first and the default handling runs only when it
        // does not consume the key.
        return myLocationController.onKeyUp(keyCode, event) ? true : super.onKeyUp(keyCode, event);
    }

    /**
     * Each call replaces the current Search, built from the shared results object. A listener that
     * is already a PauseLocationServiceAfterSearchListener is used as-is, so it is never wrapped
     * twice.
     */
    private void newSearch(SearchCriteria searchCriteria, Search.SearchListener searchListener) {
        search = searchCriteria.createSearch(searchResultsToInjectOntoSearch);
        Search.SearchListener listener = searchListener instanceof PauseLocationServiceAfterSearchListener ?
                searchListener :
                new PauseLocationServiceAfterSearchListener(searchListener);
        search.setListener(listener);
    }

    /**
     * Pressing the button of the active mode returns to NORMAL, while pressing another mode's
     * button switches to that mode. Example: DRAW + DRAW gives NORMAL, NORMAL + SCOUT gives SCOUT,
     * and DRAW + SCOUT gives SCOUT.
     */
    void toggleMapMode(MapMode triggerMode) {
        MapMode mapMode = this.mapMode == triggerMode ? MapMode.NORMAL : triggerMode;
        setMapMode(mapMode);
    }

    void setMapMode(MapMode newMapMode) {
        mapMode = newMapMode;
        switch (mapMode) {
        // Hides pins and their caption, unchecks the scout toggle, and hides zoom, show-more and
        // info buttons so only the drawing overlay reacts on the map.
        case DRAW:
            pinsOverlay.hideCaption();
            pinsOverlay.setHidden(true);
            ToggleButton areaScoutToggleButton = (ToggleButton) findViewById(R.id.area_scout_button);
            areaScoutToggleButton.setChecked(false);
            mapView.setZoomButtonsVisible(false);
            mapShowMoreButton.setVisibility(View.GONE);
            mapShowInfoButton.setVisibility(View.GONE);
            myLocationController.setKillable(true);
            validateMyLocation();
            break;
        // Unchecks both toggles; the strategy decides on the show-more button, and the info button
        // appears only when some listings could not be placed on the map.
        case NORMAL:
            pinsOverlay.setHidden(false);
            ToggleButton drawModeToggleButton = (ToggleButton) findViewById(R.id.draw_mode_button);
            drawModeToggleButton.setChecked(false);
            areaScoutToggleButton = (ToggleButton) findViewById(R.id.area_scout_button);
            areaScoutToggleButton.setChecked(false);
            strategy.updateMapShowMoreButtonVisibility();
            mapShowInfoButton.setVisibility(pinsOverlay.getUnMappableSize() > 0 ? View.VISIBLE : View.GONE);
            myLocationController.setKillable(true);
            validateMyLocation();
            break;
        // Unlike the other modes, scout neither changes the location controller nor revalidates
        // the location, and it leaves the scout toggle as the user set it.
        case SCOUT:
            pinsOverlay.hideCaption();
            pinsOverlay.setHidden(false);
            drawModeToggleButton = (ToggleButton) findViewById(R.id.draw_mode_button);
            drawModeToggleButton.setChecked(false);
            mapView.setZoomButtonsVisible(false);
            strategy.updateMapShowMoreButtonVisibility();
            mapShowInfoButton.setVisibility(pinsOverlay.getUnMappableSize() > 0 ? View.VISIBLE : View.GONE);
            break;
        default:
            break;
        }

        // The shared steps run for every mode: drawing input is enabled only in DRAW, the header
        // bar is swapped, the map is redrawn now and again from the message queue, and the
        // search-this-area rule is reapplied.
        drawingOverlay.setDrawMode(mapMode == MapMode.DRAW);
        updateHeader();
        mapView.invalidate();
        mapView.postInvalidate();
        updateSearchThisAreaVisibility();
    }

    /**
     * Exactly one of the three header bars is visible for the current mode.
     */
    private void updateHeader() {
        findViewById(R.id.scout_header_bar).setVisibility(mapMode == MapMode.SCOUT ? View.VISIBLE : View.GONE);
        findViewById(R.id.draw_mode_header_bar).setVisibility(mapMode == MapMode.DRAW ? View.VISIBLE : View.GONE);
        findViewById(R.id.search_results_header_bar).setVisibility(mapMode == MapMode.NORMAL ? View.VISIBLE : View.GONE);
    }

    /**
     * The footer is inflated without being attached so the strategy can set it up first; it holds
     * the list show-more button and its loading indicator.
     */
    private void initializeListFooter() {
        footer = layoutInflater.inflate(R.layout.search_results_footer, searchListingsView, false);
        strategy.initializeViews(footer);
        listShowMoreButton = (Button) footer.findViewById(R.id.list_show_more_button);
        listShowMoreButton.setOnClickListener(new ShowMoreResults());
        listLoadingIndicator = footer.findViewById(R.id.loading_indicator);
        // Passing false makes the footer row not selectable, so item clicks never reach it.
        searchListingsView.addFooterView(footer, null, false);
    }

    /**
     * The map's show-more button uses the same handler as the list footer, so both append to the
     * same search.
     */
    private void initializeMapFooter() {
        mapShowMoreButton = findViewById(R.id.map_show_more_button);
        mapShowMoreButton.setOnClickListener(new ShowMoreResults());
    }

    /**
     * The show-more path passes false, so the search-this-area button keeps its state while more
     * results load; new searches pass true to hide it.
     */
    void updateViewsForLoading(boolean hideSearchThisAreaButton) {
        listShowMoreButton.setVisibility(View.GONE);
        mapShowMoreButton.setVisibility(View.GONE);
        mapShowInfoButton.setVisibility(View.GONE);
        listLoadingIndicator.setVisibility(View.VISIBLE);
        mapLoadingIndicator.setVisibility(View.VISIBLE);
        // Tabs and their content are forced visible on every load, whatever state an earlier
        // no-results display left them in.
        findViewById(R.id.tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.tab_content).setVisibility(View.VISIBLE);
        noResultsSuggestionFrame.setVisibility(View.GONE);
        if (hideSearchThisAreaButton) {
            searchThisAreaButton.setVisibility(View.GONE);
        }
        strategy.updateViewsForLoading();
    }

    void showSortOrder() {
        sortStyleView.setVisibility(View.VISIBLE);
        // The sort style's display string is inserted into the "sorted by" template.
        String sortDesc = getResources().getString(search.getSearchCriteria().getSelectedSortStyle().getDisplayStringId());
        sortStyleView.setText(getResources().getString(R.string.results_sorted_by, sortDesc));
    }

    /**
     * Runs when a search finishes. Loading indicators and the sort label are hidden, and the
     * strategy updates its views. Example: 40 results left shows the fixed 15-more label; 7 left
     * shows the count label with "7"; 0 hides the button.
     */
    void updateViewsAfterResults() {
        sortStyleView.setVisibility(View.GONE);
        listLoadingIndicator.setVisibility(View.GONE);
        mapLoadingIndicator.setVisibility(View.GONE);
        strategy.updateViewsAfterResults();
        strategy.updateMapShowMoreButtonVisibility();
        strategy.updateOptionsMenu();
        int more = getSearchResults().getMore();
        if (more >= MORE_ITEMS_PER_REQUEST) {
            listShowMoreButton.setText(getString(R.string.show_15_more));
            listShowMoreButton.setVisibility(View.VISIBLE);
        } else if (more > 0) {
            listShowMoreButton.setText(getString(R.string.show_more, (""+more)));
            listShowMoreButton.setVisibility(View.VISIBLE);
        } else {
            listShowMoreButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHandler.onResume();
        // Setup was skipped in onCreate when no search criteria could be built.
        if (strategy == null) {
            return;
        }
        myLocationController.onResume();
        strategy.onResume();
        savedListings.addListener(savedListingsListener);
        listingsAdapter.notifyDataSetChanged();
        // The post-search location fix paused the service; it is paused again here so resuming
        // does not leave it running.
        if (locationServiceKilled) {
            lifecycleHandler.pauseLocationService();
        }
        // A throwaway ShowMoreResults is created only to reach its resume check.
        new ShowMoreResults().onResumeActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHandler.onPause();
        if (strategy == null) {
            return;
        }
        myLocationController.onPause();
        strategy.onPause();
        savedListings.removeListener(savedListingsListener);
        // Saved for ShowMoreResults.onResumeActivity to compare against on the next resume.
        previousResultSize = getSearchResults().size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (strategy == null) {
            return;
        }
        // Releases the adapter, the shared results, the map and the pins. pinsOverlay is then
        // pointed at the spare instance from initializeMap, which was never added to the map view.
        searchListingViewAdapter.clear();
        searchResultsToInjectOntoSearch.clear();
        mapView.clear();
        pinsOverlay.clear();
        pinsOverlay = backupPinsOverlay;
    }

    /**
     * Required by MapActivity; this screen never shows routes.
     */
    protected boolean isRouteDisplayed() {
		return false;
	}

    /**
     * The map and satellite tabs share one content view and differ only in the satellite flag
     * MapTab applies when selected.
     */
    private void initializeTabs() {
        listTab = new TabGroup.Tab(R.id.list_tab, R.id.list_tab_content);
        mapTab = new MapTab(R.id.map_tab, R.id.map_tab_content, false);
        satelliteTab = new MapTab(R.id.satellite_tab, R.id.map_tab_content, true);
        tabGroup = new TabGroup(findViewById(R.id.search_results), listTab, mapTab, satelliteTab);
    }

    public Search getSearch() {
        return search;
    }

    public SearchResults getSearchResults() {
        return search.getSearchResults();
    }

    /**
     * Builds a geo: URI with the coordinates and an address query. Example: lat 40.0, lng -75.0,
     * address "1 Main St", city "Springfield", state "PA", zip "19064" gives geo:40.0,-75.0?q=
     * followed by "1 Main St, Springfield, PA, 19064" URL-encoded; without coordinates, "0,0" is
     * used.
     */
    public static Intent geoIntentForListingDetail(ListingDetail listingDetail) {
        StringBuilder url = new StringBuilder();
        url.append("geo:");
        LatLong latLong = listingDetail.getLatLong();
        if (latLong != null) {
            url.append(latLong.getLatitude()).append(",").append(latLong.getLongitude());
        } else {
            url.append("0,0");
        }

        StringBuilder queryPart = new StringBuilder();
        queryPart.append(listingDetail.getUnformattedAddress());
        // The separator follows the street address only when there is one, so the query does not
        // start with ", ".
        if (queryPart.length() > 0) {
            queryPart.append(", ");
        }
        queryPart.append(listingDetail.getCity())
                .append(", ")
                .append(listingDetail.getState())
                .append(", ")
                .append(listingDetail.getPostalCode());
        url.append("?q=");
        url.append(encode(queryPart.toString()));
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
    }

    /**
     * Checks whether the controller is enabled at call time and, if so, validates the user
     * location 2500 ms later on the main thread, giving the map time to draw first.
     */
    private void validateMyLocation() {
        if (myLocationController.isEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    myLocationController.validateUserLocation();
                }
            }, MAP_PIN_VISUAL_DELAY);
        }
    }

    public static boolean isGeoIntent(Intent intent) {
        Uri intentData = intent.getData();
        return intent.getData() != null && intentData.getScheme().equals("geo");
    }

    /**
     * URLEncoder encodes spaces as '+'; UTF-8 is always supported, so the checked exception is
     * wrapped only to satisfy the compiler.
     */
    private static String encode(String address) {
        try {
            return URLEncoder.encode(address, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static Intent intentForNearbyHomes() {
        return intentFor(SearchCriteria.forNearbyHomes());
    }

    public static Intent intentForAreaHighlighter() {
        // Same nearby-homes search, but onCreate starts the map in DRAW mode.
        Intent intent = intentForNearbyHomes();
        intent.putExtra(DEFAULT_TO_DRAW_MODE, true);
        return intent;
    }

    public static Intent intentForAreaScout() {
        // Same nearby-homes search, but onCreate starts in SCOUT mode and disables saving as a
        // recent search.
        Intent intent = intentForNearbyHomes();
        intent.putExtra(DEFAULT_TO_SCOUT_MODE, true);
        return intent;
    }

    public static Intent intentForNewSearch(SearchCriteria searchCriteria) {
        Intent intent = intentFor(searchCriteria);
        return intent;
    }

    public static Intent intentForNearbyOpenHouses(Date openHouseDate) {
        return intentFor(SearchCriteria.forNearbyOpenHouses(openHouseDate));
    }

    public static Intent intentForSavedListings(SavedListings savedListings) {
        // The saved listing ids become the search criteria, so the results show exactly those
        // listings.
        return intentFor(SearchCriteria.forSavedListings(asArray(savedListings.getListingIds())));
    }

    public static Intent intentForSavedSearch(SearchCriteria searchCriteria) {
        return intentFor(searchCriteria);
    }

    public static Intent intentForRecentSearch(SearchCriteria searchCriteria) {
        return intentFor(searchCriteria);
    }

    public static Intent intentForNearbyRentals() {
        return intentFor(SearchCriteria.forNearbyRentals());
    }

    public static Intent intentForRecentlyViewedListings(Collection<Long> listingIds) {
        return intentForRecentlyViewedListings(asArray(listingIds));
    }

    /**
     * The varargs form lets callers pass ids directly; the Collection overload converts to an
     * array and lands here.
     */
    public static Intent intentForRecentlyViewedListings(Long... listingIds) {
        return intentFor(SearchCriteria.forRecentListings(listingIds));
    }

    private static Long[] asArray(Collection<Long> listingIds) {
        return listingIds.toArray(new Long[listingIds.size()]);
    }

    /**
     * All public intent factories end here. The target is named explicitly by package and class.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen in
     * the task instead of stacking another copy above them.
     */
    private static Intent intentFor(SearchCriteria searchCriteria) {
        Intent intent = new Intent();
        intent.setClassName("com.belvelix.realtor", SearchResultsActivity.class.getName());
        intent.putExtra(SEARCH_CRITERIA_PARAM, searchCriteria);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Creates the drawing, user-location and pin overlays and wires their callbacks before adding
     * them to the map in order: zoom-in, drawing, user location, pins.
     */
    private void initializeMap() {
        mapView.initialize();

        drawingOverlay = new DrawingOverlay();
        userLocationOverlay = new UserLocationOverlay(this, mapView);
        ListingsPinsOverlay.Drawables overlayDrawables = new ListingsPinsOverlay.Drawables();
        overlayDrawables.setDefaultPinDrawable(getResources().getDrawable(R.drawable.map_pin));
        overlayDrawables.setGroupPinDrawable(getResources().getDrawable(R.drawable.map_pin_plus));
        overlayDrawables.setGroupPinCheckedDrawable(getResources().getDrawable(R.drawable.map_pin_checked));
        overlayDrawables.setPricePinDrawable(getResources().getDrawable(R.drawable.map_price_pin));
        ListingsPinsOverlay.Views overlayViews = new ListingsPinsOverlay.Views();
        overlayViews.setCaptionViewWrapper(findViewById(R.id.map_caption_wrapper));
        overlayViews.setCaptionView(findViewById(R.id.map_caption));
        overlayViews.setCurrentLocationCaptionView(findViewById(R.id.current_location_caption));
        overlayViews.setPricePinViewWrapper(findViewById(R.id.price_pin_wrapper));
        overlayViews.setPricePinCheckedViewWrapper(findViewById(R.id.price_pin_checked_wrapper));
        // Two pin overlays are built from identical inputs; only the first is added to the map,
        // and onDestroy swaps in the second.
        pinsOverlay = new ListingsPinsOverlay(mapView, recentListingsStore, overlayDrawables, overlayViews, true);
        backupPinsOverlay = new ListingsPinsOverlay(mapView, recentListingsStore, overlayDrawables, overlayViews, true);

        // Taps on or off the user-location marker are forwarded to the pins overlay, which shows
        // or hides its current-location caption.
        userLocationOverlay.setOnTapListener(new UserLocationOverlay.OnTapLocationListener() {
            public void OnTapLocation(GeoPoint location) {
                pinsOverlay.onUserLocationTapped(location);
            }
            public void OnTapOffLocation() {
                pinsOverlay.onTappedOffUserLocation();
            }
        });

        userLocationOverlay.addListener(myLocationController);
        drawingOverlay.setOnPolygonListener(new DrawingOverlay.OnPolygonListener() {
            // Called when a drawn shape is finished: pins are cleared and the mode returns to
            // NORMAL before the size check. Example: a bounding-box diagonal of 200,000 m is about
            // 124.3 miles, so the alert shows, the drawing is erased and no search runs.
            public void onPolygon(final Polygon drawnPolygon, final Polygon searchPolygon) {
                pinsOverlay.clearListings();
                setMapMode(MapMode.NORMAL);

                LatLong latLongTL = searchPolygon.getTopLeftBound(mapView);
                LatLong latLongBR = searchPolygon.getBottomRightBound(mapView);
                float[] results = new float[1];
                Location.distanceBetween(latLongTL.getLatitude(), latLongTL.getLongitude(), latLongBR.getLatitude(), latLongBR.getLongitude(), results);
                double distance = results[0];
                // Refuse drawn areas whose diagonal exceeds 100 miles
                if (distance / METERS_PER_MILE > 100.0){
                    Dialogs.showModalAlert(SearchResultsActivity.this, R.string.area_too_large_title, R.string.area_too_large, new EmptyOnClickListener());
                    drawingOverlay.eraseDrawing(mapView, true);
                    return;
                }

                // The centre of the drawn polygon's bounds is reverse-geocoded only to title the
                // search; on failure the search still runs with a fixed title.
                LatLong middlePoint = MapBoundaries.fromPolygon(drawnPolygon,0).getCenter();
                asyncGeocoder.reverseGeocode(middlePoint,new AsyncGeocoder.OnAddress() {
                    public void onAddress(Address address, String description) {
                        runPolygonSearch(searchPolygon, drawnPolygon, Join.join(", ", address.getLocality(), address.getAdminArea()));
                    }
                    public void onFailure() {
                        runPolygonSearch(searchPolygon, drawnPolygon, "unknown location");
                    }
                });

            }

            // Called for a single point with a radius instead of a shape; like onPolygon, it
            // clears pins and returns to NORMAL before geocoding.
            public void onPoint(final LatLong center, final double radiusMiles) {
                pinsOverlay.clearListings();
                setMapMode(MapMode.NORMAL);

                asyncGeocoder.reverseGeocode(center,new AsyncGeocoder.OnAddress() {
                    public void onAddress(Address address, String description) {
                        final String searchTitle = Join.join(", ", address.getAddressLine(0), address.getLocality(), address.getAdminArea());
                        runPointSearch(center, radiusMiles, address, searchTitle);
                    }
                    public void onFailure() {
                        // Geocoding failed, so a placeholder Address carries a fixed first line
                        // and the search still runs.
                        Address address = new Address(null);
                        address.setAddressLine(0, "Unknown address");
                        runPointSearch(center, radiusMiles, address, "unknown location");
                    }
                });
            }
        });

        mapView.addOverlay(new ZoomInOverlay(SearchResultsActivity.this, mapView));
        mapView.addOverlay(drawingOverlay);
        mapView.addOverlay(userLocationOverlay);
        mapView.addOverlay(pinsOverlay);
    }

    /**
     * Works on a serialized copy of the current criteria so the running search is not changed; the
     * cast assumes the current criteria are a FormSearchCriteria. The location is built from the
     * map centre, both map spans and the tapped point.
     */
    private void runPointSearch(LatLong center, double radiusMiles, Address address, String searchTitle) {
        FormSearchCriteria pointSearchCriteria = (FormSearchCriteria) Serializables.clone(search.getSearchCriteria());
        SearchCriteria.initNewSearch(pointSearchCriteria);
        pointSearchCriteria.setLocationCriteria(LocationCriteria.fromPointAndMapData(
                LatLong.fromGeoPoint(mapView.getMapCenter()),
                MapUtil.fromE6(mapView.getLatitudeSpan()),
                MapUtil.fromE6(mapView.getLongitudeSpan()),
                center));
        pointSearchCriteria.setRadius(radiusMiles);
        pointSearchCriteria.setDescription(searchTitle);
        pointSearchCriteria.getLocationCriteria().setAddress(address);
        updateUiAndRunSearch(pointSearchCriteria, new MySearchListener());
    }

    /**
     * Like runPointSearch, but the location is the drawn polygon plus the current map view; the
     * search starts through updateUiAndRunSearch with the default listener.
     */
    private void runPolygonSearch(Polygon searchPolygon, Polygon drawnPolygon, String searchTitle) {
        FormSearchCriteria polygonSearchCriteria = (FormSearchCriteria) Serializables.clone(search.getSearchCriteria());
        SearchCriteria.initNewSearch(polygonSearchCriteria);
        polygonSearchCriteria.setLocationCriteria(createLocationCriteriaFrom(mapView, searchPolygon, drawnPolygon));
        polygonSearchCriteria.setDescription(searchTitle);
        updateUiAndRunSearch(polygonSearchCriteria, new MySearchListener());
    }

    /**
     * Public so other code can build the same polygon criteria from a map view; spans are read
     * from the map in E6 form and converted by MapUtil.fromE6.
     */
    public static LocationCriteria createLocationCriteriaFrom(DragEventingMapView mapView, Polygon searchPolygon, Polygon drawnPolygon) {
        return LocationCriteria.fromPolygonAndMapData(LatLong.fromGeoPoint(mapView.getMapCenter()),
                MapUtil.fromE6(mapView.getLatitudeSpan()),
                MapUtil.fromE6(mapView.getLongitudeSpan()),
                searchPolygon, drawnPolygon);
    }

    public void startSortDialog() {
        new ShowSortSearchDialog().onClick(null);
    }

    /**
     * The scout header always gets the main text; the strategy decides whether the normal header
     * shows one line or a main and secondary pair.
     */
    public void setHeaderText(CharSequence mainHeader, CharSequence secondaryHeader) {
        scoutHeaderMainView.setText(mainHeader);
        if (strategy.hasSecondaryHeader()) {
            headerMainSoloView.setVisibility(View.GONE);
            headerMainView.setVisibility(View.VISIBLE);
            headerMainView.setText(mainHeader);
            headerSecondaryView.setVisibility(View.VISIBLE);
            headerSecondaryView.setText(secondaryHeader);
        } else {
            headerMainView.setVisibility(View.GONE);
            headerSecondaryView.setVisibility(View.GONE);
            headerMainSoloView.setVisibility(View.VISIBLE);
            headerMainSoloView.setText(mainHeader);
        }
    }

    /**
     * Used after a sort change: impression tracking is kept and the search goes through runNew
     * with false.
     */
    void runSearch(SearchCriteria searchCriteria, Search.SearchListener searchListener) {
        newSearch(searchCriteria, searchListener);
        searchService.runNew(search, false);
    }

    /**
     * Used for map-centre searches: impressions are reset and the search goes through run rather
     * than runNew.
     */
    void runAreaSearch(SearchCriteria searchCriteria, Search.SearchListener searchListener) {
        trackedListingImpressionListingIds.clear();
        newSearch(searchCriteria, searchListener);
        searchService.run(search);
    }

    /**
     * Used for dialog, drawn and point searches: impressions are reset and the search goes through
     * runNew with true.
     */
    void updateUiAndRunSearch(SearchCriteria searchCriteria, Search.SearchListener searchListener) {
        trackedListingImpressionListingIds.clear();
        newSearch(searchCriteria, searchListener);
        searchService.runNew(search, true);
    }

    /**
     * Both result counters show the total, the list and pins refresh, and the info button follows
     * the unmappable count. With a total of 0, the strategy handles the empty case and the
     * after-display steps are skipped; the no-results page view is tracked only outside scout
     * mode.
     */
    void displaySearchResults(AfterDisplaySearchResults... afterDisplayResults) {
        final boolean inScoutMode = mapMode == MapMode.SCOUT;
        String totalResults = String.valueOf(getSearchResults().getTotal());
        numSearchResultsView.setText(totalResults);
        scoutNumResultsView.setText(totalResults);
        listingsAdapter.notifyDataSetChanged();

        pinsOverlay.setSearch(search);
        mapShowInfoButton.setVisibility(pinsOverlay.getUnMappableSize() > 0 ? View.VISIBLE : View.GONE);

        if (getSearchResults().getTotal() == 0) {
            strategy.gotNoResults();
            if (!inScoutMode) {
                analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.NO_RESULTS_PAGE));
            }
        } else {
            for (AfterDisplaySearchResults processing : afterDisplayResults) {
                processing.afterSearch(this, mapView, getSearchResults());
            }
        }
    }

    /**
     * Stores the requested visibility and applies it; DRAW mode overrides it until the mode
     * changes.
     */
    public void setSearchThisAreaButtonVisibility(int desiredVisibility) {
        searchThisAreaButtonVisibility = desiredVisibility;
        updateSearchThisAreaVisibility();
    }

    /**
     * Centres the map on the new search's centre before results arrive; criteria without a centre
     * leave the map where it is.
     */
    private void preLoadMapCenter(SearchCriteria searchCriteria) {
        LatLong searchCenter = searchCriteria.getSearchCenter();
        if (searchCenter != null) {
            mapView.getController().setCenter(searchCenter.toGeoPoint());
            mapView.preLoad();
        }
    }

    /**
     * The button is always hidden in DRAW; in other modes it takes the last value passed to
     * setSearchThisAreaButtonVisibility.
     */
    private void updateSearchThisAreaVisibility() {
        searchThisAreaButton.setVisibility(mapMode == MapMode.DRAW ? View.GONE : searchThisAreaButtonVisibility);
    }

    /**
     * Cancelling the cannot-get-location dialog closes the activity, since there is nothing to
     * search around.
     */
    private class FinishActivityOnCancelListener implements DialogInterface.OnCancelListener {
        public void onCancel(DialogInterface dialog) {
            finish();
        }
    }

    /**
     * Shown only while the activity is not hidden. The same finishing listener is passed to
     * ShowSearchDialog, so cancelling the follow-up search dialog also closes the activity.
     */
    private void showCannotGetLocationDialog() {
        if (!ActivityLifecycle.inHiddenState(SearchResultsActivity.this, true)) {
            final BigErrorDialog bigErrorDialog = RobustProvider.get(bigErrorDialogProvider);
            if (bigErrorDialog != null) {
                DialogInterface.OnCancelListener listener = new FinishActivityOnCancelListener();
                bigErrorDialog.setOnCancelListener(listener);
                bigErrorDialog.show(
                        new ShowSearchDialog(listener),
                        R.string.location,
                        R.string.cannot_get_your_current_location,
                        R.string.turn_on_location_services,
                        R.string.enter_location);
            }
        }
    }

    /**
     * Opens the search dialog with a do-nothing cancel listener, so cancelling it leaves the
     * current results.
     */
    public void startSearchDialog() {
        new ShowSearchDialog().onClick(null);
    }

    void searchMapCenter() {
        GeoPoint center = mapView.getMapCenter();
        searchGeoPoint(center);
    }

    /**
     * Searches a circle around a point, with a radius of half the map size in miles; example: a
     * map 10 miles across gives a 5-mile radius. The current criteria object is changed in place
     * and the search runs through runAreaSearch. If a search is already running, only the newest
     * requested point is kept.
     */
    void searchGeoPoint(GeoPoint center) {
        if (isSearchingGeoPoint) {
            // Another search is running; remember the latest point and run it afterwards
            pendingGeoPointSearch = center;
        } else {
            drawingOverlay.eraseDrawing(mapView, true);
            FormSearchCriteria criteria = (FormSearchCriteria) search.getSearchCriteria();
            LocationCriteria newLocationCriteria = LocationCriteria.fromLatLong(LatLong.fromGeoPoint(center));
            newLocationCriteria.setRadius(MapUtil.calculateMapSizeInMiles(mapView, center.getLatitudeE6()) / 2.0);
            criteria.setLocationCriteria(newLocationCriteria);
            criteria.setGeoSearch(true);
            criteria.setHeaderPrefix(getString(R.string.area_in_prefix));
            runAreaSearch(criteria, new MySearchListener(
                    AfterDisplaySearchResults.KEEP_SAME_MAP_SIZE,
                    AfterDisplaySearchResults.SHOW_SCOUT_AVERAGE)
            );
        }
    }

    /**
     * Set in beforeSearch and cleared in afterSearch; while true, searchGeoPoint queues its point
     * in pendingGeoPointSearch instead of starting another search.
     */
    private boolean isSearchingGeoPoint;
    private GeoPoint pendingGeoPointSearch;
    ViewGroup noResultsSuggestionFrame;
    Button searchThisAreaButton;
    DragEventingMapView mapView;
    UserLocationOverlay userLocationOverlay;
    ListingsPinsOverlay pinsOverlay;
    ListingsPinsOverlay backupPinsOverlay;
    DrawingOverlay drawingOverlay;
    private TextView scoutHeaderMainView;
    private TextView scoutNumResultsView;
    TextView scoutAvgPriceView;
    TextView scoutAvgSqFtView;
    TextView scoutPriceSqFtView;
    /**
     * Desired visibility of the search-this-area button, applied by updateSearchThisAreaVisibility
     * except in DRAW mode.
     */
    private int searchThisAreaButtonVisibility;
    /**
     * Set by the first post-search location fix; while non-null, later searches do not request the
     * location again.
     */
    GeoPoint myGeoPointAfterSearch;
    TextView sortStyleView;
    private TextView headerMainSoloView;
    private TextView headerMainView;
    private TextView headerSecondaryView;
    private Button mapShowInfoButton;

    private SectioningAdapter<ListingSummary> searchListingViewAdapter;
    SearchStrategy strategy;
    /**
     * The mode the activity was launched into; onSearchResults uses it to skip the results-page
     * view event for scout and draw launches.
     */
    MapMode defaultStartMode = MapMode.NORMAL;
    private TextView numSearchResultsView;
    ListView searchListingsView;

    /**
     * Main search callback handler; its afterDisplayResults steps run only when a search returns
     * at least one result.
     */
    class MySearchListener implements Search.SearchListener {
        private boolean saveAllowed = true;
        AfterDisplaySearchResults[] afterDisplayResults;

        MySearchListener(AfterDisplaySearchResults... afterDisplayResults) {
            this.afterDisplayResults = afterDisplayResults;
        }

        /**
         * The default steps for a fresh search: zoom and pan the map, show the map tab for drawn
         * searches, and apply the launch-time draw or scout mode.
         */
        MySearchListener() {
            this( AfterDisplaySearchResults.ZOOM_PAN_MAP,
                  AfterDisplaySearchResults.SHOW_MAP_TAB_FOR_DRAWN_SEARCHES,
                  AfterDisplaySearchResults.DEFAULT_TO_DRAW_MODE,
                  AfterDisplaySearchResults.DEFAULT_TO_SCOUT_MODE);
        }

        public void onCannotGetLocation() {
            showCannotGetLocationDialog();
        }

        public void onInvalidCountryCode() {
            if (!ActivityLifecycle.inHiddenState(SearchResultsActivity.this, true)) {
                final BigErrorDialog bigErrorDialog = RobustProvider.get(bigErrorDialogProvider);
                if (bigErrorDialog != null) {
                    bigErrorDialog.show(
                        new ShowSearchDialog(),
                        R.string.location,
                        R.string.out_of_area,
                        R.string.out_of_area_detail,
                        R.string.enter_location);
                }
            }
        }

        /**
         * Clears pins, preloads the new centre and puts every view into its loading state before
         * another search starts.
         */
        public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
            listingsAdapter.notifyDataSetChanged();
            preLoadMapCenter(searchCriteria);
            pinsOverlay.clearListings();
            strategy.prepareForSearch();
            updateViewsForLoading(true);
            showSortOrder();
        }

        public void onHeaderTextShouldBeUpdated() {
            setHeaderText(search.getHeaderText(SearchResultsActivity.this),
                          search.getSearchCriteria().getFormattedCriteria());
        }

        /**
         * Blocks appends from the list footer until afterSearch re-enables it, and marks a search
         * as running for searchGeoPoint's queueing.
         */
        public void beforeSearch() {
            isSearchingGeoPoint = true;
            listShowMoreButton.setEnabled(false);
        }

        /**
         * The results-page view is tracked only for a new, non-map search seen on the list tab of
         * an activity not launched in scout or draw mode.
         */
        public void onSearchResults(boolean isNew) {
            boolean onListTab = tabGroup.getSelectedTab() == listTab;

            if (onListTab && isNew &&
                    defaultStartMode != MapMode.SCOUT && defaultStartMode != MapMode.DRAW &&
                    !search.getSearchCriteria().isMapSearch()) {
                analyticTracker.track(new SRPViewTrackingEvent());
            }
            displaySearchResults(afterDisplayResults);
        }

        /**
         * Errors are only shown while the activity is visible; if the API error alert cannot
         * handle the message, a generic search-error alert is shown instead.
         */
        public void onFailure(String error) {
            if (!ActivityLifecycle.inHiddenState(SearchResultsActivity.this, true)) {
                analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.NO_DATA_PAGE));
                if (! ViewUtil.showApiResponseErrorAlert(SearchResultsActivity.this, error, false)) {
                    Dialogs.showModalAlert(SearchResultsActivity.this, R.string.search_error_title,
                            R.string.search_error_message, new EmptyOnClickListener());
                }
            }
        }

        /**
         * If a point was queued during this search, the flag is cleared and the point searched
         * from a main-thread post. Clearing it first stops searchGeoPoint from queueing again; the
         * show-more button stays disabled until the queued search ends. Otherwise the views leave
         * their loading state.
         */
        public void afterSearch() {
            if (isSearchingGeoPoint && pendingGeoPointSearch != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        isSearchingGeoPoint = false;
                        GeoPoint point = pendingGeoPointSearch;
                        pendingGeoPointSearch = null;
                        searchGeoPoint(point);
                    }
                });
            } else {
                isSearchingGeoPoint = false;
                listShowMoreButton.setEnabled(true);
                updateViewsAfterResults();
            }
        }

        /**
         * True only when saving is allowed and the map is not in scout mode at the time of the
         * check.
         */
        public boolean shouldSaveAsRecent() {
            return saveAllowed ? mapMode != MapMode.SCOUT : false;
        }

        void setSaveAllowed(boolean b) {
            this.saveAllowed = b;
        }
    }

    class MapTab extends TabGroup.Tab {
        private boolean isSatellite;
        public MapTab(int tabId, int tabContentId, boolean isSatellite) {
            super(tabId, tabContentId);
            this.isSatellite = isSatellite;
        }

        /**
         * Leaving a map tab turns off the location marker, returns to NORMAL and hides the zoom
         * buttons.
         */
        @Override
        public void onDeselect() {
            myLocationController.disable();
            setMapMode(MapMode.NORMAL);
            mapView.setZoomButtonsVisible(false);
        }

        /**
         * Turns on the location marker when applicable, switches between satellite and street
         * tiles, and hides pins briefly if many tiles are likely to load.
         */
        @Override
        public void onSelect() {
            myLocationController.enableIfApplicable();
            mapView.setSatellite(isSatellite);
            if (mostLikelyWillNeedToLoadManyMapTiles()) {
                delayShowingPinsToCompensateForMapTileLoadingTime();
            }
            validateMyLocation();
        }

        /**
         * If the loaded tiles cannot cover the map centre, a large tile load is likely.
         */
        private boolean mostLikelyWillNeedToLoadManyMapTiles() {
            return !mapView.canCoverCenter();
        }

        /**
         * Pins are hidden for 2500 ms and shown again only if the user has not entered DRAW mode
         * in the meantime, which keeps them hidden.
         */
        private void delayShowingPinsToCompensateForMapTileLoadingTime() {
            pinsOverlay.setHidden(true);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (mapMode != MapMode.DRAW) {
                        pinsOverlay.setHidden(false);
                        mapView.invalidate();
                    }
                }
            }, MAP_PIN_VISUAL_DELAY);
        }
    }

    /**
     * Starts a search from criteria picked in the search dialog; counters show blank and averages
     * show "--" until the new results arrive.
     */
    class RunCriteriaSearch implements SearchDialogListener {
        public void onSearch(SearchCriteria searchCriteria) {
            trackedListingImpressionListingIds.clear();
            numSearchResultsView.setText("");
            scoutNumResultsView.setText("");
            scoutAvgPriceView.setText("--");
            scoutAvgSqFtView.setText("--");
            scoutPriceSqFtView.setText("--");

            updateUiAndRunSearch(searchCriteria, new MySearchListener());
        }
    }

    /**
     * Opens the search dialog prefilled with the current criteria, which are cast to
     * FormSearchCriteria; a chosen search runs through RunCriteriaSearch, and cancelling calls the
     * given listener.
     */
    class ShowSearchDialog implements View.OnClickListener {

        private DialogInterface.OnCancelListener onCancelListener;

        ShowSearchDialog() {
            this(new DoNothingOnCancelListener());
        }

        private ShowSearchDialog(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
        }

        public void onClick(View view) {
            SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
            if (searchDialog != null) {
                searchDialog.setListener(new RunCriteriaSearch());
                searchDialog.setOnCancelListener(onCancelListener);
                searchDialog.show((FormSearchCriteria) search.getSearchCriteria());
            }
        }
    }

    private class DoNothingOnCancelListener implements DialogInterface.OnCancelListener {
        public void onCancel(DialogInterface dialog) {
        }
    }

    /**
     * After a sort style is picked, the same criteria object is searched again, keeping the
     * current tab.
     */
    private class ShowSortSearchDialog implements View.OnClickListener {
        public void onClick(View view) {
            SortStyleDialog sortDialog = new SortStyleDialog(SearchResultsActivity.this, search.getSearchCriteria());
            sortDialog.setItemSelectedListener(new SortStyleDialog.ItemSelectedListener() {
                public void onItemSelected() {
                    runSearch(search.getSearchCriteria(), new MySearchListener(
                            AfterDisplaySearchResults.STAY_ON_CURRENT_TAB,
                            AfterDisplaySearchResults.ZOOM_PAN_MAP,
                            AfterDisplaySearchResults.SHOW_SCOUT_AVERAGE)
                    );
                }
            });
            sortDialog.show();
        }
    }

    /**
     * Appends the next page of the current search, shared by the list and map show-more buttons.
     * Example: with 510 or more results held, an alert is shown instead; with 495, the append
     * runs.
     */
    private class ShowMoreResults implements View.OnClickListener {
        public void onClick(View view) {
            if (searchResultsToInjectOntoSearch.size() >= 510) {
                Dialogs.showModalAlert(SearchResultsActivity.this, R.string.too_many_items_title,
                        R.string.too_many_items, new EmptyOnClickListener());
            } else {
                updateViewsForLoading(false);
                searchService.runAppend(search, makeSearchListener());
            }
        }

        // Results may have grown while paused; refresh the views for them
        private void onResumeActivity() {
            // Example: paused with 30 results and resumed with 45, the views go into loading and
            // mockRunAppend redisplays with the append listener; a previousResultSize of -1 means
            // the activity was never paused.
            if (previousResultSize != -1 && getSearchResults().size() > previousResultSize) {
                updateViewsForLoading(false);
                searchService.mockRunAppend(search, makeSearchListener());
            }
        }

        /**
         * Append steps keep the current tab and map size and refresh scout averages instead of
         * zooming to the results.
         */
        private Search.SearchListener makeSearchListener() {
            return new MySearchListener(
                    AfterDisplaySearchResults.STAY_ON_CURRENT_TAB,
                    AfterDisplaySearchResults.KEEP_SAME_MAP_SIZE,
                    AfterDisplaySearchResults.SHOW_SCOUT_AVERAGE
            );
        }
    }

    // Wraps a listener and pauses the location service once the user's location is known after a search
    private class PauseLocationServiceAfterSearchListener implements Search.SearchListener {

        /**
         * Every callback is passed to this listener; only afterSearch adds its own work.
         */
        private Search.SearchListener listener;

        PauseLocationServiceAfterSearchListener(Search.SearchListener listener) {
            this.listener = listener;
        }

        public void onCannotGetLocation() {
            listener.onCannotGetLocation();
        }

        public void onInvalidCountryCode() {
            listener.onInvalidCountryCode();
        }

        public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
            listener.onAboutToRunAnotherSearch(searchCriteria);
        }

        public void onHeaderTextShouldBeUpdated() {
            listener.onHeaderTextShouldBeUpdated();
        }

        public void beforeSearch() {
            listener.beforeSearch();
        }

        public void onSearchResults(boolean isNew) {
            listener.onSearchResults(isNew);
        }

        public void onFailure(String error) {
            listener.onFailure(error);
        }

        /**
         * The wrapped listener's afterSearch runs before the location work. A location is
         * requested only while no post-search point is stored. A fix stores it as an E6 GeoPoint,
         * pauses the service and revalidates the marker; a timeout leaves it null, so the next
         * search tries again.
         */
        public void afterSearch() {
            listener.afterSearch();
            myLocationController.disableIfNotApplicable();
            if (myGeoPointAfterSearch == null) {
                realtorLocationService.requestLocation(new RealtorLocationService.OnLocation() {
                    public void onLocationUpdate(Location location) {
                        LatLong ll = new LatLong(location.getLatitude(), location.getLongitude());
                        myGeoPointAfterSearch = new GeoPoint(ll.getLatitudeE6(), ll.getLongitudeE6());

                        killLocationService();
                        validateMyLocation();
                    }

                    public void onLocationTimeout() {
                        myGeoPointAfterSearch = null;
                        killLocationService();
                    }
                });
            }
        }

        public boolean shouldSaveAsRecent() {
            return listener.shouldSaveAsRecent();
        }

        /**
         * Pauses the service and records it, so onResume pauses it again each time.
         */
        private void killLocationService() {
            lifecycleHandler.pauseLocationService();
            locationServiceKilled = true;
        }
    }

    /**
     * Reports each listing id's impression once until the id set is cleared; example: listing 7
     * scrolling into view twice produces one event.
     */
    private class PropertyImpressionTracker implements ListingSummaryAdapter.RowShownListener {
        public void onRowShown(ListingSummary listingSummary) {
            long listingId = listingSummary.getListingId();
            if (!trackedListingImpressionListingIds.contains(listingId)) {
                trackedListingImpressionListingIds.add(listingId);
                analyticTracker.track(new ListingViewTrackingEvent(listingId, ListingViewTrackingEvent.ViewLabel.LISTING_IMPRESSION));
            }
        }
    }
}
