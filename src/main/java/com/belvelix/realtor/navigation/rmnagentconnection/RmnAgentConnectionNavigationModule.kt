/*
 * Dagger module that adds RmnAgentConnectionNavigationRouteMatcher to the multibound set of
 * RouteMatcher instances.
 */
package com.belvelix.realtor.navigation.rmnagentconnection

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class RmnAgentConnectionNavigationModule {

    @Binds
    @IntoSet
    abstract fun bindRmnAgentConnectionNavigationRouteMatcher(
        impl: RmnAgentConnectionNavigationRouteMatcher
    ): RouteMatcher
}
