/*
 * Hands Dagger a ViewModelProvider.Factory by passing the Context from contextProvider to the
 * module's provideSearchPanelViewModelProviderFactory. Every get() asks the provider again, and a
 * null result from the module fails the null check.
 */
package com.belvelix.realtor.search.results.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultActivityModule_ProvideSearchPanelViewModelProviderFactoryFactory
        implements Factory<ViewModelProvider.Factory> {
    private final SearchResultActivityModule module;

    /**
     * The module method names this argument activityContext, so the bound Context is expected to
     * be the activity's context.
     */
    private final Provider<Context> contextProvider;

    public SearchResultActivityModule_ProvideSearchPanelViewModelProviderFactoryFactory(
            SearchResultActivityModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideInstance(module, contextProvider);
    }

    public static SearchResultActivityModule_ProvideSearchPanelViewModelProviderFactoryFactory create(
            SearchResultActivityModule module, Provider<Context> contextProvider) {
        return new SearchResultActivityModule_ProvideSearchPanelViewModelProviderFactoryFactory(
                module, contextProvider);
    }

    public static ViewModelProvider.Factory provideInstance(
            SearchResultActivityModule module, Provider<Context> contextProvider) {
        // The Context is looked up only at this point, not when the factory is built.
        return proxyProvideSearchPanelViewModelProviderFactory(module, contextProvider.get());
    }

    public static ViewModelProvider.Factory proxyProvideSearchPanelViewModelProviderFactory(
            SearchResultActivityModule instance, Context activityContext) {
        // Throws NullPointerException with this message when the module returns null, instead of
        // returning null to the caller.
        return Preconditions.checkNotNull(
                instance.provideSearchPanelViewModelProviderFactory(activityContext),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
