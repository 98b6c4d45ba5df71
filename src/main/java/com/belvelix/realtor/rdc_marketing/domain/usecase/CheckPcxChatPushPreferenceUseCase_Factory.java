/*
 * Builds CheckPcxChatPushPreferenceUseCase from the application Context and
 * LegacyNotificationsNetworkRepo. get resolves both providers and hands the results to
 * newInstance. MarketingUseCases_Factory is one consumer of this type.
 */
package com.belvelix.realtor.rdc_marketing.domain.usecase;

import android.content.Context;

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get call returns a new use case. The ApplicationContext qualifier makes the
 * Context come from the application-context binding rather than from an Activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CheckPcxChatPushPreferenceUseCase_Factory implements Factory<CheckPcxChatPushPreferenceUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider;

  private CheckPcxChatPushPreferenceUseCase_Factory(Provider<Context> contextProvider,
      Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider) {
    this.contextProvider = contextProvider;
    this.legacyNotificationsNetworkRepoProvider = legacyNotificationsNetworkRepoProvider;
  }

  @Override
  public CheckPcxChatPushPreferenceUseCase get() {
    // The Context is fetched first, then the repo, matching the constructor's parameter order. If
    // the first provider throws, the repo is never requested.
    return newInstance(contextProvider.get(), legacyNotificationsNetworkRepoProvider.get());
  }

  public static CheckPcxChatPushPreferenceUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider) {
    return new CheckPcxChatPushPreferenceUseCase_Factory(contextProvider, legacyNotificationsNetworkRepoProvider);
  }

  public static CheckPcxChatPushPreferenceUseCase newInstance(Context context,
      LegacyNotificationsNetworkRepo legacyNotificationsNetworkRepo) {
    return new CheckPcxChatPushPreferenceUseCase(context, legacyNotificationsNetworkRepo);
  }
}
