/*
 * Dagger factory that builds SplashScreenDeepLinkHandler from nine providers. create only stores
 * them; get pulls one value from each and hands them to newInstance, which calls the constructor
 * in the same order. Nothing is cached, so each get yields a fresh handler and a fresh call to
 * every provider.
 */
package com.belvelix.realtor.splash;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.functional.navigation.model.SharedSnackbarHolder;
import com.belvelix.realtor.killswitch.IKillSwitchProcessor;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor.util.DeepLinkUtils;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.deeplink.DeepLinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenDeepLinkHandler_Factory implements Factory<SplashScreenDeepLinkHandler> {
  /**
   * Providers are kept instead of values so resolution waits until get and is repeated on every
   * call.
   */
  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<IKillSwitchProcessor> killSwitchProcessorProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  /**
   * RDCTrackerManager is also supplied to SplashActivity_MembersInjector; whether both receive one
   * instance depends on its binding.
   */
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<DeepLinkUtils> deepLinkUtilsProvider;

  /**
   * Last of the nine providers, matching the final constructor argument.
   */
  private final Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider;

  /**
   * Private constructor; instances come only through create, with arguments in constructor order.
   */
  private SplashScreenDeepLinkHandler_Factory(Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<DeepLinkUtils> deepLinkUtilsProvider,
      Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider) {
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.killSwitchProcessorProvider = killSwitchProcessorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.deepLinkUtilsProvider = deepLinkUtilsProvider;
    this.sharedSnackbarHolderProvider = sharedSnackbarHolderProvider;
  }

  @Override
  public SplashScreenDeepLinkHandler get() {
    // Calls the nine providers left to right; if one throws, the later ones are not called and no
    // handler is built.
    return newInstance(settingsProvider.get(), userStoreProvider.get(), deepLinkParserProvider.get(), killSwitchProcessorProvider.get(), searchRepositoryProvider.get(), postConnectionRepositoryProvider.get(), trackerManagerProvider.get(), deepLinkUtilsProvider.get(), sharedSnackbarHolderProvider.get());
  }

  /**
   * Calls no provider, so building the factory never resolves a dependency; that happens only in
   * get.
   */
  public static SplashScreenDeepLinkHandler_Factory create(Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<DeepLinkUtils> deepLinkUtilsProvider,
      Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider) {
    return new SplashScreenDeepLinkHandler_Factory(settingsProvider, userStoreProvider, deepLinkParserProvider, killSwitchProcessorProvider, searchRepositoryProvider, postConnectionRepositoryProvider, trackerManagerProvider, deepLinkUtilsProvider, sharedSnackbarHolderProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers. The argument list mirrors
   * the handler's constructor one for one; all nine types differ, so a reordering would fail to
   * compile rather than pass silently.
   */
  public static SplashScreenDeepLinkHandler newInstance(ISettings settings, IUserStore userStore,
      DeepLinkParser deepLinkParser, IKillSwitchProcessor killSwitchProcessor,
      ISearchRepository searchRepository, IPostConnectionRepository postConnectionRepository,
      RDCTrackerManager trackerManager, DeepLinkUtils deepLinkUtils,
      SharedSnackbarHolder sharedSnackbarHolder) {
    return new SplashScreenDeepLinkHandler(settings, userStore, deepLinkParser, killSwitchProcessor, searchRepository, postConnectionRepository, trackerManager, deepLinkUtils, sharedSnackbarHolder);
  }
}
