/*
 * Adds LeadFormRouteMatcher, bound as a RouteMatcher, to the multibound set of RouteMatcher
 * instances in the singleton component.
 */
package com.belvelix.leadform.navigation

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class LeadFormNavigationModule {
    @Binds
    @IntoSet
    abstract fun bindAgentRouteMatcher(impl: LeadFormRouteMatcher): RouteMatcher
}
