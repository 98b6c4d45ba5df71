/*
 * Builds PolygonSearchManager instances for Dagger from two providers. create stores a
 * SearchContainer provider and an AsyncGeocoder provider. get resolves both, in that order, and
 * passes them to newInstance, which calls the injected constructor. Each get yields a new manager;
 * whether its dependencies are shared is decided by the providers.
 */
package com.belvelix.realtor.search.results.ui;

import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.util.AsyncGeocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PolygonSearchManager_Factory implements Factory<PolygonSearchManager> {
  private final Provider<SearchContainer> searchContainerProvider;

  private final Provider<AsyncGeocoder> asyncGeocoderProvider;

  private PolygonSearchManager_Factory(Provider<SearchContainer> searchContainerProvider,
      Provider<AsyncGeocoder> asyncGeocoderProvider) {
    this.searchContainerProvider = searchContainerProvider;
    this.asyncGeocoderProvider = asyncGeocoderProvider;
  }

  @Override
  public PolygonSearchManager get() {
    // The argument order must match the constructor: container first, geocoder second.
    return newInstance(searchContainerProvider.get(), asyncGeocoderProvider.get());
  }

  public static PolygonSearchManager_Factory create(
      Provider<SearchContainer> searchContainerProvider,
      Provider<AsyncGeocoder> asyncGeocoderProvider) {
    return new PolygonSearchManager_Factory(searchContainerProvider, asyncGeocoderProvider);
  }

  // Can be called directly to build a manager without going through providers.
  public static PolygonSearchManager newInstance(SearchContainer searchContainer,
      AsyncGeocoder asyncGeocoder) {
    return new PolygonSearchManager(searchContainer, asyncGeocoder);
  }
}
