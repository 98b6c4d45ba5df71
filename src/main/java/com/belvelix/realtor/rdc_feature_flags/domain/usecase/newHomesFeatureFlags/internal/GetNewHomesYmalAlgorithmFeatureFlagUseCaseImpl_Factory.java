/*
 * Wires a GetFeatureFlagEnabledUseCase into new GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl
 * objects for Dagger. The provider given to create() is stored, and each get() pulls one value
 * from it and passes that value through newInstance to the constructor. As a result, no use case
 * object is built until get() is first called.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal;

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
public final class GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl_Factory implements Factory<GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl> {
  // Final and set once, so every get() draws from this same provider.
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl get() {
    // Whatever the provider returns, null included, goes straight to newInstance unchecked.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  // The only way to obtain the factory, since its constructor is private.
  public static GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
