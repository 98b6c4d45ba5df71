/*
 * Supplies a BrazeDeepLinkHandler by collecting seven dependencies from providers and passing them
 * to AppModule.provideBrazeDeepLinkHandler: the Application, settings, user store, deep-link
 * parser, deep-link navigator, a coroutine scope, and a post-connection repository. The qualifier
 * metadata shows that the scope comes from the CoroutineIOScope binding. Each get() asks every
 * provider for a value once, in field order, and builds a new handler. The factory does no
 * caching, and its singleton scope metadata only describes the binding.
 */
package com.belvelix.realtor.main.di;

import android.app.Application;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.realtor.braze.BrazeDeepLinkHandler;
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.deeplink.DeepLinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.obdato.home.data.CoroutineIOScope")
@DaggerGenerated
public final class AppModule_ProvideBrazeDeepLinkHandlerFactory implements Factory<BrazeDeepLinkHandler> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Bound through the CoroutineIOScope qualifier, so any coroutines the handler launches run in
   * that scope.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  /**
   * The parameter order here, in create, and in provideBrazeDeepLinkHandler must match. Because
   * several parameters share provider types with other bindings, swapping two of them would still
   * compile only if their types matched, so keep the order aligned when adding a dependency.
   */
  private AppModule_ProvideBrazeDeepLinkHandlerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
  }

  @Override
  public BrazeDeepLinkHandler get() {
    // Calls the providers left to right, so any side effects of creating a dependency happen in
    // this order.
    return provideBrazeDeepLinkHandler(module, applicationProvider.get(), settingsProvider.get(), userStoreProvider.get(), deepLinkParserProvider.get(), deepLinkNavigatorProvider.get(), coroutineScopeProvider.get(), postConnectionRepositoryProvider.get());
  }

  public static AppModule_ProvideBrazeDeepLinkHandlerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    return new AppModule_ProvideBrazeDeepLinkHandlerFactory(module, applicationProvider, settingsProvider, userStoreProvider, deepLinkParserProvider, deepLinkNavigatorProvider, coroutineScopeProvider, postConnectionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the values build the handler without providers.
   */
  public static BrazeDeepLinkHandler provideBrazeDeepLinkHandler(AppModule instance,
      Application application, ISettings settings, IUserStore userStore,
      DeepLinkParser deepLinkParser, DeepLinkNavigator deepLinkNavigator,
      CoroutineScope coroutineScope, IPostConnectionRepository postConnectionRepository) {
    // A null handler from the module throws here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeDeepLinkHandler(application, settings, userStore, deepLinkParser, deepLinkNavigator, coroutineScope, postConnectionRepository));
  }
}
