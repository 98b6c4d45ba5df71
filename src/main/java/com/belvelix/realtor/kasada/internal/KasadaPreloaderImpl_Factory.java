/*
 * Assembles KasadaPreloaderImpl from six dependencies: the application context, the preload
 * repository, the use case that checks whether preauth is on, a web view factory, the tracker
 * manager and the coroutine config. create stores one provider for each. Each get call reads all
 * six providers in constructor order and forwards the values through newInstance. The singleton
 * scope is only recorded as metadata, and get itself constructs a new preloader every time.
 */
package com.belvelix.realtor.kasada.internal;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.kasada.ui.KasadaWebViewFactory;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsKasadaPreauthEnabledSafeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class KasadaPreloaderImpl_Factory implements Factory<KasadaPreloaderImpl> {
  /**
   * Each field holds a provider, not a value, and is read only inside get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<KasadaPreloadRepository> kasadaPreloadRepositoryProvider;

  private final Provider<IsKasadaPreauthEnabledSafeUseCase> isKasadaPreauthEnabledSafeProvider;

  private final Provider<KasadaWebViewFactory> kasadaWebViewFactoryProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  /**
   * Provided by KasadaPreloaderCoroutineConfig_Factory or whatever binding the graph supplies for
   * this type.
   */
  private final Provider<KasadaPreloaderCoroutineConfig> coroutineConfigProvider;

  private KasadaPreloaderImpl_Factory(Provider<Context> contextProvider,
      Provider<KasadaPreloadRepository> kasadaPreloadRepositoryProvider,
      Provider<IsKasadaPreauthEnabledSafeUseCase> isKasadaPreauthEnabledSafeProvider,
      Provider<KasadaWebViewFactory> kasadaWebViewFactoryProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<KasadaPreloaderCoroutineConfig> coroutineConfigProvider) {
    this.contextProvider = contextProvider;
    this.kasadaPreloadRepositoryProvider = kasadaPreloadRepositoryProvider;
    this.isKasadaPreauthEnabledSafeProvider = isKasadaPreauthEnabledSafeProvider;
    this.kasadaWebViewFactoryProvider = kasadaWebViewFactoryProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.coroutineConfigProvider = coroutineConfigProvider;
  }

  @Override
  public KasadaPreloaderImpl get() {
    // The providers are called left to right in this order, and the values must stay in the
    // constructor's parameter order. Swapping two of the same type would still compile but wire
    // them wrongly.
    return newInstance(contextProvider.get(), kasadaPreloadRepositoryProvider.get(), isKasadaPreauthEnabledSafeProvider.get(), kasadaWebViewFactoryProvider.get(), rdcTrackerManagerProvider.get(), coroutineConfigProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so building the factory does not create any
   * dependency.
   */
  public static KasadaPreloaderImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<KasadaPreloadRepository> kasadaPreloadRepositoryProvider,
      Provider<IsKasadaPreauthEnabledSafeUseCase> isKasadaPreauthEnabledSafeProvider,
      Provider<KasadaWebViewFactory> kasadaWebViewFactoryProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<KasadaPreloaderCoroutineConfig> coroutineConfigProvider) {
    return new KasadaPreloaderImpl_Factory(contextProvider, kasadaPreloadRepositoryProvider, isKasadaPreauthEnabledSafeProvider, kasadaWebViewFactoryProvider, rdcTrackerManagerProvider, coroutineConfigProvider);
  }

  /**
   * Direct construction with values in hand. It mirrors the constructor, so a change to the
   * constructor's parameters must be matched here and in get.
   */
  public static KasadaPreloaderImpl newInstance(Context context,
      KasadaPreloadRepository kasadaPreloadRepository,
      IsKasadaPreauthEnabledSafeUseCase isKasadaPreauthEnabledSafe,
      KasadaWebViewFactory kasadaWebViewFactory, RDCTrackerManager rdcTrackerManager,
      KasadaPreloaderCoroutineConfig coroutineConfig) {
    return new KasadaPreloaderImpl(context, kasadaPreloadRepository, isKasadaPreauthEnabledSafe, kasadaWebViewFactory, rdcTrackerManager, coroutineConfig);
  }
}
