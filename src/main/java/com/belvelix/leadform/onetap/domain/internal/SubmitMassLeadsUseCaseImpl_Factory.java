/*
 * Builds SubmitMassLeadsUseCaseImpl from a SimilarHomesRepository and the IoDispatcher-qualified
 * coroutine dispatcher. create() stores both providers. get() resolves them and calls newInstance,
 * which passes them to the constructor in that order.
 */
package com.belvelix.leadform.onetap.domain.internal;

import com.belvelix.leadform.onetap.SimilarHomesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is metadata only. Nothing in this class keeps the built use case, so
 * repeated get() calls return different objects.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitMassLeadsUseCaseImpl_Factory implements Factory<SubmitMassLeadsUseCaseImpl> {
  private final Provider<SimilarHomesRepository> similarHomesRepositoryProvider;

  // Must supply the dispatcher bound under the IoDispatcher qualifier, which is the dispatcher the
  // use case receives.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private SubmitMassLeadsUseCaseImpl_Factory(
      Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.similarHomesRepositoryProvider = similarHomesRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitMassLeadsUseCaseImpl get() {
    // The repository provider is queried before the dispatcher provider.
    return newInstance(similarHomesRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitMassLeadsUseCaseImpl_Factory create(
      Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitMassLeadsUseCaseImpl_Factory(similarHomesRepositoryProvider, ioDispatcherProvider);
  }

  public static SubmitMassLeadsUseCaseImpl newInstance(
      SimilarHomesRepository similarHomesRepository, CoroutineDispatcher ioDispatcher) {
    return new SubmitMassLeadsUseCaseImpl(similarHomesRepository, ioDispatcher);
  }
}
