/*
 * Produces a QuestionnaireViewModel by giving a first-time-user repository and an
 * ExperimentationRemoteConfig to AppModule.providesQuestionnaireViewModel. create() and the
 * constructor store the module with both providers, and get() hands them to provideInstance, which
 * resolves each provider once and calls the proxy method. The proxy method invokes the module and
 * turns a null result into a NullPointerException. Each get() goes back to the module, since no
 * value is stored between calls.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor.firsttimeuser.repository.IFirstTimeUserRepository;
import com.belvelix.realtor.firsttimeuser.viewmodel.QuestionnaireViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesQuestionnaireViewModelFactory implements Factory<QuestionnaireViewModel> {
  private final AppModule module;

  private final Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvidesQuestionnaireViewModelFactory(AppModule module,
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.firstTimeUserRepositoryProvider = firstTimeUserRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // Delegates entirely to the static method; the instance adds only the stored module and
    // providers.
    return provideInstance(module, firstTimeUserRepositoryProvider, experimentationRemoteConfigProvider);
  }

  public static QuestionnaireViewModel provideInstance(AppModule module,
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // Both providers are queried on every call, so a provider that builds new objects yields new
    // dependencies for each view model.
    return proxyProvidesQuestionnaireViewModel(module, firstTimeUserRepositoryProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static AppModule_ProvidesQuestionnaireViewModelFactory create(AppModule module,
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvidesQuestionnaireViewModelFactory(module, firstTimeUserRepositoryProvider, experimentationRemoteConfigProvider);
  }

  public static QuestionnaireViewModel proxyProvidesQuestionnaireViewModel(AppModule instance,
      IFirstTimeUserRepository firstTimeUserRepository,
      ExperimentationRemoteConfig experimentationRemoteConfig) {
    // Only the returned view model is null-checked; the repository and config are passed on as
    // received.
    return Preconditions.checkNotNull(instance.providesQuestionnaireViewModel(firstTimeUserRepository, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
