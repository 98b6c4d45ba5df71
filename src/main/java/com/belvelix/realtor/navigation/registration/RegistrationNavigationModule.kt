package com.belvelix.realtor.navigation.registration

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module

/**
 * Binds RegistrationRouteMatcher into the graph as a RouteMatcher.
 */
@Module
abstract class RegistrationNavigationModule {

    @Binds
    abstract fun bindRouteMatcher(impl: RegistrationRouteMatcher): RouteMatcher
}
