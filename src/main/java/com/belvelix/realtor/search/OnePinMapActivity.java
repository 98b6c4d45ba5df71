/*
 * Map screen showing one listing, received as a Serializable intent extra that
 * intentForListingSummary puts in. onCreate centers and zooms the map on the listing's
 * coordinates. It then builds a pins overlay from pin drawables and caption views, makes the
 * user-location overlay forward taps to that pins overlay, adds the overlays and hands the pins
 * overlay a one-element list. Start, stop, resume and pause each call super and then forward to
 * the injected lifecycle handler, which also supplies getState. The search key opens a search
 * dialog.
 */
package com.belvelix.realtor.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.map.ListingsPinsOverlay;
import com.belvelix.realtor.map.UserLocationOverlay;
import com.belvelix.realtor.menu.RealtorOptionsMenuBuilder;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.view.DragEventingMapView;
import com.belvelix.realtor.view.ZoomInOverlay;

import java.util.ArrayList;

import roboguice.activity.GuiceMapActivity;

public class OnePinMapActivity extends GuiceMapActivity 
                               implements ActivityLifecycle.Reporter {
    
    @Inject ActivityLifecycleHandler lifecycleHandler;
    @Inject RecentListingsStore recentListingsStore;

    @Inject private Provider<SearchDialog> searchDialogProvider;
    @Inject RealtorOptionsMenuBuilder optionsMenuBuilder;

    /**
     * Extra key shared by intentForListingSummary, which writes it, and onCreate, which reads it.
     */
    protected static final String LISTING_SUMMARY_PARAM = "listingDetailParam";

    /**
     * Assigned in onCreate; the tap listener reads pinsOverlay when a tap arrives.
     */
    ListingsPinsOverlay pinsOverlay;
    UserLocationOverlay userLocationOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_pin_map);
        
        // This screen tells the handler it never needs the location service.
        lifecycleHandler.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.NEVER);
        // The intent must carry this extra: the summary is dereferenced below without a null
        // check.
        ListingSummary listingSummary = (ListingSummary) getIntent().getSerializableExtra(LISTING_SUMMARY_PARAM);
        
        DragEventingMapView mapView = (DragEventingMapView) findViewById(R.id.mapview);
        
        // caption not shown
        findViewById(R.id.map_caption_wrapper).setVisibility(View.GONE);
        
        mapView.initialize();
        
        // Forces the map to show
        int lat = listingSummary.getLatitudeE6();
        // GeoPoint takes microdegrees, so these E6 values go in unchanged; 37.422 degrees would
        // arrive as 37422000.
        int lon = listingSummary.getLongitudeE6();
        MapController mapController = mapView.getController();
        mapController.setCenter(new GeoPoint(lat, lon));
        // The same constant is passed for both spans, and the controller picks a zoom level that
        // shows roughly that much latitude and longitude.
        mapController.zoomToSpan(MapUtil.DEGREES_LATITUDE_PER_MILE,
                                 MapUtil.DEGREES_LATITUDE_PER_MILE);
        
        // Pin Drawables
        ListingsPinsOverlay.Drawables overlayDrawables = new ListingsPinsOverlay.Drawables();
        // Separate images for single, grouped, grouped-and-checked and price pins.
        overlayDrawables.setDefaultPinDrawable(getResources().getDrawable(R.drawable.map_pin));
        overlayDrawables.setGroupPinDrawable(getResources().getDrawable(R.drawable.map_pin_plus));
        overlayDrawables.setGroupPinCheckedDrawable(getResources().getDrawable(R.drawable.map_pin_checked));
        overlayDrawables.setPricePinDrawable(getResources().getDrawable(R.drawable.map_price_pin));
        
        // used only for the cluster pins, don't think we need it
        ListingsPinsOverlay.Views overlayViews = new ListingsPinsOverlay.Views();
        // These views come from this activity's layout; the caption wrapper was hidden above.
        overlayViews.setCaptionViewWrapper(findViewById(R.id.map_caption_wrapper));
        overlayViews.setCaptionView(findViewById(R.id.map_caption));
        overlayViews.setCurrentLocationCaptionView(findViewById(R.id.current_location_caption));
        overlayViews.setPricePinViewWrapper(findViewById(R.id.price_pin_wrapper));
        overlayViews.setPricePinCheckedViewWrapper(findViewById(R.id.price_pin_checked_wrapper));
        // Overlays (and those that depend on each other for input/state)
        pinsOverlay = new ListingsPinsOverlay(mapView, recentListingsStore,overlayDrawables, overlayViews, false);
        userLocationOverlay = new UserLocationOverlay(this, mapView);
        
        // Taps on or off the user's location are passed to the pins overlay, so the two overlays
        // stay in step.
        userLocationOverlay.setOnTapListener(new UserLocationOverlay.OnTapLocationListener() {
            
            @Override
            public void OnTapLocation(GeoPoint location) {
                pinsOverlay.onUserLocationTapped(location);
            }
            
            @Override
            public void OnTapOffLocation() {
                pinsOverlay.onTappedOffUserLocation();
            }
        });
        
        // Overlays are added in this order: zoom, user location, then pins.
        mapView.addOverlay(new ZoomInOverlay(this, mapView));
        mapView.addOverlay(userLocationOverlay);
        mapView.addOverlay(pinsOverlay);
        // The pins overlay takes a list, so the single listing is wrapped in a one-element list.
        pinsOverlay.setListings((ArrayList) Lists.newArrayList(listingSummary));
    }
    
    @Override
    public void onStart() {
        super.onStart();
        lifecycleHandler.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }
        
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHandler.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHandler.onPause();
    }

    @Override
    public ActivityLifecycle.State getState() {
        return lifecycleHandler.getState();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return optionsMenuBuilder.prepareOptionsMenu(menu, this);
    }
    
    @Override
    public boolean onSearchRequested() {
        // RobustProvider.get can return null here, and then no dialog is shown.
        SearchDialog dialog = RobustProvider.get(searchDialogProvider);
        if (dialog != null) {
            dialog.showForNewSearch(this);
        }
        return false; // Let us always handle the initiation of search
    }    
    
    public static Intent intentForListingSummary(ListingSummary listingSummary) {
        Intent intent = new Intent();
        // The component is set by explicit package and class name, so the intent targets this
        // activity directly.
        intent.setClassName("com.belvelix.realtor", OnePinMapActivity.class.getName());
        intent.putExtra(LISTING_SUMMARY_PARAM, listingSummary);
        return intent;
    }
    
    @Override
    protected boolean isRouteDisplayed() {
        // Required by MapActivity; this screen never shows a route.
        return false;
    }
}
