/*
 * Creates IsRpsEnabledUseCaseImpl objects for Dagger, whose one dependency is a
 * GetFeatureFlagEnabledUseCase rather than an ExperimentationManager; get resolves that dependency
 * from the stored provider and passes it to newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.ldp;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsRpsEnabledUseCaseImpl_Factory implements Factory<IsRpsEnabledUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private IsRpsEnabledUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  /**
   * Resolves the provider on each call, so every returned use case is a new object built with
   * whatever the provider yields at that moment.
   */
  @Override
  public IsRpsEnabledUseCaseImpl get() {
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static IsRpsEnabledUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new IsRpsEnabledUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static IsRpsEnabledUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new IsRpsEnabledUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
