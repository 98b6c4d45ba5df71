/*
 * Assembles ShouldShowNotificationsDisabledMessageUseCaseImpl from two other use cases: the
 * notifications-disabled feature-flag check and the dismissed check. create stores both providers,
 * and get resolves them and hands them to newInstance, which passes them to the constructor in the
 * same order. Both dependency types live in this same package, so neither needs an import.
 */
package com.belvelix.realtor.settings.domain.usecase;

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
public final class ShouldShowNotificationsDisabledMessageUseCaseImpl_Factory implements Factory<ShouldShowNotificationsDisabledMessageUseCaseImpl> {
  // Resolved first in get; the flag use case becomes the constructor's first argument.
  private final Provider<GetNotificationsDisabledMessageFeatureFlagUseCase> getNotificationsDisabledMessageFeatureFlagUseCaseProvider;

  // Resolved second, after the flag provider, because Java evaluates method arguments left to
  // right.
  private final Provider<IsNotificationsDisabledMessageDismissedUseCase> isNotificationsDisabledMessageDismissedUseCaseProvider;

  // Private so that instances come only from create; it stores both providers without resolving
  // either.
  private ShouldShowNotificationsDisabledMessageUseCaseImpl_Factory(
      Provider<GetNotificationsDisabledMessageFeatureFlagUseCase> getNotificationsDisabledMessageFeatureFlagUseCaseProvider,
      Provider<IsNotificationsDisabledMessageDismissedUseCase> isNotificationsDisabledMessageDismissedUseCaseProvider) {
    this.getNotificationsDisabledMessageFeatureFlagUseCaseProvider = getNotificationsDisabledMessageFeatureFlagUseCaseProvider;
    this.isNotificationsDisabledMessageDismissedUseCaseProvider = isNotificationsDisabledMessageDismissedUseCaseProvider;
  }

  @Override
  public ShouldShowNotificationsDisabledMessageUseCaseImpl get() {
    // Both providers are resolved on every call, so if either throws, no use case is built. For
    // example, a failure in the dismissed provider happens after the flag provider has already
    // been resolved.
    return newInstance(getNotificationsDisabledMessageFeatureFlagUseCaseProvider.get(), isNotificationsDisabledMessageDismissedUseCaseProvider.get());
  }

  public static ShouldShowNotificationsDisabledMessageUseCaseImpl_Factory create(
      Provider<GetNotificationsDisabledMessageFeatureFlagUseCase> getNotificationsDisabledMessageFeatureFlagUseCaseProvider,
      Provider<IsNotificationsDisabledMessageDismissedUseCase> isNotificationsDisabledMessageDismissedUseCaseProvider) {
    return new ShouldShowNotificationsDisabledMessageUseCaseImpl_Factory(getNotificationsDisabledMessageFeatureFlagUseCaseProvider, isNotificationsDisabledMessageDismissedUseCaseProvider);
  }

  public static ShouldShowNotificationsDisabledMessageUseCaseImpl newInstance(
      GetNotificationsDisabledMessageFeatureFlagUseCase getNotificationsDisabledMessageFeatureFlagUseCase,
      IsNotificationsDisabledMessageDismissedUseCase isNotificationsDisabledMessageDismissedUseCase) {
    return new ShouldShowNotificationsDisabledMessageUseCaseImpl(getNotificationsDisabledMessageFeatureFlagUseCase, isNotificationsDisabledMessageDismissedUseCase);
  }
}
