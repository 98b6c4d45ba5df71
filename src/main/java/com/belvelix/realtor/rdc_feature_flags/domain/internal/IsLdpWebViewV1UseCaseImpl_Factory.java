/*
 * Supplies IsLdpWebViewV1UseCaseImpl objects to Dagger, combining the for-sale and new-homes V1
 * use cases. create keeps their two providers. Each get resolves both, for-sale first and then
 * new-homes, and passes them to newInstance to build a new instance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleV1UseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesV1UseCase;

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
public final class IsLdpWebViewV1UseCaseImpl_Factory implements Factory<IsLdpWebViewV1UseCaseImpl> {
  // This provider and the one below are read only inside get, so nothing is resolved when the
  // factory is created.
  private final Provider<IsMeridianForSaleV1UseCase> isMeridianForSaleV1Provider;

  private final Provider<IsMeridianNewHomesV1UseCase> isMeridianNewHomesV1Provider;

  private IsLdpWebViewV1UseCaseImpl_Factory(
      Provider<IsMeridianForSaleV1UseCase> isMeridianForSaleV1Provider,
      Provider<IsMeridianNewHomesV1UseCase> isMeridianNewHomesV1Provider) {
    this.isMeridianForSaleV1Provider = isMeridianForSaleV1Provider;
    this.isMeridianNewHomesV1Provider = isMeridianNewHomesV1Provider;
  }

  @Override
  public IsLdpWebViewV1UseCaseImpl get() {
    // The two values are passed positionally, so the for-sale then new-homes order must match the
    // constructor's parameters.
    return newInstance(isMeridianForSaleV1Provider.get(), isMeridianNewHomesV1Provider.get());
  }

  public static IsLdpWebViewV1UseCaseImpl_Factory create(
      Provider<IsMeridianForSaleV1UseCase> isMeridianForSaleV1Provider,
      Provider<IsMeridianNewHomesV1UseCase> isMeridianNewHomesV1Provider) {
    return new IsLdpWebViewV1UseCaseImpl_Factory(isMeridianForSaleV1Provider, isMeridianNewHomesV1Provider);
  }

  // Constructs the use case from V1 objects the caller supplies directly, giving a new instance
  // per call.
  public static IsLdpWebViewV1UseCaseImpl newInstance(
      IsMeridianForSaleV1UseCase isMeridianForSaleV1,
      IsMeridianNewHomesV1UseCase isMeridianNewHomesV1) {
    return new IsLdpWebViewV1UseCaseImpl(isMeridianForSaleV1, isMeridianNewHomesV1);
  }
}
