/*
 * Creates UserProviderObserver objects for Dagger from a UserProviderService provider and an
 * ExperimentationManager provider. create stores both. Each get resolves the two, service first,
 * and passes them to newInstance to build one observer.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as Singleton-scoped. get itself still builds a new observer on every call, so
 * a single shared instance depends on the component caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProviderObserver_Factory implements Factory<UserProviderObserver> {
  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private UserProviderObserver_Factory(Provider<UserProviderService> userProviderServiceProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public UserProviderObserver get() {
    // The service is resolved before the manager, matching the constructor's parameter order used
    // by newInstance.
    return newInstance(userProviderServiceProvider.get(), experimentationManagerProvider.get());
  }

  public static UserProviderObserver_Factory create(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new UserProviderObserver_Factory(userProviderServiceProvider, experimentationManagerProvider);
  }

  // Builds an observer directly from a service and manager supplied by the caller. This bypasses
  // any scope caching.
  public static UserProviderObserver newInstance(UserProviderService userProviderService,
      ExperimentationManager experimentationManager) {
    return new UserProviderObserver(userProviderService, experimentationManager);
  }
}
