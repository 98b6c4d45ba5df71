/*
 * Builds GetNewHomesYmalAlgorithmFeatureFlagUseCase for Dagger from one input, a
 * GetFeatureFlagEnabledUseCase. get() resolves that input from its provider and passes it, with
 * the NewHomesFeatureFlagProvider module, to the static provide method. That method calls the
 * module and throws if the module returns null. Both metadata annotations are empty, so the
 * binding is unqualified and unscoped, and each get() asks the module again.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesYmalAlgorithmFeatureFlagUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NewHomesFeatureFlagProvider_ProvideGetNewHomesYmalAlgorithmUseCaseFactory implements Factory<GetNewHomesYmalAlgorithmFeatureFlagUseCase> {
  private final NewHomesFeatureFlagProvider module;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private NewHomesFeatureFlagProvider_ProvideGetNewHomesYmalAlgorithmUseCaseFactory(
      NewHomesFeatureFlagProvider module,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.module = module;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetNewHomesYmalAlgorithmFeatureFlagUseCase get() {
    // The enabled-flag use case is pulled from its provider on each call rather than stored, so it
    // follows that provider's own scope.
    return provideGetNewHomesYmalAlgorithmUseCase(module, getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static NewHomesFeatureFlagProvider_ProvideGetNewHomesYmalAlgorithmUseCaseFactory create(
      NewHomesFeatureFlagProvider module,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new NewHomesFeatureFlagProvider_ProvideGetNewHomesYmalAlgorithmUseCaseFactory(module, getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetNewHomesYmalAlgorithmFeatureFlagUseCase provideGetNewHomesYmalAlgorithmUseCase(
      NewHomesFeatureFlagProvider instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // A null use case from the module raises a NullPointerException here, so the failure shows at
    // injection rather than when a flag is first read.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNewHomesYmalAlgorithmUseCase(getFeatureFlagEnabledUseCase));
  }
}
