/*
 * Creates TrackSmartNotificationClickUseCaseImpl objects for Dagger, each wrapping the
 * ISearchRepository that the stored provider returns at the moment get() runs. create() binds the
 * provider once, and newInstance() skips it for callers that already hold a repository.
 */
package com.belvelix.realtor.notification.domain.internal;

import com.belvelix.realtor.search.repository.ISearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get() builds a new use case even when the repository itself is
 * shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackSmartNotificationClickUseCaseImpl_Factory implements Factory<TrackSmartNotificationClickUseCaseImpl> {
  private final Provider<ISearchRepository> searchRepositoryProvider;

  private TrackSmartNotificationClickUseCaseImpl_Factory(
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public TrackSmartNotificationClickUseCaseImpl get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static TrackSmartNotificationClickUseCaseImpl_Factory create(
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new TrackSmartNotificationClickUseCaseImpl_Factory(searchRepositoryProvider);
  }

  public static TrackSmartNotificationClickUseCaseImpl newInstance(
      ISearchRepository searchRepository) {
    return new TrackSmartNotificationClickUseCaseImpl(searchRepository);
  }
}
