/*
 * Provides the app's IUserManagement object to the dependency graph. It holds one provider for
 * each of thirteen dependencies and asks each of them for a value only when get() runs. It then
 * passes those values, with the module, to AppModule.providesUserManagement and rejects a null
 * result. The two static methods let the dependency-injection component build this factory, or
 * call the module method directly with values it has already resolved. The factory keeps no
 * instance of its own, so repeated get() calls ask the module for a new object each time.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.search.repository.SearchRepository;
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.account.IUserPreferenceRepository;
import com.belvelix.repositories.firebasetoken.FirebaseTokenRepository;
import com.belvelix.repositories.notification.INotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope marker records no scope for this binding. The qualifier marker records that the
 * Hilt ApplicationContext qualifier is used among its dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidesUserManagementFactory implements Factory<IUserManagement> {
  /**
   * Holds the module whose providesUserManagement does the actual construction. It must not be
   * null, because get() and the static method dereference it.
   */
  private final AppModule module;

  /**
   * Each provider field is only stored here. It is asked for a value once per get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<ITokenManager> tokenManagerProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  public AppModule_ProvidesUserManagementFactory(AppModule module,
      Provider<Context> contextProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<ITokenManager> tokenManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
    // The constructor only stores references and calls no provider. Cycles or costly dependencies
    // are therefore not resolved until get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
  }

  @Override
  public IUserManagement get() {
    // Pulls one value from each provider, in the module method's parameter order, and delegates.
    // Whether these are new or shared instances depends on the providers themselves, since nothing
    // is cached here.
    return providesUserManagement(module, contextProvider.get(), realtorBrazeProvider.get(), searchRepositoryProvider.get(), userStoreProvider.get(), settingsProvider.get(), notificationRepositoryProvider.get(), gsonProvider.get(), userPreferenceRepositoryProvider.get(), userAccountRepositoryProvider.get(), trackerManagerProvider.get(), postConnectionRepositoryProvider.get(), tokenManagerProvider.get(), firebaseTokenRepositoryProvider.get());
  }

  /**
   * Static factory method that does the same as the constructor; generated component code uses it.
   */
  public static AppModule_ProvidesUserManagementFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<ITokenManager> tokenManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
    return new AppModule_ProvidesUserManagementFactory(module, contextProvider, realtorBrazeProvider, searchRepositoryProvider, userStoreProvider, settingsProvider, notificationRepositoryProvider, gsonProvider, userPreferenceRepositoryProvider, userAccountRepositoryProvider, trackerManagerProvider, postConnectionRepositoryProvider, tokenManagerProvider, firebaseTokenRepositoryProvider);
  }

  /**
   * Static entry point that calls the module method with values already in hand, with no providers
   * involved. Parameter order must stay in step with AppModule.providesUserManagement and with
   * get().
   */
  public static IUserManagement providesUserManagement(AppModule instance, Context context,
      IRealtorBraze realtorBraze, SearchRepository searchRepository, IUserStore userStore,
      ISettings mSettings, INotificationRepository notificationRepository, Gson gson,
      IUserPreferenceRepository userPreferenceRepository,
      IUserAccountRepository userAccountRepository, RDCTrackerManager trackerManager,
      IPostConnectionRepository postConnectionRepository, ITokenManager tokenManager,
      FirebaseTokenRepository firebaseTokenRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
    // non-nullable provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserManagement(context, realtorBraze, searchRepository, userStore, mSettings, notificationRepository, gson, userPreferenceRepository, userAccountRepository, trackerManager, postConnectionRepository, tokenManager, firebaseTokenRepository));
  }
}
