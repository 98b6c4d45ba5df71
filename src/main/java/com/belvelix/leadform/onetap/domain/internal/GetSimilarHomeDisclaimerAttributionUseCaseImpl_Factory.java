/*
 * Builds GetSimilarHomeDisclaimerAttributionUseCaseImpl from the HomeSearchDetailRepository, an
 * Android Context, an RDCTrackerManager and a coroutine dispatcher. The providers are stored at
 * create() and resolved together on each get(). They are then passed by position to the use case
 * constructor through newInstance.
 */
package com.belvelix.leadform.onetap.domain.internal;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.leadform.onetap.data.internal.HomeSearchDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton is only recorded as metadata, and the factory itself builds a new object on every
 * get(). The two qualifiers require the Context to be the application context and the dispatcher
 * to be the IoDispatcher binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSimilarHomeDisclaimerAttributionUseCaseImpl_Factory implements Factory<GetSimilarHomeDisclaimerAttributionUseCaseImpl> {
  private final Provider<HomeSearchDetailRepository> repoProvider;

  // Filled with the ApplicationContext-qualified binding, so the use case receives the application
  // Context rather than an activity's.
  private final Provider<Context> contextProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetSimilarHomeDisclaimerAttributionUseCaseImpl_Factory(
      Provider<HomeSearchDetailRepository> repoProvider, Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSimilarHomeDisclaimerAttributionUseCaseImpl get() {
    // Providers are called in argument order: repository, context, tracker, dispatcher. If the
    // repository provider throws, the remaining providers are never queried.
    return newInstance(repoProvider.get(), contextProvider.get(), trackerManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSimilarHomeDisclaimerAttributionUseCaseImpl_Factory create(
      Provider<HomeSearchDetailRepository> repoProvider, Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSimilarHomeDisclaimerAttributionUseCaseImpl_Factory(repoProvider, contextProvider, trackerManagerProvider, ioDispatcherProvider);
  }

  public static GetSimilarHomeDisclaimerAttributionUseCaseImpl newInstance(
      HomeSearchDetailRepository repo, Context context, RDCTrackerManager trackerManager,
      CoroutineDispatcher ioDispatcher) {
    return new GetSimilarHomeDisclaimerAttributionUseCaseImpl(repo, context, trackerManager, ioDispatcher);
  }
}
