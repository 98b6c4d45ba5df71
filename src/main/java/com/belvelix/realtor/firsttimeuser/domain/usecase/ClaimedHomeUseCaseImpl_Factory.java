/*
 * Creates ClaimedHomeUseCaseImpl objects for Dagger. The factory keeps one provider for the
 * ClaimedHomeRepository interface. get reads it and passes the repository to newInstance, which
 * calls the use case constructor, so the concrete repository used is whatever the graph binds to
 * that interface.
 */
package com.belvelix.realtor.firsttimeuser.domain.usecase;

import com.belvelix.realtor.firsttimeuser.data.repository.ClaimedHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClaimedHomeUseCaseImpl_Factory implements Factory<ClaimedHomeUseCaseImpl> {
  // Typed to the repository interface, not the implementation, so the graph picks the concrete
  // class.
  private final Provider<ClaimedHomeRepository> claimHomeRepositoryProvider;

  public ClaimedHomeUseCaseImpl_Factory(
      Provider<ClaimedHomeRepository> claimHomeRepositoryProvider) {
    this.claimHomeRepositoryProvider = claimHomeRepositoryProvider;
  }

  @Override
  public ClaimedHomeUseCaseImpl get() {
    // A repository is fetched on each call, matching the provider's scope.
    return newInstance(claimHomeRepositoryProvider.get());
  }

  public static ClaimedHomeUseCaseImpl_Factory create(
      Provider<ClaimedHomeRepository> claimHomeRepositoryProvider) {
    return new ClaimedHomeUseCaseImpl_Factory(claimHomeRepositoryProvider);
  }

  public static ClaimedHomeUseCaseImpl newInstance(ClaimedHomeRepository claimHomeRepository) {
    return new ClaimedHomeUseCaseImpl(claimHomeRepository);
  }
}
