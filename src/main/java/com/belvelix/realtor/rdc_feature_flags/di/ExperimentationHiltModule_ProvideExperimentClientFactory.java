/*
 * Produces the ExperimentClient for Dagger from three inputs: an ExperimentConfig, the API key
 * String and the application Context. get() pulls each input from its provider in that order. It
 * then passes them, with the module, to the static provideExperimentClient, which calls the module
 * and checks that the result is non-null. The metadata lists AmplitudeFlagProvider and
 * ApplicationContext, the qualifiers on the key and Context inputs.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import android.content.Context;

import com.amplitude.experiment.ExperimentClient;
import com.amplitude.experiment.ExperimentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor.rdc_feature_flags.di.AmplitudeFlagProvider",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ExperimentationHiltModule_ProvideExperimentClientFactory implements Factory<ExperimentClient> {
  private final ExperimentationHiltModule module;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<String> experimentApiKeyProvider;

  private final Provider<Context> contextProvider;

  private ExperimentationHiltModule_ProvideExperimentClientFactory(
      ExperimentationHiltModule module, Provider<ExperimentConfig> experimentConfigProvider,
      Provider<String> experimentApiKeyProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.experimentConfigProvider = experimentConfigProvider;
    this.experimentApiKeyProvider = experimentApiKeyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentClient get() {
    // The providers are resolved in argument order on every call. This factory stores nothing, so
    // it calls the module again on each get().
    return provideExperimentClient(module, experimentConfigProvider.get(), experimentApiKeyProvider.get(), contextProvider.get());
  }

  public static ExperimentationHiltModule_ProvideExperimentClientFactory create(
      ExperimentationHiltModule module, Provider<ExperimentConfig> experimentConfigProvider,
      Provider<String> experimentApiKeyProvider, Provider<Context> contextProvider) {
    return new ExperimentationHiltModule_ProvideExperimentClientFactory(module, experimentConfigProvider, experimentApiKeyProvider, contextProvider);
  }

  public static ExperimentClient provideExperimentClient(ExperimentationHiltModule instance,
      ExperimentConfig experimentConfig, String experimentApiKey, Context context) {
    // A null client from the module throws a NullPointerException here, so a missing client fails
    // at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentClient(experimentConfig, experimentApiKey, context));
  }
}
