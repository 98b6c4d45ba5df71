package com.belvelix.realtor.navigation.ldp

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Binds LDP navigation dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LdpNavigationModule {

    /**
     * Provides [RouteMatcher] implementation for LDP navigation.
     *
     * @param impl the [LdpRouteMatcher] implementation
     * @return [RouteMatcher] instance
     */
    @Binds
    @IntoSet
    abstract fun bindLdpRouteMatcher(impl: LdpRouteMatcher): RouteMatcher
}
