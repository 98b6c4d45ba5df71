package com.belvelix.realtor.navigation.notifications

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module

/**
 * Binds NotificationsRouteMatcher into the graph as a RouteMatcher.
 */
@Module
abstract class NotificationsNavigationModule {

    @Binds
    abstract fun bindRouteMatcher(impl: NotificationsRouteMatcher): RouteMatcher
}
