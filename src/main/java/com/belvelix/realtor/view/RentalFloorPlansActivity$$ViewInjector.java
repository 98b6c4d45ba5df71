/*
 * Binds and releases the floor plan container of RentalFloorPlansActivity for ButterKnife: inject
 * looks the view up by id and casts it, and reset clears the field.
 */
package com.belvelix.realtor.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

/**
 * Injects the floor plan container view of
 * {@link com.belvelix.realtor.view.RentalFloorPlansActivity}.
 */
public class RentalFloorPlansActivity$$ViewInjector<T extends RentalFloorPlansActivity>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, so the activity's layout must
    // contain it.
    target.floorPlanContainer = (ViewGroup) finder.findRequiredView((View) finder.findRequiredView(source, R.id.floor_plan_content_root, "field 'mContentRoot'"), R.id.floor_plan_content_root, "field 'mContentRoot'");
  }

  @Override
  public void reset(T target) {
    target.floorPlanContainer = null;
  }
}
