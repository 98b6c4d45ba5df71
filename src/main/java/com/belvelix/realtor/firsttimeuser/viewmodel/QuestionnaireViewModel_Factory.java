/*
 * Builds QuestionnaireViewModel instances from ten providers: the first-time-user repository,
 * legacy experimentation remote config, median-price and reverse-geocode use cases, settings, user
 * store, questionnaire analytics handler, consumer-preference saving use case, tracker manager and
 * claimed-home use case. The constructor and create() only store the providers and resolve
 * nothing. Each call to get() resolves all ten, one at a time in declaration order, and hands them
 * to newInstance(), which calls the view model constructor directly. Code that already holds the
 * ten dependencies can call newInstance() and skip the providers.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.location.domain.usecase.GetMedianPriceUseCase;
import com.belvelix.location.domain.usecase.ReverseGeocodeUseCase;
import com.belvelix.realtor.analytics.QuestionnaireAnalyticsHandler;
import com.belvelix.realtor.firsttimeuser.data.repository.IFirstTimeUserRepository;
import com.belvelix.realtor.firsttimeuser.domain.usecase.ClaimedHomeUseCase;
import com.belvelix.realtor.firsttimeuser.domain.usecase.SaveConsumerPreferencesUseCase;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  /**
   * Each of the ten provider fields is final and set once in the constructor. Their order here
   * matches the constructor parameters, the create() parameters and the arguments passed in get().
   */
  private final Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider;

  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<GetMedianPriceUseCase> getMedianPriceUseCaseProvider;

  private final Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  /**
   * Supplies the QuestionnaireAnalyticsHandler, which reaches the view model as its
   * analyticsHelper argument.
   */
  private final Provider<QuestionnaireAnalyticsHandler> analyticsHelperProvider;

  private final Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Supplies the ClaimedHomeUseCase, which is passed as the last constructor argument.
   */
  private final Provider<ClaimedHomeUseCase> claimedHomeUseCaseImplProvider;

  public QuestionnaireViewModel_Factory(
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<GetMedianPriceUseCase> getMedianPriceUseCaseProvider,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<QuestionnaireAnalyticsHandler> analyticsHelperProvider,
      Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ClaimedHomeUseCase> claimedHomeUseCaseImplProvider) {
    // These assignments only store references; the providers are not called until get() runs.
    this.firstTimeUserRepositoryProvider = firstTimeUserRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.getMedianPriceUseCaseProvider = getMedianPriceUseCaseProvider;
    this.reverseGeocodeUseCaseProvider = reverseGeocodeUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.saveConsumerPreferencesUseCaseProvider = saveConsumerPreferencesUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.claimedHomeUseCaseImplProvider = claimedHomeUseCaseImplProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // Every provider is called exactly once per get(), in field order. If, for example, the fifth
    // provider (settings) throws, the first four have already been resolved, the last five are
    // never asked, and no view model is returned. Two get() calls build two separate view models;
    // whether they share dependencies depends on how each binding is scoped.
    return newInstance(firstTimeUserRepositoryProvider.get(), experimentationRemoteConfigProvider.get(), getMedianPriceUseCaseProvider.get(), reverseGeocodeUseCaseProvider.get(), settingsProvider.get(), userStoreProvider.get(), analyticsHelperProvider.get(), saveConsumerPreferencesUseCaseProvider.get(), trackerManagerProvider.get(), claimedHomeUseCaseImplProvider.get());
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<GetMedianPriceUseCase> getMedianPriceUseCaseProvider,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<QuestionnaireAnalyticsHandler> analyticsHelperProvider,
      Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ClaimedHomeUseCase> claimedHomeUseCaseImplProvider) {
    // create() does no resolution or checks of its own. A null provider passed here would only
    // fail when get() calls it.
    return new QuestionnaireViewModel_Factory(firstTimeUserRepositoryProvider, experimentationRemoteConfigProvider, getMedianPriceUseCaseProvider, reverseGeocodeUseCaseProvider, settingsProvider, userStoreProvider, analyticsHelperProvider, saveConsumerPreferencesUseCaseProvider, trackerManagerProvider, claimedHomeUseCaseImplProvider);
  }

  public static QuestionnaireViewModel newInstance(
      IFirstTimeUserRepository firstTimeUserRepository,
      ILegacyExperimentationRemoteConfig experimentationRemoteConfig,
      GetMedianPriceUseCase getMedianPriceUseCase,
      ReverseGeocodeUseCase reverseGeocodeUseCase, ISettings settings, IUserStore userStore,
      QuestionnaireAnalyticsHandler analyticsHelper,
      SaveConsumerPreferencesUseCase saveConsumerPreferencesUseCase,
      RDCTrackerManager trackerManager, ClaimedHomeUseCase claimedHomeUseCaseImpl) {
    // Passes the ten dependencies by position, in the same order as the factory fields and the
    // get() arguments.
    return new QuestionnaireViewModel(firstTimeUserRepository, experimentationRemoteConfig, getMedianPriceUseCase, reverseGeocodeUseCase, settings, userStore, analyticsHelper, saveConsumerPreferencesUseCase, trackerManager, claimedHomeUseCaseImpl);
  }
}
