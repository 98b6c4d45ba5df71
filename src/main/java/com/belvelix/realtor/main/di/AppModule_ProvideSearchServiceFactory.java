package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class defines a {@link Factory} for the {@link SearchService}.
 *
 * @see AppModule
 */
public final class AppModule_ProvideSearchServiceFactory
    implements Factory<SearchService> {

  /**
   * The instance on which provideSearchService is invoked.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IGraphQLManager> graphQLManagerProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<SavedSearchManager> savedSearchManagerProvider;

  /**
   * Constructor for {@link AppModule_ProvideSearchServiceFactory}.
   *
   * @param module the {@link AppModule} this is a factory for.
   * @param contextProvider the {@link Context} this service binds to.
   * @param graphQLManagerProvider the {@link IGraphQLManager} manager this
   *     service uses.
   * @param iUserStoreProvider the {@link IUserStore} that stores user settings
   *     this service uses.
   * @param settingsProvider the {@link ISettings} that stores settings this
   *     service uses.
   * @param recentSearchManagerProvider the {@link RecentSearchManager} this
   *     manager uses.
   * @param savedSearchManagerProvider the {@link SavedSearchManager} this
   *     manager uses.
   */
  public AppModule_ProvideSearchServiceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    // Providers are stored unresolved. Building the factory creates none of the dependencies; they
    // are only fetched when get() runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.graphQLManagerProvider = graphQLManagerProvider;
    this.iUserStoreProvider = iUserStoreProvider;
    this.settingsProvider = settingsProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.savedSearchManagerProvider = savedSearchManagerProvider;
  }

  /**
   * Constructs a new {@link AppModule_ProvideSearchServiceFactory}.
   *
   * @param module the {@link AppModule} this is a factory for.
   * @param contextProvider the {@link Context} this service binds to.
   * @param graphQLManagerProvider the {@link IGraphQLManager} manager this
   *     service uses.
   * @param iUserStoreProvider the {@link IUserStore} that stores user settings
   *     this service uses.
   * @param settingsProvider the {@link ISettings} that stores settings this
   *     service uses.
   * @param recentSearchManagerProvider the {@link RecentSearchManager} this
   *     manager uses.
   * @param savedSearchManagerProvider the {@link SavedSearchManager} this
   *     manager uses.
   *
   * @return a new instance of {@link AppModule_ProvideSearchServiceFactory}.
   */
  public static AppModule_ProvideSearchServiceFactory create(
      AppModule module, Provider<Context> contextProvider,
      Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    // A plain wrapper around the constructor. No argument is checked, so a null provider only
    // fails later, when get() reaches it.
    return new AppModule_ProvideSearchServiceFactory(
        module, contextProvider, graphQLManagerProvider, iUserStoreProvider,
            settingsProvider, recentSearchManagerProvider,
            savedSearchManagerProvider);
  }

  /**
   * Return the result of executing
   * {@link AppModule#provideSearchService(Context, IGraphQLManager, IUserStore, ISettings, RecentSearchManager, SavedSearchManager)}.
   *
   * @param module the {@link AppModule} this is a factory for.
   * @param contextProvider the {@link Context} this service binds to.
   * @param graphQLManagerProvider the {@link IGraphQLManager} manager this
   *     service uses.
   * @param iUserStoreProvider the {@link IUserStore} that stores user settings
   *     this service uses.
   * @param settingsProvider the {@link ISettings} that stores settings this
   *     service uses.
   * @param recentSearchManagerProvider the {@link RecentSearchManager} this
   *     manager uses.
   * @param savedSearchManagerProvider the {@link SavedSearchManager} this
   *     manager uses.
   *
   * @return the object that was returned from invoking
   *     {@link AppModule#provideSearchService(Context, IGraphQLManager, IUserStore, ISettings, RecentSearchManager, SavedSearchManager)}.
   */
  public static SearchService provideInstance(
      AppModule module, Provider<Context> contextProvider,
      Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    // Each provider's get() runs once per call, in parameter order, and the results go to the
    // module method as plain values.
    return proxyProvideSearchService(module, contextProvider.get(),
        graphQLManagerProvider.get(), iUserStoreProvider.get(),
            settingsProvider.get(), recentSearchManagerProvider.get(),
            savedSearchManagerProvider.get());
  }

  /**
   * Execute
   * {@link AppModule#provideSearchService(Context, IGraphQLManager, IUserStore, ISettings, RecentSearchManager, SavedSearchManager)}
   *
   * @param module the {@link AppModule} this is a factory for.
   * @param context the {@link Context} this service binds to.
   * @param graphQLManager the {@link IGraphQLManager} manager this service
   *     uses.
   * @param userStore the {@link IUserStore} that stores user settings this
   *     service uses.
   * @param settings the {@link ISettings} that stores settings this service
   *     uses.
   * @param recentSearchManager the {@link RecentSearchManager} this manager
   *     uses.
   * @param savedSearchManager the {@link SavedSearchManager} this manager uses.
   *
   * @return the result of invoking
   *     {@link AppModule#provideSearchService(Context, IGraphQLManager, IUserStore, ISettings, RecentSearchManager, SavedSearchManager)}.
   */
  public static SearchService proxyProvideSearchService(
      AppModule module, Context context, IGraphQLManager graphQLManager,
      IUserStore userStore, ISettings settings,
      RecentSearchManager recentSearchManager,
      SavedSearchManager savedSearchManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message when
    // provideSearchService returns null, so a null result fails here instead of reaching the
    // injected class.
    return Preconditions.checkNotNull(module.provideSearchService(context,
        graphQLManager, userStore, settings, recentSearchManager,
            savedSearchManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchService get() {
    // This factory keeps no instance of its own. Every get() calls the module method again, so any
    // reuse of one SearchService depends on that method or on whoever wraps this factory.
    return provideInstance(module, contextProvider, graphQLManagerProvider,
        iUserStoreProvider, settingsProvider,
            recentSearchManagerProvider, savedSearchManagerProvider);
  }
}
