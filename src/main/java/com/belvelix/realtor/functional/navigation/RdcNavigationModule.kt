/*
 * Hilt module in the singleton component that supplies AppRouter wherever a Router is injected.
 */
package com.belvelix.realtor.functional.navigation

import com.belvelix.realtor.functional.navigation.internal.AppRouter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RdcNavigationModule {

    @Binds
    internal abstract fun bindAppRouter(impl: AppRouter): Router

}
