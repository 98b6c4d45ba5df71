/*
 * Builds SearchResultsMapFragmentDependencies objects from nine providers that are handed to
 * create once and kept for the factory's lifetime. Each get() pulls a value from eight of them
 * right away. It wraps the IconFactory provider in a memoizing Lazy and passes everything to
 * newInstance, which calls the constructor. The only state is the providers, and the factory adds
 * no scoping of its own, so two get() calls yield two separate bundles.
 */
package com.belvelix.searchresults;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.network.RDCNetworking;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata record that the bundle carries no scope annotation and
 * that none of its constructor parameters is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsMapFragmentDependencies_Factory implements Factory<SearchResultsMapFragmentDependencies> {
  // Providers are stored as given and never reassigned; their own bindings decide whether a get()
  // returns a shared or a new instance.
  private final Provider<IconFactory> iconFactoryProvider;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<ObserveRealAnswersEnabledUseCase> observeRealAnswersEnabledUseCaseProvider;

  // Private, so instances come only through create; the arguments are kept without checks.
  private SearchResultsMapFragmentDependencies_Factory(
      Provider<IconFactory> iconFactoryProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ObserveRealAnswersEnabledUseCase> observeRealAnswersEnabledUseCaseProvider) {
    this.iconFactoryProvider = iconFactoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.observeRealAnswersEnabledUseCaseProvider = observeRealAnswersEnabledUseCaseProvider;
  }

  @Override
  public SearchResultsMapFragmentDependencies get() {
    // Arguments are evaluated left to right. Two get() calls therefore make sixteen eager provider
    // calls and build two DoubleCheck wrappers. Each wrapper calls iconFactoryProvider at most
    // once, on its own first get(), and returns that same IconFactory afterwards.
    return newInstance(DoubleCheck.lazy(iconFactoryProvider), networkManagerProvider.get(), userStoreProvider.get(), settingsProvider.get(), postConnectionRepositoryProvider.get(), eventRepositoryProvider.get(), timerManagerProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), observeRealAnswersEnabledUseCaseProvider.get());
  }

  // Only stores the providers; nothing is resolved until get().
  public static SearchResultsMapFragmentDependencies_Factory create(
      Provider<IconFactory> iconFactoryProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ObserveRealAnswersEnabledUseCase> observeRealAnswersEnabledUseCaseProvider) {
    return new SearchResultsMapFragmentDependencies_Factory(iconFactoryProvider, networkManagerProvider, userStoreProvider, settingsProvider, postConnectionRepositoryProvider, eventRepositoryProvider, timerManagerProvider, getFeatureFlagEnabledUseCaseProvider, observeRealAnswersEnabledUseCaseProvider);
  }

  // Builds the bundle from values the caller already has, bypassing every provider, so any Lazy
  // for IconFactory may be supplied.
  public static SearchResultsMapFragmentDependencies newInstance(
      Lazy<IconFactory> iconFactory, RDCNetworking networkManager, IUserStore userStore,
      ISettings settings, IPostConnectionRepository postConnectionRepository,
      IEventRepository eventRepository, TimerManager timerManager,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      ObserveRealAnswersEnabledUseCase observeRealAnswersEnabledUseCase) {
    return new SearchResultsMapFragmentDependencies(iconFactory, networkManager, userStore, settings, postConnectionRepository, eventRepository, timerManager, getFeatureFlagEnabledUseCase, observeRealAnswersEnabledUseCase);
  }
}
