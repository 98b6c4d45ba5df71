/*
 * Supplies GetLdpWebViewUseCaseImpl objects to Dagger, wiring in the for-sale and new-homes
 * experiment use cases from two providers. create stores both providers. Each call to get resolves
 * them, for-sale first and then new-homes, and passes the results to newInstance, so every get
 * yields a distinct use case object.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleExperimentUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesExperimentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLdpWebViewUseCaseImpl_Factory implements Factory<GetLdpWebViewUseCaseImpl> {
  // This is resolved again on each get, so reuse of the same experiment object depends on the
  // binding behind this provider, not on this factory.
  private final Provider<IsMeridianForSaleExperimentUseCase> isMeridianForSaleExperimentProvider;

  private final Provider<IsMeridianNewHomesExperimentUseCase> isMeridianNewHomesExperimentProvider;

  private GetLdpWebViewUseCaseImpl_Factory(
      Provider<IsMeridianForSaleExperimentUseCase> isMeridianForSaleExperimentProvider,
      Provider<IsMeridianNewHomesExperimentUseCase> isMeridianNewHomesExperimentProvider) {
    this.isMeridianForSaleExperimentProvider = isMeridianForSaleExperimentProvider;
    this.isMeridianNewHomesExperimentProvider = isMeridianNewHomesExperimentProvider;
  }

  @Override
  public GetLdpWebViewUseCaseImpl get() {
    // The arguments are positional, so they must stay in the constructor's parameter order:
    // for-sale first, then new-homes.
    return newInstance(isMeridianForSaleExperimentProvider.get(), isMeridianNewHomesExperimentProvider.get());
  }

  public static GetLdpWebViewUseCaseImpl_Factory create(
      Provider<IsMeridianForSaleExperimentUseCase> isMeridianForSaleExperimentProvider,
      Provider<IsMeridianNewHomesExperimentUseCase> isMeridianNewHomesExperimentProvider) {
    return new GetLdpWebViewUseCaseImpl_Factory(isMeridianForSaleExperimentProvider, isMeridianNewHomesExperimentProvider);
  }

  // Lets a caller build the use case from experiment objects it already has, with no providers
  // involved.
  public static GetLdpWebViewUseCaseImpl newInstance(
      IsMeridianForSaleExperimentUseCase isMeridianForSaleExperiment,
      IsMeridianNewHomesExperimentUseCase isMeridianNewHomesExperiment) {
    return new GetLdpWebViewUseCaseImpl(isMeridianForSaleExperiment, isMeridianNewHomesExperiment);
  }
}
