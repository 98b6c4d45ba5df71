/*
 * With @IntoSet, the home matcher joins the set of RouteMatcher that the singleton graph gathers
 * from every module contributing one.
 */
package com.obdato.home.navigation

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Binds HomeRouteMatcherImpl into the graph as a RouteMatcher.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeNavigationModule {

    @Binds
    @IntoSet
    abstract fun bindRouteMatcher(impl: HomeRouteMatcherImpl): RouteMatcher
}
