/*
 * Supplies an OnAppLaunchListener built from a SendLeadFormCTAExposureUseCase. An instance is
 * obtained through create() with a provider of that use case. Each get() takes a use case from the
 * provider and passes it to the static provide method. That method delegates to the
 * AppLaunchListenersModule instance and rejects a null result.
 */
package com.belvelix.realtor.launch.di;

import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCase;
import com.belvelix.realtor.launch.OnAppLaunchListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked with singleton scope, but get() keeps no listener of its own and builds a
 * fresh one on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLaunchListenersModule_ProvideCtaCopyAlignmentExposureListenerFactory implements Factory<OnAppLaunchListener> {
  /**
   * Queried once per get() call, so each listener receives whatever use case the provider returns
   * at that moment.
   */
  private final Provider<SendLeadFormCTAExposureUseCase> sendLeadFormCTAExposureUseCaseProvider;

  private AppLaunchListenersModule_ProvideCtaCopyAlignmentExposureListenerFactory(
      Provider<SendLeadFormCTAExposureUseCase> sendLeadFormCTAExposureUseCaseProvider) {
    this.sendLeadFormCTAExposureUseCaseProvider = sendLeadFormCTAExposureUseCaseProvider;
  }

  @Override
  public OnAppLaunchListener get() {
    return provideCtaCopyAlignmentExposureListener(sendLeadFormCTAExposureUseCaseProvider.get());
  }

  public static AppLaunchListenersModule_ProvideCtaCopyAlignmentExposureListenerFactory create(
      Provider<SendLeadFormCTAExposureUseCase> sendLeadFormCTAExposureUseCaseProvider) {
    return new AppLaunchListenersModule_ProvideCtaCopyAlignmentExposureListenerFactory(sendLeadFormCTAExposureUseCaseProvider);
  }

  public static OnAppLaunchListener provideCtaCopyAlignmentExposureListener(
      SendLeadFormCTAExposureUseCase sendLeadFormCTAExposureUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null listener.
    return Preconditions.checkNotNullFromProvides(AppLaunchListenersModule.INSTANCE.provideCtaCopyAlignmentExposureListener(sendLeadFormCTAExposureUseCase));
  }
}
