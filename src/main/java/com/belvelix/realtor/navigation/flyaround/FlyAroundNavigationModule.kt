package com.belvelix.realtor.navigation.flyaround

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Binds Fly Around navigation dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FlyAroundNavigationModule {

    /**
     * Provides [RouteMatcher] implementation for Fly Around navigation.
     *
     * @param impl the [FlyAroundRouteMatcher] implementation
     * @return [RouteMatcher] instance
     */
    @Binds
    @IntoSet
    fun bindFlyAroundRouteMatcher(impl: FlyAroundRouteMatcher): RouteMatcher
}
