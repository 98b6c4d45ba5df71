/*
 * Creates a LoginAgainAuthListener from a Router, an RDCTrackerManager and a CoroutineScope, each
 * fetched from its Provider at the moment get() runs. create stores the three providers. get()
 * resolves them and delegates to newInstance, the only place the constructor is called, which can
 * also be used directly when the values are already at hand.
 */
package com.belvelix.realtor.auth;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.functional.navigation.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope does not make get() cache anything. The CoroutineScope must be the
 * ApplicationScope-qualified binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.ApplicationScope")
@DaggerGenerated
public final class LoginAgainAuthListener_Factory implements Factory<LoginAgainAuthListener> {
  private final Provider<Router> routerProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private LoginAgainAuthListener_Factory(Provider<Router> routerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.routerProvider = routerProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public LoginAgainAuthListener get() {
    // The providers are read once per call, in the order router, tracker, scope.
    return newInstance(routerProvider.get(), rdcTrackerManagerProvider.get(), applicationScopeProvider.get());
  }

  public static LoginAgainAuthListener_Factory create(Provider<Router> routerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new LoginAgainAuthListener_Factory(routerProvider, rdcTrackerManagerProvider, applicationScopeProvider);
  }

  public static LoginAgainAuthListener newInstance(Router router,
      RDCTrackerManager rdcTrackerManager, CoroutineScope applicationScope) {
    return new LoginAgainAuthListener(router, rdcTrackerManager, applicationScope);
  }
}
