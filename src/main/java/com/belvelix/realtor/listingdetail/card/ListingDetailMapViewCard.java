/*
 * Card on the listing detail screen that shows where the listing is on a small map, with
 * directions and street-view buttons, or a message instead when the listing has no valid
 * coordinates. showModel caches the model and its coordinates and switches between the map and
 * message layouts. onAttachedToWindow wires a tap on the map to an external map app and requests
 * the map asynchronously. Both showModel and the map-ready callback call updateMap, which only
 * draws once the map and the listing are both present, so whichever arrives last does the drawing.
 * Tapping directions sends analytics before delegating to the directions listener.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.androidlib.view.MapView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.listener.GetDirectionsButtonClickListener;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.map.LaunchStreetViewClickListener;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.Formatters;
import com.obdato.android.lib.R;

import java.util.Locale;

public class ListingDetailMapViewCard extends AbstractModelCardView<RealtyEntityDetail> {
    /**
     * Null until the map-ready callback in onAttachedToWindow stores it; updateMap does nothing
     * while it is null.
     */
    private GoogleMap googleMap;
    private RealtyEntityDetail listing;
    /**
     * Copied from the model in showModel and read by updateMap for the marker, the camera and
     * street view.
     */
    LatLong location;

    MapView mapView;

    Button directionsButton;

    Button streetViewButton;

    TextView unmappableMessageView;

    View buttonsRow;

    public ListingDetailMapViewCard(Context context) {
        super(context);
    }
    public ListingDetailMapViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ldp_map_card;
    }

    @Override
    protected RealtyEntityDetail getMockObject() { return MockRealtyEntityDetail.create(); }

    @Override
    protected void hideContent() {
        setVisibility(View.GONE);
    }

    @Override
    protected void showModel() {
        // Both fields are refreshed on every showModel, so a later updateMap always sees the
        // current model.
        location = getModel().getLatLong();
        listing = getModel();
        setVisibility(View.VISIBLE);
        
        // Without valid coordinates the map and its buttons are hidden and only the message shows;
        // updateMap is skipped, so no listeners are attached to the buttons.
        if (listing.hasValidLatLong() == false) {
            mapView.setVisibility(View.GONE);
            buttonsRow.setVisibility(View.GONE);
            unmappableMessageView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.VISIBLE);
            buttonsRow.setVisibility(View.VISIBLE);
            unmappableMessageView.setVisibility(View.GONE);
            updateMap();
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


         // In the layout editor there is no window or map service, so map setup only runs on a
         // real device.
         if (isInEditMode() == false) {

            mapView.setDisableTouch(true);
            mapView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the model at click time rather than the cached listing field, so the
                    // address always matches the model currently bound.
                    RealtyEntityDetail listing = getModel();
                    // Locale.ENGLISH keeps the decimal separator a period, since some locales
                    // would print 37,422000 and break the geo URI. %f prints six decimals, so
                    // latitude 37.4219999 and longitude -122.084 give geo:37.422000,-122.084000?q=
                    // followed by the percent-encoded formatted address.
                    String addrQ = String.format(Locale.ENGLISH,
                            "geo:%f,%f?q=%s",
                            getModel().getLatLong().getLatitude(),
                            getModel().getLatLong().getLongitude(),
                            Uri.encode(
                                    Formatters.formatAddress(
                                            getContext(),
                                            listing.getAddressLine(),
                                            listing.getCity(),
                                            listing.getStateCode(),
                                            listing.getPostalCode())));

                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(addrQ));
                    // Restricts the intent to the one map app package named here; if that app is
                    // missing, resolveActivity returns null and the tap does nothing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(
                            getContext().getPackageManager()) != null) {
                        getContext().startActivity(mapIntent);
                    }
                }
            });

             mapView.a((Bundle) null);
             mapView.a(new OnMapReadyCallback() {
                 @Override
                 public void onMapReady(GoogleMap map) {
                     // Stores the map before calling updateMap, because updateMap checks this
                     // field first.
                     googleMap = map;
                     // The maps library is initialized here, before updateMap uses
                     // CameraUpdateFactory, which needs that initialization.
                     MapsInitializer.initialize(getContext());
                     googleMap.c().c(false);
                     updateMap();
                 }
             });

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mapView stays null until bindViews injects it, so the call is guarded.
        if(mapView != null) {
            mapView.c();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs from showModel and from the map-ready callback. Each successful call adds another
     * marker and replaces the click listeners on both buttons.
     */
    private void updateMap() {
        // Returns without drawing until the map has arrived, showModel has set the listing, and
        // its coordinates are valid.
        if(googleMap != null && listing != null && listing.hasValidLatLong()) {

            googleMap.b();

            // LatLng comes from the cached location, which showModel took from the same model
            // whose validity was just checked.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(latLng));

            // Zoom level 17 centres the camera on the listing's marker.
            googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, 17));

            streetViewButton.setOnClickListener(new LaunchStreetViewClickListener(getContext(), location, "Open Street View"));
            streetViewButton.setEnabled(true);

            mapView.setVisibility(View.VISIBLE);

            // Created once per updateMap with the current listing, so the directions target
            // follows the latest model.
            final GetDirectionsButtonClickListener listener = new GetDirectionsButtonClickListener(getContext(), listing, directionsButton);

            // Sends the tracking event before handing the click to the directions listener, so the
            // event is recorded before that listener runs.
            directionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendGetDirectionsEvent();
                    listener.onClick(v);
                }
            });
            directionsButton.setEnabled(true);
            directionsButton.setText(R.string.directions);
        }
    }

    /**
     * Public and fired only from the directions button wrapper here; it sends two independent
     * tracking events.
     */
    public void sendGetDirectionsEvent() {
        MainApplication.tracker.a(new HitBuilders.EventBuilder()
                .a("Listing Detail").b("Get Directions").a());

        // Builds the second event from the current model: the page name and ad type come from the
        // listing, and two tracking items are added, the card's own first and then the model's.
        AnalyticEventBuilder builder = new AnalyticEventBuilder()
                .setPageName(TrackingUtil.getPageName(getModel().getListingType()))
                .setAction(Action.GET_DIRECTIONS)
                .setLinkElement(LinkElement.DIRECTIONS)
                .setEdwListingId(EdwHelpers.getEdwListingId(getModel()))
                .setAdType(TrackingUtil.getAdType(getModel()))
                .setEventType(EventType.CLICK)
                .addMapiTrackingListItem(mapiTrackingItem)
                .addMapiTrackingListItem(getModel().getMapiTrackingItem())
                .setSource(source)
                .setPageNumber(pageNumber)
                .setRank(rank)
                .setTurboCampaignId(getModel().getTurboCampaignId());

        // The advertiser id is added only when an advertiser exists and its id is not zero, so
        // listings without an advertiser send no id.
        if (getModel().getAdvertiser() != null && getModel().getAdvertiser().advertiserId != 0) {
            builder.setAdvertiserId(getModel().getAdvertiser().advertiserId);
        }

        // The pattern id is sent unless it is switched off in SettingStore.
        if (!SettingStore.getInstance().isPatternIdDisabled()) {
            builder.setPatternId(EdwPatternId.GET_DRIVING_DIRECTIONS);
        }

        builder.send();
    }
}
