/*
 * Registers the save-search route matcher in Hilt's singleton component as one entry of the
 * injected RouteMatcher set.
 */
package com.belvelix.realtor.navigation.savesearch

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class SaveSearchNavigationModule {
    @Binds
    @IntoSet
    abstract fun bindSaveSearchRouteMatcher(impl: SaveSearchRouteMatcher): RouteMatcher
}
