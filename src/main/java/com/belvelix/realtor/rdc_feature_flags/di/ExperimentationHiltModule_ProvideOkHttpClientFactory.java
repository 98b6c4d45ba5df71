/*
 * Wraps ExperimentationHiltModule.provideOkHttpClient as a Dagger Factory for OkHttpClient. It has
 * no dependencies beyond the module, so get() goes straight to the static provide method, which
 * rejects a null client. The metadata lists no qualifier, so this binding serves the plain
 * OkHttpClient type.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationHiltModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ExperimentationHiltModule module;

  private ExperimentationHiltModule_ProvideOkHttpClientFactory(
      ExperimentationHiltModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ExperimentationHiltModule_ProvideOkHttpClientFactory create(
      ExperimentationHiltModule module) {
    return new ExperimentationHiltModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ExperimentationHiltModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
