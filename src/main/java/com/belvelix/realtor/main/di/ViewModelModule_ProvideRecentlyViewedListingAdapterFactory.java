/*
 * Supplies a RealEstateListingView.RecentlyViewedListingAdapter built from a
 * ViewedPropertiesManager by ViewModelModule's provideRecentlyViewedListingAdapter. create stores
 * the single provider, get resolves it and delegates, and the static method applies the null check
 * for callers that already have the manager.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both scope and qualifier metadata are empty: the binding is unscoped and its one dependency is
 * the plain ViewedPropertiesManager binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideRecentlyViewedListingAdapterFactory implements Factory<RealEstateListingView.RecentlyViewedListingAdapter> {
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private ViewModelModule_ProvideRecentlyViewedListingAdapterFactory(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
  }

  @Override
  public RealEstateListingView.RecentlyViewedListingAdapter get() {
    // The manager is fetched fresh from its provider on each call, so whether adapters share one
    // manager depends on how that provider is bound.
    return provideRecentlyViewedListingAdapter(viewedPropertiesManagerProvider.get());
  }

  public static ViewModelModule_ProvideRecentlyViewedListingAdapterFactory create(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    return new ViewModelModule_ProvideRecentlyViewedListingAdapterFactory(viewedPropertiesManagerProvider);
  }

  public static RealEstateListingView.RecentlyViewedListingAdapter provideRecentlyViewedListingAdapter(
      ViewedPropertiesManager viewedPropertiesManager) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideRecentlyViewedListingAdapter(viewedPropertiesManager));
  }
}
