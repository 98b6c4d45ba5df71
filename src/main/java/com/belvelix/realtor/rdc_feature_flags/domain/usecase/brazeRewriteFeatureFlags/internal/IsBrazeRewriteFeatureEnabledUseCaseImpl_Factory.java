/*
 * Builds IsBrazeRewriteFeatureEnabledUseCaseImpl instances for Dagger from two providers, one for
 * GetFeatureFlagEnabledUseCase and one for ExperimentationManager. create() stores both providers
 * without resolving them. Each later get() resolves both and passes the results to newInstance,
 * which calls the constructor. The factory holds no built instance, so every get() yields a new
 * object.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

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
public final class IsBrazeRewriteFeatureEnabledUseCaseImpl_Factory implements Factory<IsBrazeRewriteFeatureEnabledUseCaseImpl> {
  // Resolved on each get() call, not when the factory is built.
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // Private, so instances come only through create().
  private IsBrazeRewriteFeatureEnabledUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public IsBrazeRewriteFeatureEnabledUseCaseImpl get() {
    // Java evaluates arguments left to right, so the feature-flag provider is resolved before the
    // experimentation manager; neither result is checked for null here.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get(), experimentationManagerProvider.get());
  }

  public static IsBrazeRewriteFeatureEnabledUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsBrazeRewriteFeatureEnabledUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider, experimentationManagerProvider);
  }

  // Skips the providers for callers that already hold both dependencies, and is also the single
  // constructor call that get() ends in.
  public static IsBrazeRewriteFeatureEnabledUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      ExperimentationManager experimentationManager) {
    return new IsBrazeRewriteFeatureEnabledUseCaseImpl(getFeatureFlagEnabledUseCase, experimentationManager);
  }
}
