/*
 * Supplies a RealEstateListingView.SavedListingAdapter by passing the FullListingDetailActivity, a
 * SavedListingsManager, a UserStore and an experimentation config to
 * ListingDetailActivityModule.providesSavedListingAdapter. get delegates to the static
 * provideInstance, which resolves the four providers, and then to
 * proxyProvidesSavedListingAdapter, which calls the module and refuses a null result. Nothing is
 * stored between calls, so each get resolves the providers again and asks the module for a new
 * adapter.
 */
package com.belvelix.realtor.main.di.ActivityModule;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor.listingdetailnextgen.FullListingDetailActivity;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as a dagger Factory of the adapter, so a component can use it as a Provider for that type.
 */
public final class ListingDetailActivityModule_ProvidesSavedListingAdapterFactory implements Factory<RealEstateListingView.SavedListingAdapter> {
  private final ListingDetailActivityModule module;

  /**
   * The activity arrives through a Provider like the other dependencies, so it is only obtained
   * when get runs.
   */
  private final Provider<FullListingDetailActivity> activityProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  /**
   * Typed as the concrete UserStore, not the IUserStore interface that
   * ListingDetailActivityModule_ProvideSearchViewModelProviderFactoryFactory uses, so the provider
   * passed in must supply that exact class.
   */
  private final Provider<UserStore> userStoreProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  /**
   * Keeps its arguments without null checks, so a missing provider only shows up as a
   * NullPointerException at get.
   */
  public ListingDetailActivityModule_ProvidesSavedListingAdapterFactory(
      ListingDetailActivityModule module, Provider<FullListingDetailActivity> activityProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public RealEstateListingView.SavedListingAdapter get() {
    return provideInstance(module, activityProvider, savedListingsManagerProvider, userStoreProvider, experimentationRemoteConfigProvider);
  }

  public static ListingDetailActivityModule_ProvidesSavedListingAdapterFactory create(
      ListingDetailActivityModule module, Provider<FullListingDetailActivity> activityProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new ListingDetailActivityModule_ProvidesSavedListingAdapterFactory(module, activityProvider, savedListingsManagerProvider, userStoreProvider, experimentationRemoteConfigProvider);
  }

  public static RealEstateListingView.SavedListingAdapter provideInstance(
      ListingDetailActivityModule module, Provider<FullListingDetailActivity> activityProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // Providers are called left to right, starting with the activity. A failure in one stops the
    // rest, and the module method is never reached.
    return proxyProvidesSavedListingAdapter(module, activityProvider.get(), savedListingsManagerProvider.get(), userStoreProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static RealEstateListingView.SavedListingAdapter proxyProvidesSavedListingAdapter(
      ListingDetailActivityModule instance, FullListingDetailActivity activity,
      SavedListingsManager savedListingsManager, UserStore userStore,
      IExperimentationRemoteConfig experimentationRemoteConfig) {
    // checkNotNull throws a NullPointerException with this message if providesSavedListingAdapter
    // returns null.
    return Preconditions.checkNotNull(instance.providesSavedListingAdapter(activity, savedListingsManager, userStore, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
