/*
 * Dagger factory that builds GetSimilarHomeAttributionUseCaseImpl from a repository provider and a
 * coroutine dispatcher provider. The scope metadata marks the binding as singleton, and the
 * qualifier metadata names the IoDispatcher qualifier applied to the dispatcher. Both providers
 * are stored at construction, and get() asks each of them for a value and hands the results to
 * newInstance, which calls the constructor directly.
 */
package com.belvelix.leadform.onetap.domain.internal;

import com.belvelix.leadform.onetap.data.internal.HomeSearchDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSimilarHomeAttributionUseCaseImpl_Factory implements Factory<GetSimilarHomeAttributionUseCaseImpl> {
  private final Provider<HomeSearchDetailRepository> repoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSimilarHomeAttributionUseCaseImpl_Factory(Provider<HomeSearchDetailRepository> repoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repoProvider = repoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSimilarHomeAttributionUseCaseImpl get() {
    // This class keeps no instance, so each call constructs a new use case from whatever the two
    // providers return.
    return newInstance(repoProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point for obtaining a factory; it does the same as calling the constructor.
  public static GetSimilarHomeAttributionUseCaseImpl_Factory create(
      Provider<HomeSearchDetailRepository> repoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSimilarHomeAttributionUseCaseImpl_Factory(repoProvider, ioDispatcherProvider);
  }

  // Builds the use case from dependencies that are already resolved, without going through any
  // provider.
  public static GetSimilarHomeAttributionUseCaseImpl newInstance(
      HomeSearchDetailRepository repo, CoroutineDispatcher ioDispatcher) {
    return new GetSimilarHomeAttributionUseCaseImpl(repo, ioDispatcher);
  }
}
