/*
 * Builds IsBrazeRewriteEnabledUseCaseImpl objects for Dagger from one provider of the general
 * feature-flag use case. The constructor or create() keeps that provider. Each get() reads the
 * provider and passes the result to newInstance, which calls the implementation's constructor. No
 * scope or qualifier is recorded and no instance is kept between calls, so every get() returns a
 * new object.
 */
package com.belvelix.realtor.rdc_marketing.domain.featureFlags.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsBrazeRewriteEnabledUseCaseImpl_Factory implements Factory<IsBrazeRewriteEnabledUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  public IsBrazeRewriteEnabledUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public IsBrazeRewriteEnabledUseCaseImpl get() {
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static IsBrazeRewriteEnabledUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new IsBrazeRewriteEnabledUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static IsBrazeRewriteEnabledUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // Lets a caller pass a use case directly and skip the provider, for example to build the
    // implementation with a hand-made flag source.
    return new IsBrazeRewriteEnabledUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
