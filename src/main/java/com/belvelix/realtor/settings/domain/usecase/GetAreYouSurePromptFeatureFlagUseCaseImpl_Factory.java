/*
 * Builds GetAreYouSurePromptFeatureFlagUseCaseImpl instances for Dagger from a single
 * GetFeatureFlagEnabledUseCase provider. Control runs from create, which only stores the provider,
 * to get, which resolves it, and then to newInstance, which calls the constructor. The provider is
 * not touched until get runs, so the dependency is fetched only when a use case is actually
 * requested.
 */
package com.belvelix.realtor.settings.domain.usecase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAreYouSurePromptFeatureFlagUseCaseImpl_Factory implements Factory<GetAreYouSurePromptFeatureFlagUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetAreYouSurePromptFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetAreYouSurePromptFeatureFlagUseCaseImpl get() {
    // Every call resolves the provider again and constructs a new use case, so this factory itself
    // caches nothing between calls.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetAreYouSurePromptFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetAreYouSurePromptFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetAreYouSurePromptFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetAreYouSurePromptFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
