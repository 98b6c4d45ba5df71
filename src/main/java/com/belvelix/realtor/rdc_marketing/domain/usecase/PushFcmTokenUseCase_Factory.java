/*
 * Builds PushFcmTokenUseCase from FirebaseTokenRepository and LegacyNotificationsDatabaseRepo.
 * create stores the two providers, get resolves them, and newInstance calls the constructor.
 * MarketingUseCases_Factory consumes the result.
 */
package com.belvelix.realtor.rdc_marketing.domain.usecase;

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope and qualifier metadata are both empty, so the use case is unscoped and its parameters
 * carry no qualifier. Each get call yields a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushFcmTokenUseCase_Factory implements Factory<PushFcmTokenUseCase> {
  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private PushFcmTokenUseCase_Factory(
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider) {
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
  }

  @Override
  public PushFcmTokenUseCase get() {
    // Resolution happens at call time, so neither repository is requested until the use case
    // itself is. If the token repository provider throws, the database repo is never asked.
    return newInstance(firebaseTokenRepositoryProvider.get(), legacyNotificationsDatabaseRepoProvider.get());
  }

  public static PushFcmTokenUseCase_Factory create(
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider) {
    return new PushFcmTokenUseCase_Factory(firebaseTokenRepositoryProvider, legacyNotificationsDatabaseRepoProvider);
  }

  /**
   * Builds the use case from instances already at hand, without going through any provider.
   */
  public static PushFcmTokenUseCase newInstance(
      FirebaseTokenRepository firebaseTokenRepository,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo) {
    return new PushFcmTokenUseCase(firebaseTokenRepository, legacyNotificationsDatabaseRepo);
  }
}
