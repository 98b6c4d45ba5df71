/*
 * Adds NotificationsRouteMatcher to the Hilt multibound set of RouteMatcher instances in the
 * singleton component, alongside the matchers that other modules contribute.
 */
package com.belvelix.realtor.navigation.notifications

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsNavigationModule {

    @Binds
    @IntoSet
    abstract fun bindRouteMatcher(impl: NotificationsRouteMatcher): RouteMatcher
}
