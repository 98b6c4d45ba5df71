/*
 * Builds MainApplicationAuthListener for dependency injection from three providers: an
 * application-qualified Context, a hide-listing repository, and an application-scoped
 * CoroutineScope. The qualifier metadata records those two qualifiers, and the scope metadata
 * marks the binding as singleton. The factory itself does not cache anything, so each get() asks
 * every provider for a value and constructs a new listener.
 */
package com.belvelix.realtor.main.auth;

import android.content.Context;

import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata(
    {
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "com.belvelix.realtor_core.di.ApplicationScope"
    })
@DaggerGenerated
public final class MainApplicationAuthListener_Factory
        implements Factory<MainApplicationAuthListener> {
    // The three providers are kept in the same order as the listener's constructor arguments, and
    // get() relies on that order.
    private final Provider<Context> contextProvider;

    private final Provider<IHideListingRepository> hideListingRepositoryProvider;

    private final Provider<CoroutineScope> applicationScopeProvider;

    private MainApplicationAuthListener_Factory(
            Provider<Context> contextProvider,
            Provider<IHideListingRepository> hideListingRepositoryProvider,
            Provider<CoroutineScope> applicationScopeProvider) {
        this.contextProvider = contextProvider;
        this.hideListingRepositoryProvider = hideListingRepositoryProvider;
        this.applicationScopeProvider = applicationScopeProvider;
    }

    @Override
    public MainApplicationAuthListener get() {
        // The providers are called in order: context, then repository, then scope.
        return newInstance(
                contextProvider.get(), hideListingRepositoryProvider.get(), applicationScopeProvider.get());
    }

    public static MainApplicationAuthListener_Factory create(
            Provider<Context> contextProvider,
            Provider<IHideListingRepository> hideListingRepositoryProvider,
            Provider<CoroutineScope> applicationScopeProvider) {
        return new MainApplicationAuthListener_Factory(
                contextProvider, hideListingRepositoryProvider, applicationScopeProvider);
    }

    // Builds a listener directly from values without going through providers.
    public static MainApplicationAuthListener newInstance(
            Context context,
            IHideListingRepository hideListingRepository,
            CoroutineScope applicationScope) {
        return new MainApplicationAuthListener(context, hideListingRepository, applicationScope);
    }
}
