/*
 * Builds SearchService objects for Dagger from six dependencies: context, GraphQL manager, user
 * store, settings, recent-search manager and saved-search manager. The constructor only stores the
 * six providers. Each get() resolves all six and calls the SearchService constructor, so this
 * class adds no caching of its own. newSearchService takes the six objects directly for callers
 * that already have them, and provideInstance does the same after resolving the providers. Both
 * static methods pass the arguments in one fixed order, which must match the SearchService
 * constructor.
 */
package com.belvelix.realtor.search.service;

import android.content.Context;

import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchService_Factory implements Factory<SearchService> {
    /**
     * The six provider fields are set once in the constructor and are only read afterward.
     */
    private final Provider<Context> contextProvider;

    private final Provider<IGraphQLManager> graphQLManagerProvider;

    private final Provider<IUserStore> userStoreProvider;

    private final Provider<ISettings> settingsProvider;

    private final Provider<RecentSearchManager> recentSearchManagerProvider;

    private final Provider<SavedSearchManager> savedSearchManagerProvider;

    public SearchService_Factory(
            Provider<Context> contextProvider,
            Provider<IGraphQLManager> graphQLManagerProvider,
            Provider<IUserStore> userStoreProvider,
            Provider<ISettings> settingsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<SavedSearchManager> savedSearchManagerProvider) {
        this.contextProvider = contextProvider;
        this.graphQLManagerProvider = graphQLManagerProvider;
        this.userStoreProvider = userStoreProvider;
        this.settingsProvider = settingsProvider;
        this.recentSearchManagerProvider = recentSearchManagerProvider;
        this.savedSearchManagerProvider = savedSearchManagerProvider;
    }

    @Override
    public SearchService get() {
        // Forwards to the static provideInstance, so get() and the static path build the service
        // the same way.
        return provideInstance(
                contextProvider,
                graphQLManagerProvider,
                userStoreProvider,
                settingsProvider,
                recentSearchManagerProvider,
                savedSearchManagerProvider);
    }

    public static SearchService_Factory create(
            Provider<Context> contextProvider,
            Provider<IGraphQLManager> graphQLManagerProvider,
            Provider<IUserStore> userStoreProvider,
            Provider<ISettings> settingsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<SavedSearchManager> savedSearchManagerProvider) {
        return new SearchService_Factory(
                contextProvider,
                graphQLManagerProvider,
                userStoreProvider,
                settingsProvider,
                recentSearchManagerProvider,
                savedSearchManagerProvider);
    }

    /**
     * Skips the Provider layer. The caller supplies every dependency, and none of them is checked
     * for null here.
     */
    public static SearchService newSearchService(
            Context context,
            IGraphQLManager graphQLManager,
            IUserStore userStore,
            ISettings settings,
            RecentSearchManager recentSearchManager,
            SavedSearchManager savedSearchManager) {
        return new SearchService(
                context,
                graphQLManager,
                userStore,
                settings,
                recentSearchManager,
                savedSearchManager);
    }

    public static SearchService provideInstance(
            Provider<Context> contextProvider,
            Provider<IGraphQLManager> graphQLManagerProvider,
            Provider<IUserStore> userStoreProvider,
            Provider<ISettings> settingsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<SavedSearchManager> savedSearchManagerProvider) {
        // The providers are resolved left to right. If one fails, any earlier providers have
        // already been asked for their values.
        return new SearchService(
                contextProvider.get(),
                graphQLManagerProvider.get(),
                userStoreProvider.get(),
                settingsProvider.get(),
                recentSearchManagerProvider.get(),
                savedSearchManagerProvider.get());
    }
}
