/*
 * Supplies an ISplashScreenDeepLinkHandler to Dagger by delegating to
 * AppModule.provideSplashScreenDeepLinkHandler. create stores the module and nine dependency
 * providers. get resolves each provider at call time and hands the values to the static
 * provideSplashScreenDeepLinkHandler, which runs the module method and rejects a null result. That
 * static method can also be called directly with already-resolved arguments, which skips the
 * providers entirely.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.functional.navigation.model.SharedSnackbarHolder;
import com.belvelix.realtor.killswitch.IKillSwitchProcessor;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor.splash.ISplashScreenDeepLinkHandler;
import com.belvelix.realtor.util.DeepLinkUtils;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.deeplink.DeepLinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the binding as Singleton-scoped, but get itself keeps no instance. Reusing one handler
 * depends on whatever wraps this factory, and calling get twice on the bare factory runs the
 * module method twice.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSplashScreenDeepLinkHandlerFactory implements Factory<ISplashScreenDeepLinkHandler> {
  // Module instance whose provideSplashScreenDeepLinkHandler builds the result. The providers
  // below are only read inside get, never at construction.
  private final AppModule module;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<IKillSwitchProcessor> killSwitchProcessorProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<DeepLinkUtils> deepLinkUtilsProvider;

  private final Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider;

  private AppModule_ProvideSplashScreenDeepLinkHandlerFactory(AppModule module,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<DeepLinkUtils> deepLinkUtilsProvider,
      Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider) {
    this.module = module;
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
  public ISplashScreenDeepLinkHandler get() {
    // Arguments are evaluated left to right, so the providers are queried in order: settings, then
    // user store, then deep link parser, and so on. If one throws, the later ones are not called
    // and no handler is built. Every call re-queries all nine providers.
    return provideSplashScreenDeepLinkHandler(module, settingsProvider.get(), userStoreProvider.get(), deepLinkParserProvider.get(), killSwitchProcessorProvider.get(), searchRepositoryProvider.get(), postConnectionRepositoryProvider.get(), trackerManagerProvider.get(), deepLinkUtilsProvider.get(), sharedSnackbarHolderProvider.get());
  }

  public static AppModule_ProvideSplashScreenDeepLinkHandlerFactory create(AppModule module,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<DeepLinkUtils> deepLinkUtilsProvider,
      Provider<SharedSnackbarHolder> sharedSnackbarHolderProvider) {
    // The constructor is private, so this is the only way to obtain the factory. It just stores
    // the providers without resolving any of them.
    return new AppModule_ProvideSplashScreenDeepLinkHandlerFactory(module, settingsProvider, userStoreProvider, deepLinkParserProvider, killSwitchProcessorProvider, searchRepositoryProvider, postConnectionRepositoryProvider, trackerManagerProvider, deepLinkUtilsProvider, sharedSnackbarHolderProvider);
  }

  public static ISplashScreenDeepLinkHandler provideSplashScreenDeepLinkHandler(AppModule instance,
      ISettings settings, IUserStore userStore, DeepLinkParser deepLinkParser,
      IKillSwitchProcessor killSwitchProcessor, ISearchRepository searchRepository,
      IPostConnectionRepository postConnectionRepository, RDCTrackerManager trackerManager,
      DeepLinkUtils deepLinkUtils, SharedSnackbarHolder sharedSnackbarHolder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashScreenDeepLinkHandler(settings, userStore, deepLinkParser, killSwitchProcessor, searchRepository, postConnectionRepository, trackerManager, deepLinkUtils, sharedSnackbarHolder));
  }
}
