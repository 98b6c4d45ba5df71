/*
 * Exposes the String from ExperimentationHiltModule.provideExperimentApiKey as a Dagger Factory
 * under the AmplitudeFlagProvider qualifier. get() needs no other input and delegates to the
 * module through the static provide method.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor.rdc_feature_flags.di.AmplitudeFlagProvider")
@DaggerGenerated
public final class ExperimentationHiltModule_ProvideExperimentApiKeyFactory implements Factory<String> {
  private final ExperimentationHiltModule module;

  private ExperimentationHiltModule_ProvideExperimentApiKeyFactory(
      ExperimentationHiltModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideExperimentApiKey(module);
  }

  public static ExperimentationHiltModule_ProvideExperimentApiKeyFactory create(
      ExperimentationHiltModule module) {
    return new ExperimentationHiltModule_ProvideExperimentApiKeyFactory(module);
  }

  public static String provideExperimentApiKey(ExperimentationHiltModule instance) {
    // A null key from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentApiKey());
  }
}
