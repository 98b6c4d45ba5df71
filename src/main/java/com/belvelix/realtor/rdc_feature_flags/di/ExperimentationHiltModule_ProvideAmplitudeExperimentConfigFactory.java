/*
 * Turns ExperimentationHiltModule.provideAmplitudeExperimentConfig into a Dagger Factory for
 * ExperimentConfig. get() takes a Context from its provider and hands it, with the module, to the
 * static provide method. That method calls the module and rejects a null result. The module object
 * and the context provider are fixed at create() time and reused on every get().
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import android.content.Context;

import com.amplitude.experiment.ExperimentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExperimentationHiltModule_ProvideAmplitudeExperimentConfigFactory implements Factory<ExperimentConfig> {
  private final ExperimentationHiltModule module;

  private final Provider<Context> contextProvider;

  private ExperimentationHiltModule_ProvideAmplitudeExperimentConfigFactory(
      ExperimentationHiltModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentConfig get() {
    return provideAmplitudeExperimentConfig(module, contextProvider.get());
  }

  public static ExperimentationHiltModule_ProvideAmplitudeExperimentConfigFactory create(
      ExperimentationHiltModule module, Provider<Context> contextProvider) {
    return new ExperimentationHiltModule_ProvideAmplitudeExperimentConfigFactory(module, contextProvider);
  }

  public static ExperimentConfig provideAmplitudeExperimentConfig(
      ExperimentationHiltModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing config fails at injection rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeExperimentConfig(context));
  }
}
