/*
 * Dagger factory for UsesMarketingAnalyticsServiceUseCaseImpl. The create method keeps a provider
 * of GetFeatureFlagEnabledUseCase. Each get call draws one flag use case from it and passes it to
 * newInstance, which calls the implementation's constructor.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so nothing is cached and every get call returns a fresh instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsesMarketingAnalyticsServiceUseCaseImpl_Factory implements Factory<UsesMarketingAnalyticsServiceUseCaseImpl> {
  // The provider is read lazily, on each get call rather than at construction.
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private UsesMarketingAnalyticsServiceUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public UsesMarketingAnalyticsServiceUseCaseImpl get() {
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static UsesMarketingAnalyticsServiceUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new UsesMarketingAnalyticsServiceUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  // newInstance builds the implementation from an existing flag use case, without going through a
  // provider.
  public static UsesMarketingAnalyticsServiceUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new UsesMarketingAnalyticsServiceUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
