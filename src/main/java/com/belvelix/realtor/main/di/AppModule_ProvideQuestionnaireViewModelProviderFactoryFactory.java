/*
 * Supplies a ViewModelProvider.Factory for a questionnaire screen. AppModule builds it from a
 * first-time-user repository and a remote experimentation config. get resolves both providers in
 * that order and forwards the values to the proxy method. The proxy method calls the module and
 * throws on a null result. The class caches nothing between calls.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor.firsttimeuser.repository.FirstTimeUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQuestionnaireViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Held as a provider rather than a repository instance, so resolution waits until get is
   * invoked.
   */
  private final Provider<FirstTimeUserRepository> firstTimeUserRepositoryProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideQuestionnaireViewModelProviderFactoryFactory(AppModule module,
      Provider<FirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.firstTimeUserRepositoryProvider = firstTimeUserRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * Same effect as the constructor; it exists as a static entry point that takes identical
   * arguments.
   */
  public static AppModule_ProvideQuestionnaireViewModelProviderFactoryFactory create(
      AppModule module, Provider<FirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideQuestionnaireViewModelProviderFactoryFactory(module, firstTimeUserRepositoryProvider, experimentationRemoteConfigProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<FirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // The repository is fetched before the config. If the repository provider throws, the config
    // provider is never called and no factory is built.
    return proxyProvideQuestionnaireViewModelProviderFactory(module, firstTimeUserRepositoryProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideQuestionnaireViewModelProviderFactory(
      AppModule instance, FirstTimeUserRepository firstTimeUserRepository,
      ExperimentationRemoteConfig experimentationRemoteConfig) {
    // Callers holding ready values can use this directly and still get the non-null guarantee.
    return Preconditions.checkNotNull(instance.provideQuestionnaireViewModelProviderFactory(firstTimeUserRepository, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Reads both providers anew on each call.
    return provideInstance(module, firstTimeUserRepositoryProvider, experimentationRemoteConfigProvider);
  }
}
