/*
 * Binds the eight view fields of a RentalFloorPlanRow to views found by id in the inflated row,
 * and clears them again. inject must run before the row's populate reads the fields. reset nulls
 * every field that inject set, so the row no longer holds those views. Each findRequiredView call
 * is given a description naming its field.
 */
package com.belvelix.realtor.listingdetail.rentals;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class RentalFloorPlanRow$$ViewInjector<T extends RentalFloorPlanRow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The five TextView fields use a nested lookup: the inner call finds the id under source, and
    // the outer call searches for the same id again, starting from the view it found, before the
    // cast.
    target.mPlanNameView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.floor_plan_name, "field 'mPlanNameView'"), R.id.floor_plan_name, "field 'mPlanNameView'");
    target.mBedView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.bed_text_view, "field 'mBedView'"), R.id.bed_text_view, "field 'mBedView'");
    target.mBathView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.bath_text_view, "field 'mBathView'"), R.id.bath_text_view, "field 'mBathView'");
    target.mSqftView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.sqft_text_view, "field 'mSqftView'"), R.id.sqft_text_view, "field 'mSqftView'");
    target.mPriceView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.price_text_view, "field 'mPriceView'"), R.id.price_text_view, "field 'mPriceView'");
    // The three link and bullet fields are plain View lookups, so their layout elements may be of
    // any View type.
    target.mViewLink = (View) finder.findRequiredView(source, R.id.view_floor_plan_link, "field 'mViewLink'");
    target.mCheckAvailabilityBullet = (View) finder.findRequiredView(source, R.id.check_availability_bullet, "field 'mCheckAvailabilityBullet'");
    target.mCheckAvailabilityLink = (View) finder.findRequiredView(source, R.id.check_availability_link, "field 'mCheckAvailabilityLink'");
  }

  @Override public void reset(T target) {
    target.mPlanNameView = null;
    target.mBedView = null;
    target.mBathView = null;
    target.mSqftView = null;
    target.mPriceView = null;
    target.mViewLink = null;
    target.mCheckAvailabilityBullet = null;
    target.mCheckAvailabilityLink = null;
  }
}
