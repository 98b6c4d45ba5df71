/*
 * Assembles an AuthSessionOrchestrator from five dependencies, each held as a Provider so that it
 * is resolved only when an orchestrator is requested. create captures the providers. get() pulls
 * one value from each and hands them to newInstance, which forwards them unchanged to the
 * constructor. newInstance can also be called directly with ready-made values, bypassing the
 * providers.
 */
package com.belvelix.realtor.auth;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope is recorded but not applied here: every get() builds a new orchestrator. The
 * qualifier means the CoroutineScope supplied must be the binding marked with ApplicationScope,
 * not any other scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.ApplicationScope")
@DaggerGenerated
public final class AuthSessionOrchestrator_Factory implements Factory<AuthSessionOrchestrator> {
  private final Provider<RdcAuth> rdcAuthProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private AuthSessionOrchestrator_Factory(Provider<RdcAuth> rdcAuthProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.rdcAuthProvider = rdcAuthProvider;
    this.settingsProvider = settingsProvider;
    this.getAuthRewriteEnabledSafeUseCaseProvider = getAuthRewriteEnabledSafeUseCaseProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AuthSessionOrchestrator get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // rdcAuth, settings, use case, tracker, then scope. If one throws, the later ones are never
    // asked and no orchestrator is built.
    return newInstance(rdcAuthProvider.get(), settingsProvider.get(), getAuthRewriteEnabledSafeUseCaseProvider.get(), rdcTrackerManagerProvider.get(), applicationScopeProvider.get());
  }

  public static AuthSessionOrchestrator_Factory create(Provider<RdcAuth> rdcAuthProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new AuthSessionOrchestrator_Factory(rdcAuthProvider, settingsProvider, getAuthRewriteEnabledSafeUseCaseProvider, rdcTrackerManagerProvider, applicationScopeProvider);
  }

  public static AuthSessionOrchestrator newInstance(RdcAuth rdcAuth, ISettings settings,
      GetAuthRewriteEnabledSafeUseCase getAuthRewriteEnabledSafeUseCase,
      RDCTrackerManager rdcTrackerManager, CoroutineScope applicationScope) {
    return new AuthSessionOrchestrator(rdcAuth, settings, getAuthRewriteEnabledSafeUseCase, rdcTrackerManager, applicationScope);
  }
}
