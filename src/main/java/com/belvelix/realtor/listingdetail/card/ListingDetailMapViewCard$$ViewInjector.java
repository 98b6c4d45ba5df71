/*
 * Binds the view fields of ListingDetailMapViewCard to the views in its inflated layout and clears
 * them again. inject looks up each view by resource id and casts it to the field's type. The card
 * triggers this through ButterKnife.inject(this) in its bindViews. The fields are package-private
 * so that this class, in the same package, can assign them. reset sets all five fields back to
 * null so the card no longer holds the views.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.MapView;
import com.obdato.android.lib.R;

public class ListingDetailMapViewCard$$ViewInjector<T extends ListingDetailMapViewCard> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      // The quoted field name is only a description: ButterKnife puts it in the exception thrown
      // when the id is not found, so a layout without one of these ids fails at injection.
      target.mapView = (MapView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.ldp_map_view, "field 'mMapView'"), R.id.ldp_map_view, "field 'mMapView'");
      target.directionsButton = (Button) finder.findRequiredView((View) finder.findRequiredView(source, R.id.get_directions, "field 'mButtonDirections'"), R.id.get_directions, "field 'mButtonDirections'");
      target.streetViewButton = (Button) finder.findRequiredView((View) finder.findRequiredView(source, R.id.street_view, "field 'mButtonStreetView'"), R.id.street_view, "field 'mButtonStreetView'");
      target.unmappableMessageView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.unmappable_listing_message, "field 'mUnMappablePropertyTextView'"), R.id.unmappable_listing_message, "field 'mUnMappablePropertyTextView'");
      target.buttonsRow = (View) finder.findRequiredView(source, R.id.map_street_view_dir_buttons, "field 'mButtonsRow'");
    }

    /**
     * Nulls the same five fields that inject sets, so any later use of them before another
     * injection fails with a NullPointerException.
     */
    @Override public void reset(T target) {
      target.mapView = null;
      target.directionsButton = null;
      target.streetViewButton = null;
      target.unmappableMessageView = null;
      target.buttonsRow = null;
    }
  }
