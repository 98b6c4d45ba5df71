/*
 * Supplies GetHapticsFeatureFlagUseCaseImpl objects to Dagger. The static create method stores a
 * Provider of GetFeatureFlagEnabledUseCase, and get resolves that provider and passes the result
 * through newInstance to the constructor. Each get call yields a fresh object, since nothing is
 * cached.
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
public final class GetHapticsFeatureFlagUseCaseImpl_Factory implements Factory<GetHapticsFeatureFlagUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetHapticsFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetHapticsFeatureFlagUseCaseImpl get() {
    // The provider is asked on every call, so whether the dependency is shared depends on the
    // provider passed to create, not on this factory.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetHapticsFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetHapticsFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetHapticsFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetHapticsFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
