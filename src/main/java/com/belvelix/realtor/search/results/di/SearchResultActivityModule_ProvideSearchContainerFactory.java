/*
 * Hands Dagger a SearchContainer by calling SearchResultActivityModule.provideSearchContainer with
 * four dependencies: the results activity, the search intents, the recent-search manager and the
 * settings. Each get() asks every provider for its value, in that order, and then calls the module
 * method. The static create, provideInstance and proxyProvideSearchContainer methods do the same
 * steps without first building a factory instance. A null result from the module stops at the null
 * check and never reaches the caller.
 */
package com.belvelix.realtor.search.results.di;

import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultActivityModule_ProvideSearchContainerFactory
        implements Factory<SearchContainer> {
    /**
     * The module that builds the container; it is called again on every get() and is never
     * replaced after construction.
     */
    private final SearchResultActivityModule module;

    /**
     * Supplies the SearchResultsActivity passed as the first argument to the module method.
     */
    private final Provider<SearchResultsActivity> srpProvider;

    private final Provider<SearchIntents> searchIntentsProvider;

    private final Provider<RecentSearchManager> recentSearchManagerProvider;

    private final Provider<ISettings> settingsProvider;

    public SearchResultActivityModule_ProvideSearchContainerFactory(
            SearchResultActivityModule module,
            Provider<SearchResultsActivity> srpProvider,
            Provider<SearchIntents> searchIntentsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<ISettings> settingsProvider) {
        this.module = module;
        this.srpProvider = srpProvider;
        this.searchIntentsProvider = searchIntentsProvider;
        this.recentSearchManagerProvider = recentSearchManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SearchContainer get() {
        // The factory stores no container of its own. Whether repeated calls share one instance
        // depends on the providers and on the module, not on this class.
        return provideInstance(
                module,
                srpProvider,
                searchIntentsProvider,
                recentSearchManagerProvider,
                settingsProvider);
    }

    public static SearchResultActivityModule_ProvideSearchContainerFactory create(
            SearchResultActivityModule module,
            Provider<SearchResultsActivity> srpProvider,
            Provider<SearchIntents> searchIntentsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<ISettings> settingsProvider) {
        return new SearchResultActivityModule_ProvideSearchContainerFactory(
                module,
                srpProvider,
                searchIntentsProvider,
                recentSearchManagerProvider,
                settingsProvider);

    }

    public static SearchContainer provideInstance(
            SearchResultActivityModule module,
            Provider<SearchResultsActivity> srpProvider,
            Provider<SearchIntents> searchIntentsProvider,
            Provider<RecentSearchManager> recentSearchManagerProvider,
            Provider<ISettings> settingsProvider) {
        // Each provider is asked here, so a provider that builds lazily creates its object only
        // when a container is requested.
        return proxyProvideSearchContainer(
                module,
                srpProvider.get(),
                searchIntentsProvider.get(),
                recentSearchManagerProvider.get(),
                settingsProvider.get());

    }

    public static SearchContainer proxyProvideSearchContainer(
            SearchResultActivityModule module,
            SearchResultsActivity srp,
            SearchIntents searchIntents,
            RecentSearchManager recentSearchManager,
            ISettings settings) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so callers can rely on a non-null container.
        return Preconditions.checkNotNull(
                module.provideSearchContainer(
                        srp,
                        searchIntents,
                        recentSearchManager,
                        settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
