/*
 * Registers the search route matcher in the app-wide Hilt graph.
 */
package com.belvelix.realtor.navigation.search

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchNavigationModule {

    /**
     * IntoSet adds this matcher to a multibound set of RouteMatcher entries rather than making it
     * the only binding.
     */
    @Binds
    @IntoSet
    abstract fun bindSearchRouteMatcher(impl: SearchRouteMatcherImpl): RouteMatcher
}
