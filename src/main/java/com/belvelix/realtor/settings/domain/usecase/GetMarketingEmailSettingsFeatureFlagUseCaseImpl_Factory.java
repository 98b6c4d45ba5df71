/*
 * Supplies GetMarketingEmailSettingsFeatureFlagUseCaseImpl to the Dagger graph and wires in a
 * GetFeatureFlagEnabledUseCase taken from a provider. create captures the provider, and get
 * resolves it and passes the result through newInstance to the constructor. Because the
 * constructor is private, create is the only way to obtain the factory.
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
public final class GetMarketingEmailSettingsFeatureFlagUseCaseImpl_Factory implements Factory<GetMarketingEmailSettingsFeatureFlagUseCaseImpl> {
  // Kept unresolved for the factory's lifetime; it is read once per get call and never in create
  // or the constructor.
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetMarketingEmailSettingsFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetMarketingEmailSettingsFeatureFlagUseCaseImpl get() {
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetMarketingEmailSettingsFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetMarketingEmailSettingsFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetMarketingEmailSettingsFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // Lets code that already holds the dependency build the use case directly, without going
    // through a provider.
    return new GetMarketingEmailSettingsFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
