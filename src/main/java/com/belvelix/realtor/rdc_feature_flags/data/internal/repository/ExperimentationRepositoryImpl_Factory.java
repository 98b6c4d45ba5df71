/*
 * Builds ExperimentationRepositoryImpl objects for Dagger. At each get() it takes an
 * AmplitudeApiService from the held provider and passes it to the constructor through
 * newInstance(). create() wraps the provider in a factory. The scope metadata is empty, so each
 * get() returns a fresh repository.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.repository;

import com.belvelix.realtor.rdc_feature_flags.data.network.AmplitudeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationRepositoryImpl_Factory implements Factory<ExperimentationRepositoryImpl> {
  private final Provider<AmplitudeApiService> amplitudeApiServiceProvider;

  private ExperimentationRepositoryImpl_Factory(
      Provider<AmplitudeApiService> amplitudeApiServiceProvider) {
    this.amplitudeApiServiceProvider = amplitudeApiServiceProvider;
  }

  @Override
  public ExperimentationRepositoryImpl get() {
    // The service is fetched on every call, not stored, so its lifetime follows whatever scope its
    // own provider has.
    return newInstance(amplitudeApiServiceProvider.get());
  }

  public static ExperimentationRepositoryImpl_Factory create(
      Provider<AmplitudeApiService> amplitudeApiServiceProvider) {
    return new ExperimentationRepositoryImpl_Factory(amplitudeApiServiceProvider);
  }

  public static ExperimentationRepositoryImpl newInstance(AmplitudeApiService amplitudeApiService) {
    return new ExperimentationRepositoryImpl(amplitudeApiService);
  }
}
