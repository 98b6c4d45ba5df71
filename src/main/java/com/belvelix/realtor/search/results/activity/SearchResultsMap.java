/*
 * Hosts the search-results map. It inflates the map with its draw and my-location buttons, and
 * once the GoogleMap is ready it builds the helper, marker pool, icon factory and the property and
 * school marker collections that draw the results. The activity drives it through
 * ActivityLifecycle callbacks, setSearchCriteria, reloadSearch and animateToSearchBounds, and most
 * public methods do nothing until the map-ready callback has set mapReady. When the camera moves
 * away from the last searched area, a debounced area search runs through the SearchContainer. Draw
 * mode hands touches to a SketchView for polygon searches, and marker taps open a card pager while
 * animators move the sliding panel, the buttons and the map's bottom value.
 */
package com.belvelix.realtor.search.results.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.geojson.GeoJsonLayer;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.LatLong;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.animation.HideOnEndAnimatorListener;
import com.belvelix.realtor.animation.ShowOnStartAnimatorListener;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.fonts.RdcFontIcons;
import com.belvelix.realtor.location.RealtorLocationManager;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.map.LotBoundaryUrlTileProvider;
import com.belvelix.realtor.map.MapRealtorEntityProvider;
import com.belvelix.realtor.map.MarkerCollection;
import com.belvelix.realtor.map.MarkerCollectionContainer;
import com.belvelix.realtor.map.MarkerPool;
import com.belvelix.realtor.map.PropertyMarkerCollection;
import com.belvelix.realtor.map.SchoolMarkerCollection;
import com.belvelix.realtor.map.pin.IconFactory;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.slider.PanelSlideController;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.view.GoogleMapHelper;
import com.belvelix.realtor.view.MapView;
import com.belvelix.realtor.view.SearchPolygonCollection;
import com.belvelix.realtor.view.SketchView;
import com.belvelix.realtor.view.SlidingUpPanelLayoutOverlay;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MarkerCollectionContainer for both marker collections, which reach the pool, icon
 * factory, map wrapper, criteria and card pager through the getters below.
 */
public class SearchResultsMap extends RelativeLayout implements MarkerCollectionContainer, ActivityLifecycle.Listener,
    OnChange.Listener<String> {

    private static final String classNameTag = SearchResultsMap.class.getSimpleName();
    /**
     * Tag for the error logged when boundary GeoJSON fails to parse in updateBoundaryLayer.
     */
    private static final String logTag = SearchResultsMap.class.getSimpleName();
    private SlidingUpPanelLayoutOverlay slidingPanel;
    /**
     * Null until onMapReady supplies it; configureMapHelper then replaces it with the helper's own
     * map instance, and every later call uses that one.
     */
    private GoogleMap googleMap;
    private SettingStore settingStore = SettingStore.getInstance();
    private ImageView mapImageView;
    /**
     * Together with boundaryJson, remembers the GeoJSON text behind the drawn layer so
     * updateBoundaryLayer rebuilds the layer only when that text changes.
     */
    private GeoJsonLayer boundaryLayer;
    private String boundaryJson;

    /**
     * Maps the stored setting name to a GoogleMap type constant; SATELLITE uses the hybrid type,
     * which draws labels over the imagery.
     */
    public enum MapType {
        STANDARD(GoogleMap.MAP_TYPE_NORMAL),
        SATELLITE(GoogleMap.MAP_TYPE_HYBRID);

        private int mapTypeId;

        private MapType(int id) {
            mapTypeId = id;
        }

        public int getMapTypeId() {
            return mapTypeId;
        }
    }

    /**
     * DRAW disables map gestures, hides pins and shows the sketch view for drawing a polygon;
     * NORMAL restores all three. See setMapMode.
     */
    public enum MapMode {
        NORMAL,
        DRAW
    }

    public GoogleMapHelper mapHelper;
    public SearchPolygonCollection polygonCollection;
    /**
     * Assigned in configureMapHelper at the same moment it is registered with the helper.
     */
    SearchResultsMarkerClickListener markerClickListener;

    /**
     * Measured once in onCreate and added to the top value of every four-value map call, alongside
     * mapPadding.
     */
    private int headerHeight;
    private FloatingActionButton drawFab;
    private FloatingActionButton myLocationFab;
    private SketchView sketchView;
    private MapView mapView;
    private RealtorActivity realtorActivity;
    private PanelSlideController panelSlideController;
    private SavedListings savedListings = SavedListings.getInstance();
    private PropertyMarkerCollection propertyMarkers;
    private SchoolMarkerCollection schoolMarkers;
    private MarkerPool markerPool;
    private IconFactory iconFactory;
    /**
     * The search provider is created once per helper. The two off-market providers stay null while
     * their layers are off, and only updateOffMarketProviders creates or drops them.
     */
    private MapRealtorEntityProvider.SearchProvider searchProvider;
    private MapRealtorEntityProvider.OffMarketProvider offMarketProvider;
    private MapRealtorEntityProvider.OffMarketProvider secondOffMarketProvider;
    /**
     * False until the first camera fit; animateCameraToBounds applies that first fit without
     * animateCamera and animates every later one.
     */
    private boolean initialCameraSet;

    private SrpSchoolController schoolController;

    private int mapPadding;
    private MapMode mapMode = MapMode.NORMAL;

    private AbstractSearchCriteria searchCriteria;
    /**
     * Set only in onMapReady, after setupMapHelper has built the collections. Most public methods
     * return early while it is false, so calls made before the map loads are dropped rather than
     * queued.
     */
    private boolean mapReady;


    /**
     * Recreated by every setSearchCriteria. It forwards camera changes to both collections and,
     * after the first touch, to cameraChangeListener.
     */
    private MultipleCameraChangeListener multipleCameraListener;
    private SearchResultsCameraChangeListener cameraChangeListener;
    /**
     * Must be set before the map becomes ready, because configureMapHelper reads its search
     * callback and the button handlers call into it.
     */
    private SearchContainer searchContainer;

    public SearchResultsMap(Context context) {
        this(context, null);
    }

    public void setSearchContainer(SearchContainer searchContainer)
    {
        this.searchContainer = searchContainer;
    }

    /**
     * The context must be a RealtorActivity, and an Activity for the location request, because it
     * is cast directly. The layout is inflated into this view before any findViewById lookup.
     */
    public SearchResultsMap(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.search_results_map, this, true);

        realtorActivity = (RealtorActivity) context;

        sketchView = (SketchView) findViewById(R.id.sketch_view);
        mapView = (MapView) findViewById(R.id.map_view);
        drawFab = (FloatingActionButton) findViewById(R.id.draw_fab);

        // Read once here and added on every side of each four-value map call below.
        mapPadding = (int) getResources().getDimension(R.dimen.realtor_map_padding);

        applyDrawIcon(drawFab, 2131624230);
        drawFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any criteria arrive are ignored.
                if (searchCriteria == null) {
                    return;
                }

                Action preAction = Action.SRP_SELECT_DRAW_SEARCH;

                // In normal mode with an active polygon search, the button shows a clear icon, so
                // a tap discards the polygon by searching the current map area instead of entering
                // draw mode.
                boolean clearDrawnSearch = mapMode == MapMode.NORMAL &&
                    searchCriteria instanceof FormSearchCriteria &&
                    ((FormSearchCriteria) searchCriteria).getSearchMethod() == SearchMethod.POLYGON;

                if (clearDrawnSearch) {
                    preAction = Action.SRP_CLEAR_POLYGON;
                    MainApplication.analyticsTracker.send(
                        new HitBuilders.EventBuilder()
                            .a("Search Results")
                            .b("Clear Polygon Fab Click")
                            .a());
                    searchContainer.searchMapArea();
                } else {
                    MainApplication.analyticsTracker.send(
                        new HitBuilders.EventBuilder()
                            .a("Search Results")
                            .b("Draw Fab Click")
                            .a());
                    // Otherwise the tap toggles: NORMAL enters DRAW, and DRAW returns to NORMAL.
                    setMapMode(mapMode == MapMode.NORMAL ? MapMode.DRAW : MapMode.NORMAL);
                }

                // The legacy event records the action chosen above, which is either draw selection
                // or polygon clear.
                new AnalyticEventBuilder().setAction(preAction).send();
            }
        });

        myLocationFab = (FloatingActionButton) findViewById(R.id.my_location_fab);
        myLocationFab.setImageDrawable(
            Font.getIcon(getActivity().getApplicationContext(), MaterialIcons.md_my_location, 2131624230));
        myLocationFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.analyticsTracker.send(
                    new HitBuilders.EventBuilder()
                        .a("Search Results")
                        .b("Nearby Search Fab")
                        .a());
                new AnalyticEventBuilder().setAction(Action.BUTTON_NEARBY_SEARCH).send();
                // Once a location is ready, the map leaves draw mode and runs a nearby search
                // through returnToNormalMode.
                RealtorLocationManager.requestLocation((Activity) context, 8027, new RealtorLocationManager.Callback() {
                    @Override
                    public void onLocationReady() {
                        returnToNormalMode();
                        }
                    });
            }
        });

        // handler and idleRunnable debounce camera-driven searches. Each camera change cancels the
        // pending runnable, so a burst of moves yields one search, 100 ms after the last move that
        // posted it.
        handler = new Handler();
        idleRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the visible bounds when it runs rather than when posted, and stores them
                // as lastBounds so later moves are compared with the area just searched.
                LatLngBounds currentBounds = googleMap.d().a().e;
                searchContainer.searchMapArea();
                lastBounds = currentBounds;
            }
        };
        cameraChangeListener = new SearchResultsCameraChangeListener();
    }

    /**
     * Runs only after a touch has registered it with multipleCameraListener. It never searches
     * directly; it only schedules idleRunnable.
     */
    private class SearchResultsCameraChangeListener implements GoogleMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition position) {
            handler.removeCallbacks(idleRunnable);

            // Searches follow the camera only for form criteria using the city, zip code, lat/long
            // zoom or radius methods, and not while the activity sets suppressCameraSearch;
            // polygon searches keep their area. The activity must be a SearchResultsActivity for
            // this cast.
            if (!((SearchResultsActivity) getActivity()).suppressCameraSearch &&
                searchCriteria != null && searchCriteria instanceof FormSearchCriteria) {
                SearchMethod searchMethod = ((FormSearchCriteria) searchCriteria).getSearchMethod();
                if (searchMethod == SearchMethod.CITY ||
                    searchMethod == SearchMethod.ZIPCODE ||
                    searchMethod == SearchMethod.LATLONG_ZOOM_LEVEL ||
                    searchMethod == SearchMethod.RADIUS) {
                    LatLngBounds currentBounds = googleMap.d().a().e;
                    // Search again only when the visible area moved far enough from the last searched one
                    if (lastBounds == null || LatLongUtils.overlapRatio(currentBounds, lastBounds) < 0.8) {
                        // Example: a ratio of 0.9 against the last searched bounds posts nothing.
                        // A ratio of 0.6, or no earlier search, posts a search that runs 100 ms
                        // later unless another camera change cancels it first.
                        handler.postDelayed(idleRunnable, 100);
                    }
                }
            }
        }
    }

    /**
     * setMapMode is skipped while the map is not ready, but the nearby search runs regardless.
     */
    public void returnToNormalMode() {
        setMapMode(MapMode.NORMAL);
        searchContainer.searchNearby();
    }

    private LatLngBounds lastBounds;
    private Handler handler;
    private Runnable idleRunnable;

    @Override
    public MarkerPool getMarkerPool() {
        return markerPool;
    }

    @Override
    public IconFactory getIconFactory() {
        return iconFactory;
    }

    @Override
    public GoogleMapHelper getMapWrapper() {
        return mapHelper;
    }

    @Override
    public RealtorActivity getActivity() {
        return realtorActivity;
    }

    @Override
    public AbstractSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    /**
     * Looked up on each call rather than cached.
     */
    @Override
    public ViewPager getCardPager() {
        return (ViewPager) findViewById(R.id.marker_pager);
    }

    /**
     * colorResId picks the icon tint; DRAW mode passes white so the selected button stands out.
     */
    private void applyDrawIcon(FloatingActionButton fab, int colorResId) {
        fab.setImageDrawable(Font.getIcon(getActivity().getApplicationContext(), RdcFontIcons.rdc_draw, colorResId));
    }

    private void applyClearIcon(FloatingActionButton fab, int colorResId) {
        fab.setImageDrawable(
            Font.getIcon(getActivity().getApplicationContext(), MaterialIcons.md_clear, colorResId));
    }

    public void setPanelSlideController(PanelSlideController panelSlideController) {
        this.panelSlideController = panelSlideController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle is passed, so savedInstanceState is never forwarded to the map view.
        mapView.onCreate((Bundle) null);
        // This callback is the only place mapReady becomes true. setupMapHelper runs first, so the
        // collections exist before any guarded method can reach them.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                setupMapHelper();
                // Registers the property collection with saved listings; onPause removes it and
                // onResume adds it again.
                savedListings.addListener(propertyMarkers);

                mapReady = true;
            }
        });

        View headerText = getActivity().findViewById(R.id.header_tag_layout);
        if (headerText != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height
            // even before layout has run.
            headerText.measure(0, 0);
            headerHeight = headerText.getMeasuredHeight();
        }

        slidingPanel = (SlidingUpPanelLayoutOverlay) realtorActivity.findViewById(R.id.sliding_layout);
        mapImageView = (ImageView) findViewById(R.id.map_image_view);
        // Gives the static map image a bottom padding equal to the sliding panel's height, the
        // same value showControls restores.
        mapImageView.setPadding(0, 0, 0, slidingPanel.getPanelHeight());
    }

    @Override
    public void onPause() {
        // The null checks cover a pause that happens before the map became ready.
        if (propertyMarkers != null) {
            savedListings.removeListener(propertyMarkers);
            propertyMarkers.pauseUpdates();
        }
        if (schoolMarkers != null) {
            schoolMarkers.pauseUpdates();
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        mapView.onResume();

        savedListings.addListener(propertyMarkers);
        // This is a no-op until onMapReady has supplied googleMap, and it builds the helper only
        // once.
        setupMapHelper();
        if (propertyMarkers != null) {
            propertyMarkers.resumeUpdates();
            // Replays the current saved listings, because changes made while paused were not
            // delivered to the removed listener.
            propertyMarkers.onSavedListingsChanged(savedListings);
        }
        if (schoolMarkers != null) {
            schoolMarkers.resumeUpdates();
        }

        if (schoolController != null) {
            // Re-runs the school search on resume whenever the controller exists.
            schoolController.refreshSchoolSearch();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Cancels any pending debounced search so it cannot run after the map is destroyed.
        handler.removeCallbacks(idleRunnable);
        if (propertyMarkers != null) {
            // Collections are reset and their executors shut down before the pool is cleared and
            // the map view destroyed.
            propertyMarkers.reset();
            propertyMarkers.shutdownExecutors();
        }
        if (schoolMarkers != null) {
            schoolMarkers.reset();
            schoolMarkers.shutdownExecutors();
        }
        if (markerPool != null) {
            markerPool.clear();
        }
        mapView.getMap().b();
        mapView.onDestroy();
        iconFactory = null;
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    /**
     * Guarded so configureMapHelper runs at most once per view, and only after the map is
     * available.
     */
    private void setupMapHelper() {
        if (mapHelper == null && googleMap != null) {
            mapHelper = new GoogleMapHelper(mapView, this);
            configureMapHelper();
        }
    }

    private void configureMapHelper() {
        // Routes map clicks, touches and marker clicks through the helper.
        mapHelper.setOnMapClickListener(new SearchResultsMapClickListener());
        mapHelper.addMapTouchListener(new SearchResultsMapTouchListener());
        mapHelper.setOnMarkerClickListener(markerClickListener = new SearchResultsMarkerClickListener());
        googleMap = mapHelper.getGoogleMap();
        googleMap.c().b(false);

        // The icon factory and marker pool are created before the collections, which receive this
        // view as their container and can reach both through getIconFactory and getMarkerPool.
        iconFactory = new IconFactory(getContext().getApplicationContext());
        markerPool = new MarkerPool(googleMap);
        propertyMarkers = new PropertyMarkerCollection(this);
        // The search provider and the property collection are linked both ways: the collection
        // listens to the provider's updates and also holds it as an entity source.
        searchProvider = new MapRealtorEntityProvider.SearchProvider(getContext(), googleMap, searchContainer.getSearchCallback());
        searchProvider.addListener(propertyMarkers);
        propertyMarkers.addEntityProvider(searchProvider);

        schoolMarkers = new SchoolMarkerCollection(this);
        // Finished sketches go to SrpDrawOnPolygonListener, which is given the search container.
        SrpDrawOnPolygonListener polygonListener = new SrpDrawOnPolygonListener(searchContainer, this);
        sketchView.setListener(polygonListener);
        polygonCollection = new SearchPolygonCollection(mapHelper);

        // Lot boundary tiles are added only when the resource flag enables them.
        if (getResources().getBoolean(R.bool.realtor_map_show_lot_boundaries)) {
            mapHelper.getGoogleMap().a(LotBoundaryUrlTileProvider.createOverlayOptions());
        }

        schoolController = new SrpSchoolController(this, realtorActivity, schoolMarkers);
        // Applies the stored map type; getMapType throws if the stored name is not a MapType
        // constant.
        mapView.getMap().a(getMapType().getMapTypeId());
    }

    /**
     * Matches the two off-market providers to the current settings and criteria. A provider is
     * torn down when its layer is hidden or disabled, and created when it is allowed and missing,
     * so repeated calls never build a second copy.
     */
    private void updateOffMarketProviders() {
        mapHelper.addCenterListener(schoolController);

        if (!mapReady || searchCriteria == null) {
            return;
        }

        boolean includeForSale = false;
        boolean includeForRent = false;

        // With no setting store, both layers count as disabled.
        if (settingStore != null) {
            includeForSale = settingStore.isFirstOffMarketLayerEnabled();
            includeForRent = settingStore.isSecondOffMarketLayerEnabled();
        }

        // The first layer is dropped when the criteria hide all layers or just this one, or when
        // its setting is off. Teardown clears its entities and unlinks it both ways before the
        // field is nulled.
        if (searchCriteria.hidesOffMarketLayers() || searchCriteria.hidesFirstOffMarketLayer() || !includeForSale) {
            if (offMarketProvider != null) {
                offMarketProvider.clearEntities();
                propertyMarkers.removeEntityProvider(offMarketProvider);
                offMarketProvider.removeListener(propertyMarkers);
                offMarketProvider = null;
            }
        }

        // The second layer answers only to the all-layers flag and its own setting.
        if (searchCriteria.hidesOffMarketLayers() || !includeForRent) {
            if (secondOffMarketProvider != null) {
                secondOffMarketProvider.clearEntities();
                propertyMarkers.removeEntityProvider(secondOffMarketProvider);
                secondOffMarketProvider.removeListener(propertyMarkers);
                secondOffMarketProvider = null;
            }
        }

        // The first layer is built with flags true,false and the second with false,true; each is
        // linked to the property collection the same way as the search provider.
        if (!searchCriteria.hidesFirstOffMarketLayer() && !searchCriteria.hidesOffMarketLayers() && includeForSale && offMarketProvider == null) {
            offMarketProvider =
                new MapRealtorEntityProvider.OffMarketProvider(
                    getContext(),
                    googleMap,
                    searchContainer.getSearchCallback(),
                    true, false);
            offMarketProvider.addListener(propertyMarkers);
            propertyMarkers.addEntityProvider(offMarketProvider);
        }

        if (!searchCriteria.hidesOffMarketLayers() && includeForRent && secondOffMarketProvider == null) {
            secondOffMarketProvider =
                new MapRealtorEntityProvider.OffMarketProvider(
                    getContext(),
                    googleMap,
                    searchContainer.getSearchCallback(),
                    false, true);
            secondOffMarketProvider.addListener(propertyMarkers);
            propertyMarkers.addEntityProvider(secondOffMarketProvider);
        }
    }

    public MapMode getMapMode() {
        return mapMode;
    }

    /**
     * Ignored before the map is ready. Otherwise it applies the whole mode, so calling it with the
     * current mode re-applies the same state.
     */
    public void setMapMode(MapMode mode) {
        if (!mapReady) {
            return;
        }

        mapMode = mode;
        switch (mapMode) {
            case DRAW:
                drawFab.setSelected(true);
                applyDrawIcon(drawFab, R.color.white);

                if (propertyMarkers != null) {
                    propertyMarkers.setPinsHidden(true);
                }
                if (schoolMarkers != null) {
                    schoolMarkers.setPinsHidden(true);
                }

                mapHelper.setUiGesturesEnabled(false);
                // Clears any earlier sketch so a new drawing starts empty.
                sketchView.setDrawedLinePath(null);
                sketchView.setVisibility(View.VISIBLE);
                // Existing search polygons are hidden while drawing and shown again in NORMAL.
                polygonCollection.setVisible(false);
                break;

            case NORMAL:
                drawFab.setSelected(false);
                // After leaving draw mode, the icon is the clear icon only for a polygon search,
                // which makes the next tap clear it.
                if (searchCriteria != null &&
                    searchCriteria instanceof FormSearchCriteria &&
                    ((FormSearchCriteria) searchCriteria).getSearchMethod() == SearchMethod.POLYGON) {
                    applyClearIcon(drawFab, 2131624230);
                } else {
                    applyDrawIcon(drawFab, 2131624230);
                }

                if (propertyMarkers != null) {
                    propertyMarkers.setPinsHidden(false);
                }
                if (schoolMarkers != null) {
                    schoolMarkers.setPinsHidden(false);
                }
                mapHelper.setUiGesturesEnabled(true);
                sketchView.setVisibility(View.GONE);
                polygonCollection.setVisible(true);
                break;
        }
    }

    /**
     * Example: toggleMapMode(DRAW) in NORMAL enters DRAW, and a second call returns to NORMAL.
     */
    void toggleMapMode(MapMode mode) {
        setMapMode(mapMode == mode ? MapMode.NORMAL : mode);
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown stored name and
     * NullPointerException for a null one.
     */
    public MapType getMapType() {
        return MapType.valueOf(settingStore.getMapTypeName());
    }

    /**
     * Stores the enum name, which is the form getMapType reads back, and applies the type at once.
     */
    public void setMapType(MapType mapType) {
        settingStore.setMapTypeName(mapType.name());
        mapView.getMap().a(mapType.getMapTypeId());
    }

    /**
     * Fits the camera to the criteria's search area and needs searchCriteria to be set. When the
     * area needs geocoding, it geocodes the location query and fits a DEFAULT_SPAN box around the
     * result, falling back to the criteria bounds if geocoding fails. A blank query in that case
     * leaves the camera where it is.
     */
    public void animateToSearchBounds(final boolean isNewSearch, final float boundsMultiplier) {
        if (!mapReady) {
            return;
        }
        final LatLngBounds bounds = searchCriteria.getSearchArea().getBounds().toLatLngBounds();
        // The four values are mapPadding on every side, plus the header height on the top one and
        // the panel height on the bottom one.
        mapView.getMap().a(
            mapPadding,
            headerHeight + mapPadding,
            mapPadding,
            slidingPanel.getPanelHeight() + mapPadding);

        if (searchCriteria.getSearchArea().needsGeocoding()) {
            String location = searchCriteria.getLocationQuery();
            if (!Strings.isBlank(location)) {
                AsyncGeocoder.getInstance().geocode(location, new AsyncGeocoder.OnLatLong() {
                    @Override
                    public void onLatLong(LatLong latLong) {
                        LatLngBounds bounds = MapUtil.boundsAround(latLong, MapUtil.DEFAULT_SPAN, MapUtil.DEFAULT_SPAN);
                        animateCameraToBounds(bounds, isNewSearch, boundsMultiplier);
                    }

                    @Override
                    public void onFailure() {
                        animateCameraToBounds(bounds, isNewSearch, boundsMultiplier);
                    }
                });
            }
        } else {
            animateCameraToBounds(bounds, isNewSearch, boundsMultiplier);
        }
    }

    void animateCameraToBounds(LatLngBounds bounds, boolean isNewSearch, float boundsMultiplier) {
        if (!mapReady) {
            return;
        }
        // a() runs a school search near the centre LatLng read from the map; b() is empty.
        final GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
            @Override
            public void a() {
                LatLng center = googleMap.a().a;
                LatLong wrapper = LatLongUtils.fromGoogleLatLng(center);
                schoolController.searchNear(wrapper, false);
            }

            @Override
            public void b() {
            }
        };

        int w = getWidth();
        int h = getHeight();

        // This widens the bounds on the south side. Example: a latitude span of 0.2 with
        // multiplier 0.75 gives southSize 0.2 × 0.25 = 0.05, so the south-west corner's latitude
        // drops by 0.05 and the north-east corner stays put. A multiplier of 0 or less skips the
        // change.
        if (boundsMultiplier > 0) {
            double southSize = (bounds.b.a - bounds.a.a) * (1 - boundsMultiplier);
            bounds = new LatLngBounds(new LatLng(bounds.a.a - southSize, bounds.a.b), bounds.b);
        }

        // The view's current width and height are passed with zero padding to the bounds update.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, w, h, 0);

        // initialCameraSet flips once, so only the very first fit bypasses animateCamera.
        if (!initialCameraSet) {
            googleMap.a(update);
            // The first camera update takes no callback, so run it once the view has been laid out
            post(new Runnable() {
                @Override
                public void run() {
                    callback.a();
                }
            });
            initialCameraSet = true;
        } else {
            // Later fits animate, and the library calls back into the callback above.
            googleMap.animateCamera(update, callback);
        }
    }

    /**
     * Pushes the current criteria into the property collection, re-links the search provider and
     * asks it to load entities for the search area. It does nothing until both the map and the
     * criteria are present.
     */
    void refreshSearchMarkers() {
        if (mapReady && searchCriteria != null) {
            propertyMarkers.setSearchCriteria(searchCriteria);
            propertyMarkers.addEntityProvider(searchProvider);
            searchProvider.addListener(propertyMarkers);
            searchProvider.updateEntities(searchCriteria.getSearchArea());
        }
    }

    /**
     * Unlike most methods here, this one has no mapReady guard, so it needs the collections and
     * the school controller that configureMapHelper creates.
     */
    void clearMarkersAndSchools() {
        propertyMarkers.reset();
        schoolController.clearSchools();
    }

    /**
     * Returns true only when an open property or school card was collapsed, which tells the caller
     * whether the action was used up.
     */
    public boolean collapseMarkerCardIfOpen() {
        if (!mapReady) {
            return false;
        }
        if (!propertyMarkers.isCardHidden() || !schoolMarkers.isCardHidden()) {
            collapseCard();
            return true;
        }
        return false;
    }

    /**
     * Builds a newLatLng update from the criteria's centre. A null centre, or a map view with no
     * map, leaves the camera unchanged.
     */
    public void centerOnCriteria(AbstractSearchCriteria criteria) {
        LatLong latLong = criteria.getCenter();
        if (latLong != null && mapView.getMap() != null) {
            mapView.getMap().b(CameraUpdateFactory.newLatLng(LatLongUtils.toGoogleLatLng(latLong)));
        }
    }

    public int getMapViewHeight() {
        return mapView.getHeight();
    }

    public int getMapViewWidth() {
        return mapView.getWidth();
    }

    public class SearchResultsMapClickListener implements GoogleMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng latLng) {
            collapseCard();
        }
    }

    /**
     * Touching the map collapses the sliding panel. The first touch after setSearchCriteria also
     * hooks the camera search listener into multipleCameraListener, so camera moves made by code
     * before any touch never start an area search.
     */
    public class SearchResultsMapTouchListener implements MapView.MapTouchListener {
        @Override
        public void onTouchDown() {
            panelSlideController.collapsePanel();
            if (multipleCameraListener != null) {
                multipleCameraListener.addListener(cameraChangeListener);
            }
        }

        /**
         * Dragging the map collapses an open card.
         */
        @Override
        public void onTouchMove() {
            collapseCard();
        }

        @Override
        public void onTouchUp() {

        }
    }

    /**
     * Sends each camera change to both marker collections and to at most one extra listener.
     */
    private class MultipleCameraChangeListener implements GoogleMap.OnCameraChangeListener {
        private List<GoogleMap.OnCameraChangeListener> listeners = new ArrayList<>();

        /**
         * Adds only while the list is empty, so repeated touches keep exactly one registration of
         * cameraChangeListener.
         */
        public void addListener(GoogleMap.OnCameraChangeListener listener) {
            if (listeners.size() == 0) {
                listeners.add(listener);
            }
        }

        @Override
        public void onCameraChange(CameraPosition position) {
            propertyMarkers.onCameraChanged(position);
            schoolMarkers.onCameraChanged(position);
            for (GoogleMap.OnCameraChangeListener listener : listeners) {
                listener.onCameraChange(position);
            }
        }
    }

    /**
     * With criteria set, it matches the off-market providers to the changed setting and notifies
     * the school controller. A key equal to mapType in any letter case also re-applies the map
     * type and refreshes the results controller. Returns false when no criteria are set, and null
     * otherwise.
     */
    @Override
    public Boolean onChange(String key) {
        if (searchCriteria == null) {
            return false;
        }

        updateOffMarketProviders();
        schoolController.onSettingsChanged();

        if (key.equalsIgnoreCase("mapType")) {
            mapView.getMap().a(getMapType().getMapTypeId());
            ((SearchResultsActivity) getActivity()).getSearchResultsController().refresh();
        }

        return null;
    }

    /**
     * Dropped before the map is ready. It stores the criteria, disables the draw button until
     * reloadSearch enables it again, and installs a fresh camera fan-out with an empty listener
     * list, so camera searches wait for the next touch.
     */
    public void setSearchCriteria(AbstractSearchCriteria searchCriteria) {
        if (!mapReady) {
            return;
        }

        this.searchCriteria = searchCriteria;

        drawFab.setEnabled(false);

        multipleCameraListener = new MultipleCameraChangeListener();
        mapHelper.setCameraChangeListener(multipleCameraListener);

        //Set my location
        boolean myLocationEnabled = this.searchCriteria instanceof FormSearchCriteria && ((FormSearchCriteria) this.searchCriteria).getLocationCriteria().isCurrentLocationSearch();
        // The flag reaches the map only when both fine and coarse location permissions are
        // granted; otherwise the call is skipped.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            ==
            PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            ==
            PackageManager.PERMISSION_GRANTED) {
            googleMap.c(myLocationEnabled);
        }
    }

    /**
     * Applies the criteria stored by setSearchCriteria. It closes any card, leaves draw mode,
     * matches the providers to the settings, rebuilds the markers, school search and boundary
     * layer, and re-enables the draw button last.
     */
    void reloadSearch() {
        if (!mapReady) {
            return;
        }
        collapseCard();
        setMapMode(MapMode.NORMAL);
        updateOffMarketProviders();
        mapHelper.resetAnchor();
        refreshSearchMarkers();
        schoolController.refreshSchoolSearch();
        updateBoundaryLayer();
        drawFab.setEnabled(true);
    }

    /**
     * Keeps the drawn boundary in step with the criteria: matching text leaves it alone, new text
     * replaces it, and missing text or non-form criteria remove it.
     */
    void updateBoundaryLayer() {
        if (searchCriteria != null && searchCriteria instanceof FormSearchCriteria) {
            LocationSearchCriteria locationCriteria = ((FormSearchCriteria) searchCriteria).getLocationCriteria();
            String json = locationCriteria.getBoundaryGeoJson();
            if (json != null) {
                try {
                    // If the GeoJSON text matches the drawn layer, the layer stays untouched.
                    if (!json.equals(boundaryJson)) {
                        if (boundaryLayer != null) {
                            boundaryLayer.b();
                        }
                        boundaryJson = locationCriteria.getBoundaryGeoJson();
                        // The text is parsed here; a JSONException is logged and skips the calls
                        // that follow.
                        boundaryLayer = new GeoJsonLayer(googleMap, new JSONObject(locationCriteria.getBoundaryGeoJson()));
                        boundaryLayer.c().a(getContext().getResources().getColor(R.color.grey_800));
                        boundaryLayer.c().a(getContext().getResources().getDimension(R.dimen.realtor_polygon_width));
                        boundaryLayer.a();
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "Failed to deserialize search boundary: ", e);
                }
            } else if (boundaryLayer != null) {
                boundaryJson = null;
                boundaryLayer.b();
                boundaryLayer = null;
            }
        } else if (boundaryLayer != null) {
            boundaryJson = null;
            boundaryLayer.b();
            boundaryLayer = null;
        }
    }

    /**
     * When a card is open, it puts the panel and buttons back at once, without animation. The open
     * card, property first, is hidden, both buttons return to full scale because the fab animators
     * can leave them at zero, and the map and image bottom values go back to the panel height.
     * With no open card, nothing happens.
     */
    public void showControls() {
        if (mapReady) {
            MarkerCollection activeCollection = null;
            if (!propertyMarkers.isCardHidden()) {
                activeCollection = propertyMarkers;
            } else if (!schoolMarkers.isCardHidden()) {
                activeCollection = schoolMarkers;
            } else {
                return;
            }

            activeCollection.hideCardPager();
            slidingPanel.showPanel();

            drawFab.setVisibility(View.VISIBLE);
            drawFab.setScaleX(1.0f);
            drawFab.setScaleY(1.0f);
            myLocationFab.setVisibility(View.VISIBLE);
            myLocationFab.setScaleX(1.0f);
            myLocationFab.setScaleY(1.0f);
            mapView.getMap().a(
                mapPadding,
                headerHeight + mapPadding,
                mapPadding,
                slidingPanel.getPanelHeight() + mapPadding);
            mapImageView.setPadding(0, 0, 0, slidingPanel.getPanelHeight());
        }
    }

    /**
     * Closes whichever card is open, checking property before school. The card height is read
     * before deselecting, and then animatePanelTransition shrinks the card and brings back the
     * panel and buttons.
     */
    @Override
    public void collapseCard() {
        if (mapReady) {
            MarkerCollection activeCollection = null;
            if (!propertyMarkers.isCardHidden()) {
                activeCollection = propertyMarkers;
            } else if (!schoolMarkers.isCardHidden()) {
                activeCollection = schoolMarkers;
            } else {
                return;
            }

            Animator animator = activeCollection.createCardAnimator(true);
            int cardHeight = activeCollection.getCardHeight();
            activeCollection.deselectItem();
            animatePanelTransition(true, cardHeight, animator);
        }
    }

    /**
     * Any marker not in the property collection is treated as a school marker. If that kind's card
     * is already open, the pager just switches to the tapped marker; otherwise the card opens
     * while the panel and buttons animate away.
     */
    private void onMarkerSelected(Marker marker) {
        if (!mapReady) {
            return;
        }
        boolean isProperty = true;
        boolean isSchool = false;
        if (propertyMarkers.containsMarker(marker)) {
            isProperty = true;
            isSchool = false;
        } else {
            isProperty = false;
            isSchool = true;
        }

        MarkerCollection collection = isProperty ? propertyMarkers : schoolMarkers;
        if ((!propertyMarkers.isCardHidden() && isProperty)
            ||
            (!schoolMarkers.isCardHidden() && isSchool)) {
            collection.deselectItem();
            collection.onMarkerClicked(marker);
            collection.updateCardPager();
        } else {
            collection.deselectItem();
            collection.onMarkerClicked(marker);
            collection.showCardPager();
            Animator animator = collection.createCardAnimator(false);
            animatePanelTransition(false, collection.getCardHeight(), animator);
        }
    }

    /**
     * isShrinkingblah refers to the card: true closes it and false opens it. The panel and buttons
     * move the opposite way, so the slide and fab animators get the negated flag. Closing plays
     * the 150 ms card step before the 75 ms panel and button step; opening plays them the other
     * way round.
     */
    private void animatePanelTransition(boolean isShrinkingblah, int cardHeight, Animator childAnimator) {
        Animator slidePanelAnimator = slidingPanel.createSlideAnimator(!isShrinkingblah);
        AnimatorSet set = new AnimatorSet();
        AnimatorSet fabAnimator = createFabAnimator(!isShrinkingblah, slidePanelAnimator);
        AnimatorSet childSet = createPaddingAnimator(isShrinkingblah, cardHeight, childAnimator);

        if (isShrinkingblah) {
            set.play(childSet);
            set.play(fabAnimator).after(childSet);
        } else {
            set.play(fabAnimator);
            set.play(childSet).after(fabAnimator);
        }
        set.start();
    }

    private enum MarkerCollectionId {
        PROPERTY,
        SCHOOL
    }

    /**
     * Marker taps act only while the sliding panel is collapsed. Tapping a property marker while a
     * school card is open, or the reverse, swaps the cards; any other tap opens or updates the
     * card. Returning true consumes the event, so the library skips its default marker handling.
     */
    public class SearchResultsMarkerClickListener implements GoogleMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (panelSlideController.isPanelCollapsed()) {
                if (propertyMarkers.containsMarker(marker) && !schoolMarkers.isCardHidden()) {
                    switchMarkerCollection(MarkerCollectionId.PROPERTY, marker);
                } else if (schoolMarkers.containsMarker(marker) && !propertyMarkers.isCardHidden()) {
                    switchMarkerCollection(MarkerCollectionId.SCHOOL, marker);
                } else {
                    onMarkerSelected(marker);
                    EspressoCountingIdlingResource idlingResource = EspressoCountingIdlingResource.getInstance();
                    if (idlingResource != null) {
                        idlingResource.setLoggingEnabled(false);
                    }
                }
            }
            return true;
        }
    }

    /**
     * Chains two padding animations: the old card shrinks, and only when that ends is the new
     * pager shown and grown. The panel and buttons are left as they are, since a card is already
     * open. Selection moves to the new marker before the first animation starts.
     */
    private void switchMarkerCollection(MarkerCollectionId id, Marker marker) {
        MarkerCollection oldCollection = null;
        final MarkerCollection newCollection;
        if (id == MarkerCollectionId.SCHOOL) {
            oldCollection = propertyMarkers;
            newCollection = schoolMarkers;
        } else {
            oldCollection = schoolMarkers;
            newCollection = propertyMarkers;
        }

        AnimatorSet set = createPaddingAnimator(true, oldCollection.getCardHeight(), oldCollection.createCardAnimator(true));
        final AnimatorSet toAnimator = createPaddingAnimator(false, newCollection.getCardHeight(), newCollection.createCardAnimator(false));

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                newCollection.showCardPager();
                toAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oldCollection.deselectItem();
        newCollection.onMarkerClicked(marker);
        set.start();
    }

    /**
     * Here isShrinking refers to the panel and buttons. The bottom value runs between the panel
     * height and 0 over 75 ms, starting together with the child animator and both buttons' X and Y
     * scale animators. Example: with a panel height of 120 while shrinking, the map's bottom value
     * goes from mapPadding + 120 to mapPadding and the image padding from 120 to 0.
     */
    private AnimatorSet createFabAnimator(boolean isShrinking, Animator childAnimator) {
        final AnimatorSet set = new AnimatorSet();
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();


        Animator bottomPaddingAnimator = ValueAnimator.ofInt(
            isShrinking ? slidingPanel.getPanelHeight() : 0,
            isShrinking ? 0 : slidingPanel.getPanelHeight());
        bottomPaddingAnimator.setDuration(75);
        bottomPaddingAnimator.setInterpolator(interpolator);

        ((ValueAnimator) bottomPaddingAnimator)
            .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt animates Integer values, so toString followed by parseInt yields the
                    // current step's int.
                    int adjustedPadding = Integer.parseInt(animation.getAnimatedValue().toString());
                    mapView.getMap().a(
                        mapPadding,
                        headerHeight + mapPadding,
                        mapPadding,
                        mapPadding + adjustedPadding);
                    mapImageView.setPadding(0, 0, 0, adjustedPadding);
                }
            });

        set.play(bottomPaddingAnimator).with(childAnimator);

        // With a single value, ofFloat animates from the button's current scale to 0 or 1.
        Animator drawFabToVisX = ObjectAnimator.ofFloat(drawFab, "scaleX", isShrinking ? 0 : 1);
        drawFabToVisX.setDuration(75);
        drawFabToVisX.setInterpolator(interpolator);
        drawFabToVisX.addListener(
            isShrinking ? new HideOnEndAnimatorListener(drawFab) : new ShowOnStartAnimatorListener(drawFab));
        set.play(drawFabToVisX).with(childAnimator);

        Animator drawFabToVisY = ObjectAnimator.ofFloat(drawFab, "scaleY", isShrinking ? 0 : 1);
        drawFabToVisY.setDuration(75);
        drawFabToVisY.setInterpolator(interpolator);
        drawFabToVisY.addListener(
            isShrinking ? new HideOnEndAnimatorListener(drawFab) : new ShowOnStartAnimatorListener(drawFab));
        set.play(drawFabToVisY).with(childAnimator);


        Animator locFabToVisX = ObjectAnimator.ofFloat(myLocationFab, "scaleX", isShrinking ? 0 : 1);
        locFabToVisX.setDuration(75);
        locFabToVisX.setInterpolator(interpolator);
        locFabToVisX.addListener(
            isShrinking ? new HideOnEndAnimatorListener(myLocationFab) : new ShowOnStartAnimatorListener(myLocationFab));
        set.play(locFabToVisX).with(childAnimator);

        Animator locFabToVisY = ObjectAnimator.ofFloat(myLocationFab, "scaleY", !isShrinking ? 1 : 0);
        locFabToVisY.setDuration(75);
        locFabToVisY.setInterpolator(interpolator);
        locFabToVisY.addListener(
            isShrinking ? new HideOnEndAnimatorListener(myLocationFab) : new ShowOnStartAnimatorListener(myLocationFab));
        set.play(locFabToVisY).with(childAnimator);

        return set;
    }

    /**
     * Runs the bottom value between 0 and cardHeight over 150 ms, together with the card's own
     * animator. Example: cardHeight 300 while growing moves the map's bottom value from mapPadding
     * to mapPadding + 300 and the image padding from 0 to 300.
     */
    private AnimatorSet createPaddingAnimator(boolean isShrinking, int cardHeight, Animator childAnimator) {
        final AnimatorSet set = new AnimatorSet();
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        Animator bottomPaddingAnimator = ValueAnimator.ofInt(
            isShrinking ? cardHeight : 0,
            isShrinking ? 0 : cardHeight);
        bottomPaddingAnimator.setDuration(150);
        bottomPaddingAnimator.setInterpolator(interpolator);

        ((ValueAnimator) bottomPaddingAnimator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int adjustedPadding = Integer.parseInt(animation.getAnimatedValue().toString());
                mapView.getMap().a(
                    mapPadding,
                    headerHeight + mapPadding,
                    mapPadding,
                    mapPadding + adjustedPadding);
                mapImageView.setPadding(0, 0, 0, adjustedPadding);
            }
        });

        set.play(bottomPaddingAnimator).with(childAnimator);
        return set;
    }
}
