package com.belvelix.realtor.navigation.ldp

import com.belvelix.realtor.functional.navigation.RouteMatcher

/**
 * Binds LDP navigation dependencies.
 */
abstract class LdpNavigationModule {

    /**
     * Provides [RouteMatcher] implementation for LDP navigation.
     *
     * @param impl the [LdpRouteMatcher] implementation
     * @return [RouteMatcher] instance
     */
    abstract fun bindLdpRouteMatcher(impl: LdpRouteMatcher): RouteMatcher
}
