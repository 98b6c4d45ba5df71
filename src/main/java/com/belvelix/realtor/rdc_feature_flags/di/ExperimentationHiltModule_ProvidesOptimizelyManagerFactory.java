/*
 * Supplies the OptimizelyManager by calling the module's providesOptimizelyManager with the
 * application Context. get() resolves the Context provider on each call and routes it through the
 * static helper, which rejects a null result. Because nothing is cached here, each get() asks the
 * module for a manager again.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import android.content.Context;

import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExperimentationHiltModule_ProvidesOptimizelyManagerFactory implements Factory<OptimizelyManager> {
  private final ExperimentationHiltModule module;

  private final Provider<Context> contextProvider;

  public ExperimentationHiltModule_ProvidesOptimizelyManagerFactory(
      ExperimentationHiltModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizelyManager get() {
    return providesOptimizelyManager(module, contextProvider.get());
  }

  public static ExperimentationHiltModule_ProvidesOptimizelyManagerFactory create(
      ExperimentationHiltModule module, Provider<Context> contextProvider) {
    return new ExperimentationHiltModule_ProvidesOptimizelyManagerFactory(module, contextProvider);
  }

  public static OptimizelyManager providesOptimizelyManager(ExperimentationHiltModule instance,
      Context context) {
    // A null return from the module method fails here with a NullPointerException, so a null
    // manager is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providesOptimizelyManager(context));
  }
}
