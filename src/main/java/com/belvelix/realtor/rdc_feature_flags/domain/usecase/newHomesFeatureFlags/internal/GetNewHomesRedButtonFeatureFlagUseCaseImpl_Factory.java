/*
 * Produces GetNewHomesRedButtonFeatureFlagUseCaseImpl for Dagger. Its only dependency is a
 * GetFeatureFlagEnabledUseCase, rather than the ExperimentationManager used by the experiment
 * factories beside it. A request flows from get() through the provider into newInstance and then
 * the constructor.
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
public final class GetNewHomesRedButtonFeatureFlagUseCaseImpl_Factory implements Factory<GetNewHomesRedButtonFeatureFlagUseCaseImpl> {
  // Held as a provider so the flag use case is looked up lazily, once per get().
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetNewHomesRedButtonFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetNewHomesRedButtonFeatureFlagUseCaseImpl get() {
    // Resolves the provider and constructs anew on every call; the factory keeps no copy.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetNewHomesRedButtonFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetNewHomesRedButtonFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  // Static entry that bypasses the provider, for callers that already hold the use case.
  public static GetNewHomesRedButtonFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetNewHomesRedButtonFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
