/*
 * Builds the UserProviderObserver for injection by taking a UserProviderService and an
 * ExperimentationManager from their providers and handing both to the module's
 * provideUserProviderObserver method. get() resolves the two dependencies and passes them through
 * the static provideUserProviderObserver helper. That helper rejects a null result from the module
 * before returning it.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.internal.UserProviderObserver;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here. get() itself builds a new observer on
 * every call, so a single shared instance depends on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserProviderObserverModule_ProvideUserProviderObserverFactory implements Factory<UserProviderObserver> {
  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private UserProviderObserverModule_ProvideUserProviderObserverFactory(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public UserProviderObserver get() {
    return provideUserProviderObserver(userProviderServiceProvider.get(), experimentationManagerProvider.get());
  }

  public static UserProviderObserverModule_ProvideUserProviderObserverFactory create(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new UserProviderObserverModule_ProvideUserProviderObserverFactory(userProviderServiceProvider, experimentationManagerProvider);
  }

  public static UserProviderObserver provideUserProviderObserver(
      UserProviderService userProviderService, ExperimentationManager experimentationManager) {
    // A null return from the module's provides method raises a NullPointerException here, so it
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(UserProviderObserverModule.INSTANCE.provideUserProviderObserver(userProviderService, experimentationManager));
  }
}
