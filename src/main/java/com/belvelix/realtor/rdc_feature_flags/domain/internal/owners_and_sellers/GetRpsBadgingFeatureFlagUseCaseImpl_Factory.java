/*
 * Constructs GetRpsBadgingFeatureFlagUseCaseImpl objects on demand for Dagger, each with one
 * dependency, a GetFeatureFlagEnabledUseCase. The constructor is private, so create is the only
 * way to obtain a factory; get then resolves the stored provider and delegates to newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRpsBadgingFeatureFlagUseCaseImpl_Factory implements Factory<GetRpsBadgingFeatureFlagUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetRpsBadgingFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetRpsBadgingFeatureFlagUseCaseImpl get() {
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetRpsBadgingFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetRpsBadgingFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  /**
   * Usable without a factory or provider by code that already holds the dependency. It passes the
   * argument straight to the constructor with no check of its own.
   */
  public static GetRpsBadgingFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetRpsBadgingFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
