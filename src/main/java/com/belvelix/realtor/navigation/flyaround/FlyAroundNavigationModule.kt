package com.belvelix.realtor.navigation.flyaround

import com.belvelix.realtor.functional.navigation.RouteMatcher

/**
 * Binds Fly Around navigation dependencies.
 */
interface FlyAroundNavigationModule {

    /**
     * Provides [RouteMatcher] implementation for Fly Around navigation.
     *
     * @param impl the [FlyAroundRouteMatcher] implementation
     * @return [RouteMatcher] instance
     */
    fun bindFlyAroundRouteMatcher(impl: FlyAroundRouteMatcher): RouteMatcher
}
