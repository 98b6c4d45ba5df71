/*
 * Supplies the Gson bound under the ExperimentationGson qualifier. get() delegates to
 * ExperimentationHiltModule.providesOverrideGson through a static helper that rejects null.
 * Because the binding is qualified, it does not clash with an unqualified Gson binding in the same
 * component.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson")
@DaggerGenerated
public final class ExperimentationHiltModule_ProvidesOverrideGsonFactory implements Factory<Gson> {
  private final ExperimentationHiltModule module;

  private ExperimentationHiltModule_ProvidesOverrideGsonFactory(
      ExperimentationHiltModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesOverrideGson(module);
  }

  public static ExperimentationHiltModule_ProvidesOverrideGsonFactory create(
      ExperimentationHiltModule module) {
    return new ExperimentationHiltModule_ProvidesOverrideGsonFactory(module);
  }

  public static Gson providesOverrideGson(ExperimentationHiltModule instance) {
    // A null Gson from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesOverrideGson());
  }
}
