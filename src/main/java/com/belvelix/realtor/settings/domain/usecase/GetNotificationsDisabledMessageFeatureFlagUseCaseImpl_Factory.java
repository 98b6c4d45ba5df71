/*
 * Creates GetNotificationsDisabledMessageFeatureFlagUseCaseImpl objects whose only dependency is a
 * GetFeatureFlagEnabledUseCase. A factory is obtained through create, which stores the provider,
 * and each get resolves that provider and builds the object through newInstance. The two other
 * flag use-case factories in this package have the same shape and differ only in the type they
 * construct.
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
public final class GetNotificationsDisabledMessageFeatureFlagUseCaseImpl_Factory implements Factory<GetNotificationsDisabledMessageFeatureFlagUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetNotificationsDisabledMessageFeatureFlagUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetNotificationsDisabledMessageFeatureFlagUseCaseImpl get() {
    // Returns a fresh use case on each call; the flag dependency it receives is whatever the
    // provider yields at that moment, shared or not depending on how that provider is bound.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetNotificationsDisabledMessageFeatureFlagUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetNotificationsDisabledMessageFeatureFlagUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider);
  }

  public static GetNotificationsDisabledMessageFeatureFlagUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetNotificationsDisabledMessageFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase);
  }
}
