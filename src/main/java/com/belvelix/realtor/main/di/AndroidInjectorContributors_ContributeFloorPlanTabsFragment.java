package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.ldplib.card.floorplans.ui.FloorPlanTabsFragment;

import dagger.android.AndroidInjector;

/**
 * Binds the floor plan tabs fragment's subcomponent builder as its injector factory. The private
 * constructor keeps the class from being instantiated.
 */
public abstract class AndroidInjectorContributors_ContributeFloorPlanTabsFragment {
  private AndroidInjectorContributors_ContributeFloorPlanTabsFragment() {}

  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FloorPlanTabsFragmentSubcomponent.Builder builder);

  public interface FloorPlanTabsFragmentSubcomponent extends AndroidInjector<FloorPlanTabsFragment> {
    abstract class Builder extends AndroidInjector.Builder<FloorPlanTabsFragment> {}
  }
}
