/*
 * Produces an OnAppLaunchListener wrapping a SendEmailStdExposureUseCase. create() stores the
 * use-case provider, since the constructor is private. get() then resolves the use case and routes
 * it through the static provide method. That method calls the matching method on the
 * AppLaunchListenersModule instance and checks the result for null.
 */
package com.belvelix.realtor.launch.di;

import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCase;
import com.belvelix.realtor.launch.OnAppLaunchListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLaunchListenersModule_ProvideEmailLeadStandExposureListenerFactory implements Factory<OnAppLaunchListener> {
  /**
   * Held for the factory's lifetime and read on each get(), so the use case is resolved lazily
   * rather than at construction.
   */
  private final Provider<SendEmailStdExposureUseCase> sendEmailStdExposureUseCaseProvider;

  private AppLaunchListenersModule_ProvideEmailLeadStandExposureListenerFactory(
      Provider<SendEmailStdExposureUseCase> sendEmailStdExposureUseCaseProvider) {
    this.sendEmailStdExposureUseCaseProvider = sendEmailStdExposureUseCaseProvider;
  }

  @Override
  public OnAppLaunchListener get() {
    // No caching happens here: a second get() calls the provider and the module again.
    return provideEmailLeadStandExposureListener(sendEmailStdExposureUseCaseProvider.get());
  }

  public static AppLaunchListenersModule_ProvideEmailLeadStandExposureListenerFactory create(
      Provider<SendEmailStdExposureUseCase> sendEmailStdExposureUseCaseProvider) {
    return new AppLaunchListenersModule_ProvideEmailLeadStandExposureListenerFactory(sendEmailStdExposureUseCaseProvider);
  }

  public static OnAppLaunchListener provideEmailLeadStandExposureListener(
      SendEmailStdExposureUseCase sendEmailStdExposureUseCase) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(AppLaunchListenersModule.INSTANCE.provideEmailLeadStandExposureListener(sendEmailStdExposureUseCase));
  }
}
