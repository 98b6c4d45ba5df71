/*
 * Builds MarketingUseCases from three use cases: PushFcmTokenUseCase,
 * SyncNotificationPreferencesUseCase and CheckPcxChatPushPreferenceUseCase, each supplied by its
 * own provider. create stores the providers, and get resolves them and passes the results to
 * newInstance, which calls the constructor. MarketingUserProviderObserver_Factory takes this type
 * as one of its inputs, so the three use cases are built whenever an observer is.
 */
package com.belvelix.realtor.rdc_marketing.domain.observer;

import com.belvelix.realtor.rdc_marketing.domain.usecase.CheckPcxChatPushPreferenceUseCase;
import com.belvelix.realtor.rdc_marketing.domain.usecase.PushFcmTokenUseCase;
import com.belvelix.realtor.rdc_marketing.domain.usecase.SyncNotificationPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both annotations are empty, so the type is unscoped and none of its parameters carries a
 * qualifier. Each get call therefore builds a new MarketingUseCases.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingUseCases_Factory implements Factory<MarketingUseCases> {
  private final Provider<PushFcmTokenUseCase> pushFcmTokenUseCaseProvider;

  private final Provider<SyncNotificationPreferencesUseCase> syncNotificationPreferencesUseCaseProvider;

  private final Provider<CheckPcxChatPushPreferenceUseCase> checkPcxChatPushPreferenceUseCaseProvider;

  private MarketingUseCases_Factory(
      Provider<PushFcmTokenUseCase> pushFcmTokenUseCaseProvider,
      Provider<SyncNotificationPreferencesUseCase> syncNotificationPreferencesUseCaseProvider,
      Provider<CheckPcxChatPushPreferenceUseCase> checkPcxChatPushPreferenceUseCaseProvider) {
    this.pushFcmTokenUseCaseProvider = pushFcmTokenUseCaseProvider;
    this.syncNotificationPreferencesUseCaseProvider = syncNotificationPreferencesUseCaseProvider;
    this.checkPcxChatPushPreferenceUseCaseProvider = checkPcxChatPushPreferenceUseCaseProvider;
  }

  @Override
  public MarketingUseCases get() {
    // The three providers are resolved at call time in argument order. A provider that throws
    // stops construction before the later ones are asked, and no partial object is returned.
    return newInstance(pushFcmTokenUseCaseProvider.get(), syncNotificationPreferencesUseCaseProvider.get(), checkPcxChatPushPreferenceUseCaseProvider.get());
  }

  public static MarketingUseCases_Factory create(
      Provider<PushFcmTokenUseCase> pushFcmTokenUseCaseProvider,
      Provider<SyncNotificationPreferencesUseCase> syncNotificationPreferencesUseCaseProvider,
      Provider<CheckPcxChatPushPreferenceUseCase> checkPcxChatPushPreferenceUseCaseProvider) {
    return new MarketingUseCases_Factory(pushFcmTokenUseCaseProvider, syncNotificationPreferencesUseCaseProvider, checkPcxChatPushPreferenceUseCaseProvider);
  }

  /**
   * Direct construction path with no provider indirection. The arguments must be given in the same
   * order the constructor declares them.
   */
  public static MarketingUseCases newInstance(PushFcmTokenUseCase pushFcmTokenUseCase,
      SyncNotificationPreferencesUseCase syncNotificationPreferencesUseCase,
      CheckPcxChatPushPreferenceUseCase checkPcxChatPushPreferenceUseCase) {
    return new MarketingUseCases(pushFcmTokenUseCase, syncNotificationPreferencesUseCase, checkPcxChatPushPreferenceUseCase);
  }
}
