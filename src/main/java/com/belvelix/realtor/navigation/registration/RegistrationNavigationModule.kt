/*
 * Adds RegistrationRouteMatcher to the Hilt multibound set of RouteMatcher instances in the
 * singleton component, next to the matchers from other modules.
 */
package com.belvelix.realtor.navigation.registration

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class RegistrationNavigationModule {

    @Binds
    @IntoSet
    abstract fun bindRouteMatcher(impl: RegistrationRouteMatcher): RouteMatcher
}
