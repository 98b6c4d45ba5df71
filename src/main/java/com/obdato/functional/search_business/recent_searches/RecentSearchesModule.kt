/*
 * Installed in the singleton component, so any class in the app can inject these two
 * recent-searches use cases. Each @Binds tells Dagger to construct the internal implementation
 * whenever the interface is asked for. The module itself is internal, so other Kotlin modules'
 * code cannot refer to it.
 */
package com.obdato.functional.search_business.recent_searches

import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import com.obdato.functional.search_business.recent_searches.internal.GetRecentSearchByIdUseCaseImpl
import com.obdato.functional.search_business.recent_searches.internal.GetRecentSearchesUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the recent searches interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RecentSearchesModule {

    @Binds
    fun bindGetRecentSearchesUseCase(impl: GetRecentSearchesUseCaseImpl): GetRecentSearchesUseCase

    @Binds
    fun bindGetRecentSearchByIdUseCase(impl: GetRecentSearchByIdUseCaseImpl): GetRecentSearchByIdUseCase
}
