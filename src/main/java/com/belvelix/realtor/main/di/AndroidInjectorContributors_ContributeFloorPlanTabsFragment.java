/*
 * A Dagger module that declares a subcomponent for FloorPlanTabsFragment and puts that
 * subcomponent's builder into the map of AndroidInjector factories. dagger.android can then find
 * an injector for the fragment by its class.
 */
package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.ldplib.card.floorplans.ui.FloorPlanTabsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidInjectorContributors_ContributeFloorPlanTabsFragment.FloorPlanTabsFragmentSubcomponent.class)
public abstract class AndroidInjectorContributors_ContributeFloorPlanTabsFragment {
  /**
   * The private constructor keeps the module from being instantiated. Dagger only reads its
   * annotations.
   */
  private AndroidInjectorContributors_ContributeFloorPlanTabsFragment() {}

  /**
   * The ClassKey makes FloorPlanTabsFragment.class the map key. A second binding with the same key
   * in one graph is a duplicate-key error when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(FloorPlanTabsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FloorPlanTabsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FloorPlanTabsFragmentSubcomponent extends AndroidInjector<FloorPlanTabsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FloorPlanTabsFragment> {}
  }
}
