package com.belvelix.realtor.navigation.savesearch

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module

@Module
abstract class SaveSearchNavigationModule {
    /**
     * Binds SaveSearchRouteMatcher into the graph as a RouteMatcher.
     */
    @Binds
    abstract fun bindSaveSearchRouteMatcher(impl: SaveSearchRouteMatcher): RouteMatcher
}
